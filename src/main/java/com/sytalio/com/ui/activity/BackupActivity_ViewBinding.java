/*
 * Binds BackupActivity's layout, divider and three view lists, and routes clicks on the phone and
 * cloud rows to onBackupClick through debouncing listeners. unbind may be called once; it nulls
 * those fields and removes both listeners so the anonymous listeners stop holding the activity.
 */
package com.sytalio.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class BackupActivity_ViewBinding implements Unbinder {
    private BackupActivity target;
    private View clickView1;
    private View clickView2;

    /**
     * Uses the window's decor view as the lookup root, so the content view must be set first.
     */
    @UiThread
    public BackupActivity_ViewBinding(BackupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        BackupActivity target = this.target;
        // target is nulled on the first call, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.line = null;
        target.imageViews = null;
        target.relativeLayouts = null;
        target.textViews = null;

        clickView1.setOnClickListener(null);
        clickView1 = null;
        clickView2.setOnClickListener(null);
        clickView2 = null;
    }

    @UiThread
    public BackupActivity_ViewBinding(final BackupActivity target, View source) {
        this.target = target;
        View view;

        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // clickView1 is phoneLayout and clickView2 is cloudLayout2. Both rows are looked up again
        // below as RelativeLayouts, so they must be of that class.
        view = Utils.findRequiredView(source, R.id.phoneLayout, "method 'onBackupClick'");
        clickView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackupClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cloudLayout2, "method 'onBackupClick'");
        clickView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackupClick(p0);
            }
        });
        // Each list keeps its argument order, which BackupActivity.onThemeChanged indexes: three
        // icons, two rows and two labels.
        target.imageViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.cloudImg, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.phoneImg2, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.cloudImg2, "field 'imageViews'", ImageView.class));
        target.relativeLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'relativeLayouts'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.cloudLayout2, "field 'relativeLayouts'", RelativeLayout.class));
        target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.cloudText2, "field 'textViews'", TextView.class));
    }
}

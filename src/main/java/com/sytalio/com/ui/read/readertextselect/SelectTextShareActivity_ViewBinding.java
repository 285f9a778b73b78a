/*
 * Wires SelectTextShareActivity to its views. The constructor looks up the three required views by
 * id, assigns them to the activity's fields, and attaches a debouncing click listener that
 * forwards to onClickOption. The one-argument constructor searches the window's decor view. unbind
 * nulls the fields and detaches the listener, and a second call throws IllegalStateException.
 */
package com.sytalio.com.ui.read.readertextselect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectTextShareActivity_ViewBinding implements Unbinder {
    private SelectTextShareActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View view2131297130;

    @UiThread
    public SelectTextShareActivity_ViewBinding(SelectTextShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTextShareActivity_ViewBinding(final SelectTextShareActivity target, View source) {
        this.target = target;

        View view;
        target.linearLayout = Utils.findRequiredViewAsType(source, 2131297131, "field 'linearLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131297132, "field 'recyclerView'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, 2131296642, "field 'viewPager'", ViewPager.class);
        // findRequiredView fails when the id is absent from source, so the layout must contain all
        // four ids.
        view = Utils.findRequiredView(source, 2131297130, "method 'onClickOption'");
        view2131297130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOption(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTextShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
        target.recyclerView = null;
        target.viewPager = null;

        view2131297130.setOnClickListener(null);
        view2131297130 = null;
    }
}

/*
 * Binds a ViewHolderPurchase to its views, wires both buttons to its onAudioInfoClick, and undoes
 * both on unbind. Each button is found once, cast to BorderTextView for the field, and kept in a
 * private field so unbind can detach its listener. The listeners are ButterKnife debouncing
 * listeners, so rapid repeat taps are filtered here as well as by the holder's own 700 ms check.
 */
package com.sytalio.com.ui.read.readviewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;
import com.sytalio.com.ui.view.BorderTextView;

public class ViewHolderPurchase_ViewBinding implements Unbinder {

    private ViewHolderPurchase target;
    /**
     * Raw views kept only so that unbind can remove the click listeners set on them.
     */
    private View singlePurchaseView;
    private View volumePurchaseView;

    @UiThread
    public ViewHolderPurchase_ViewBinding(final ViewHolderPurchase target, View source) {
        this.target = target;

        target.leftLine = Utils.findRequiredView(source, R.id.left_line, "field 'leftLine'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
        target.rightLine = Utils.findRequiredView(source, R.id.right_line, "field 'rightLine'");
        // The same view serves both the field and the click handler; the quoted text names both
        // for the error message if the view is missing.
        View view = Utils.findRequiredView(source, R.id.single_purchase, "field 'singlePurchase' and method 'onAudioInfoClick'");
        target.singlePurchase = Utils.castView(view, R.id.single_purchase, "field 'singlePurchase'", BorderTextView.class);
        singlePurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Forwards the tapped view so that onAudioInfoClick can tell the two buttons apart by
            // id.
            @Override
            public void doClick(View param1View) {
                target.onAudioInfoClick(param1View);
            }
        });
        view = Utils.findRequiredView(source, R.id.volume_purchase, "field 'volumePurchase' and method 'onAudioInfoClick'");
        target.volumePurchase = Utils.castView(view, R.id.volume_purchase, "field 'volumePurchase'", BorderTextView.class);
        volumePurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onAudioInfoClick(param1View);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewHolderPurchase target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftLine = null;
        target.title = null;
        target.rightLine = null;
        target.singlePurchase = null;
        target.volumePurchase = null;

        // Removing the listeners drops their reference to target, which the anonymous classes
        // capture.
        singlePurchaseView.setOnClickListener(null);
        singlePurchaseView = null;
        volumePurchaseView.setOnClickListener(null);
        volumePurchaseView = null;
    }
}

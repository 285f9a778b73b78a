/*
 * Binds the fields of a ViewHolderReadBattery from a root view and nulls them on unbind, which may
 * run only once.
 */
package com.sytalio.com.ui.read.readviewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalio.com.R;
import com.sytalio.com.ui.view.BatteryView;

public class ViewHolderReadBattery_ViewBinding implements Unbinder {
    private ViewHolderReadBattery target;

    @UiThread
    public ViewHolderReadBattery_ViewBinding(ViewHolderReadBattery target, View source) {
        this.target = target;

        target.batteryView = Utils.findRequiredViewAsType(source, R.id.top_battery_vv, "field 'batteryView'", BatteryView.class);
        target.book_battery_lay = Utils.findRequiredView(source, R.id.book_battery_lay, "field 'book_battery_lay'");
        // Three required lookups are collected in id order. listFilteringNull drops null entries,
        // but a required lookup throws rather than returning null, so the list always has three
        // views.
        target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.top_utolop, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.top_page_tv, "field 'textViews'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewHolderReadBattery target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.batteryView = null;
        target.book_battery_lay = null;
        // Only the list reference is cleared; the three TextViews inside it are not touched.
        target.textViews = null;
    }
}

/*
 * Holds a BatteryView, a layout view and three TextViews found under one root view, and binds them
 * all in the constructor.
 */
package com.sytalio.com.ui.read.readviewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.sytalio.com.R;
import com.sytalio.com.ui.view.BatteryView;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ViewHolderReadBattery {

    @BindView(R.id.top_battery_vv)

    public BatteryView batteryView;

    @BindView(R.id.book_battery_lay)
    public View book_battery_lay;


    /**
     * The list holds the three TextViews in the order of these ids.
     */
    @BindViews({R.id.top_utolop, R.id.top_title_tv , R.id.top_page_tv})
    public List<TextView> textViews;



    public ViewHolderReadBattery(View view) {
        ButterKnife.bind(this, view);
    }


}

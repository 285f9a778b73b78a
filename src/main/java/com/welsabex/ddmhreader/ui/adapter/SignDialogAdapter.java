/*
 * Fills the cells of the sign-in dialog's ListView with one reward entry each: day text, reward
 * text, an optional tip and a status icon. getOwnView reads receive_status to decide the icon,
 * text colours and background. Position 0 gets a fixed highlighted look whatever its status.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseListAdapter;
import com.welsabex.ddmhreader.model.SignPopBean;

import java.util.List;

public class SignDialogAdapter extends BaseListAdapter<SignPopBean.SignExtraAwardBean.ItemsBean> {


    public SignDialogAdapter(Activity context, List<SignPopBean.SignExtraAwardBean.ItemsBean> list) {
        super(context, list);
    }

    private void initView(){
    }

    @Override
    public View getOwnView(int i, SignPopBean.SignExtraAwardBean.ItemsBean bean, View view, ViewGroup viewGroup) {
        LinearLayout linear = (LinearLayout) view.findViewById(R.id.item_sign_dialog_lay);
        TextView item_sign_dialog_txt1 = (TextView) view.findViewById(R.id.item_sign_dialog_txt1);
        ImageView item_sign_dialog_img = (ImageView) view.findViewById(R.id.item_sign_dialog_img);
        TextView item_sign_dialog_txt2 = (TextView) view.findViewById(R.id.item_sign_dialog_txt2);
        TextView item_sign_dialog_tips = (TextView) view.findViewById(R.id.item_sign_dialog_tips);

        // Day and award values go straight into their text views with no formatting.
        item_sign_dialog_txt1.setText(bean.getDays());

        item_sign_dialog_txt2.setText(bean.getAward());
        //"receive_status": 已领取 0-否 1-是

        if (!TextUtils.isEmpty(bean.getSign_tips())) {
            item_sign_dialog_tips.setText(bean.getSign_tips());
            item_sign_dialog_tips.setVisibility(View.VISIBLE);
        }else {
            item_sign_dialog_tips.setVisibility(View.INVISIBLE);
        }

        // A receive_status of 1 shows the check-mark icon and any other value shows the coin. The
        // icon depends only on status, even in the first cell.
        if (bean.getReceive_status() == 1) {
            item_sign_dialog_img.setImageResource(R.mipmap.sign_diaolog_gou);
        } else {
            item_sign_dialog_img.setImageResource(R.mipmap.sign_coin);
        }
        // The first cell always has white text and the sign_diaolog_1 background. Every other cell
        // is white on sign_diaolog_2 when claimed, or gray_9 on sign_diaolog_3 when not.
        if (i == 0) {
            item_sign_dialog_txt1.setTextColor(ContextCompat.getColor(activity,R.color.white));
            item_sign_dialog_txt2.setTextColor(ContextCompat.getColor(activity,R.color.white));
            linear.setBackgroundResource(R.mipmap.sign_diaolog_1);
        } else {
            item_sign_dialog_txt1.setTextColor(bean.getReceive_status() == 1 ? ContextCompat.getColor(activity,R.color.white) : ContextCompat.getColor(activity,R.color.gray_9));
            item_sign_dialog_txt2.setTextColor(bean.getReceive_status() == 1 ? ContextCompat.getColor(activity,R.color.white) : ContextCompat.getColor(activity,R.color.gray_9));
            linear.setBackgroundResource(bean.getReceive_status() == 1 ? R.mipmap.sign_diaolog_2 : R.mipmap.sign_diaolog_3);
        }

        return view;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_sign_dialog;
    }
}

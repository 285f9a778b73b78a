/*
 * Shows one PublicIntent as a centred popup. initView fills in the image, the title and an
 * optional button label. The image and the button share one listener that first dismisses the
 * dialog and then follows the intent, while the close view only dismisses. publicIntent is set
 * only by the two-argument constructor, and initView reads it without a check.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.ui.utils.MyGlide;

/**
 * 活动弹框：活动图片和标题，点击打开活动目标，右上角关闭。
 */
public class NewActivityDialog extends BaseDialogFragment {

    private PublicIntent publicIntent;

    public NewActivityDialog() {
    }

    public NewActivityDialog(FragmentActivity activity, PublicIntent publicIntent) {
        super(Gravity.CENTER, activity);
        this.publicIntent = publicIntent;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_new_activity;
    }

    @Override
    public void initView() {
        ImageView image = mView.findViewById(R.id.dialog_new_activity_img);
        TextView title = mView.findViewById(R.id.dialog_new_activity_title);
        TextView button = mView.findViewById(R.id.dialog_new_activity_button);
        title.setText(publicIntent.getTitle());
        // An empty button text keeps the label that the layout provides.
        if (!TextUtils.isEmpty(publicIntent.getButton())) {
            button.setText(publicIntent.getButton());
        }
        // The image is loaded through MyGlide without a fixed size, with icon_activity_pop passed
        // along as its local resource.
        MyGlide.GlideImageNoSize(activity, publicIntent.getImage(), image, R.mipmap.icon_activity_pop);
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it is gone before the target opens.
                // dismissAllowingStateLoss still closes it when the activity's state has already
                // been saved.
                dismissAllowingStateLoss();
                publicIntent.intentBannerTo(activity);
            }
        };
        image.setOnClickListener(open);
        button.setOnClickListener(open);
        mView.findViewById(R.id.dialog_new_activity_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }
}

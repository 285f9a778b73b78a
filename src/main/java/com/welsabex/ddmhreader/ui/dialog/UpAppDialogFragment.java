/*
 * Offers an app update in a centred dialog. The ok view starts AppDownloadService with the update
 * url and shows a toast. With status 2, the dialog cannot be cancelled, the cancel view is hidden
 * and the dialog stays open after ok. Any other status allows cancelling with the back key,
 * through the cancel view, or by pressing ok.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.model.AppUpdate;
import com.welsabex.ddmhreader.net.DownLoadUtils.AppDownloadService;
import com.welsabex.ddmhreader.ui.utils.MyToast;

/**
 * 升级弹框：立即升级交给 AppDownloadService 下载；status 2 为强制升级，不能关闭。
 */
public class UpAppDialogFragment extends BaseDialogFragment {

    private AppUpdate.VersionUpdateBean versionUpdate;

    public UpAppDialogFragment() {
    }

    public UpAppDialogFragment(FragmentActivity activity, AppUpdate.VersionUpdateBean versionUpdate) {
        super(Gravity.CENTER, activity);
        this.versionUpdate = versionUpdate;
        // setCancelable(false) stops back presses and outside touches from closing the
        // DialogFragment. That is why status 2 also hides the cancel view in initView.
        setCancelable(versionUpdate.getStatus() != 2);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_up_app;
    }

    @Override
    public void initView() {
        TextView msg = mView.findViewById(R.id.dialog_up_app_msg);
        // An empty msg keeps the text that the layout provides.
        if (!TextUtils.isEmpty(versionUpdate.msg)) {
            msg.setText(versionUpdate.msg);
        }
        View cancel = mView.findViewById(R.id.dialog_up_app_cancel);
        cancel.setVisibility(versionUpdate.getStatus() == 2 ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        mView.findViewById(R.id.dialog_up_app_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AppDownloadService.class);
                // The download address travels to the service as the "url" extra.
                intent.putExtra("url", versionUpdate.url);
                activity.startService(intent);
                MyToast.ToashSuccess(activity, R.string.UpAppDialog_downloading);
                // With status 2 the dialog stays up, so each further press of ok starts the
                // service again with the same url.
                if (versionUpdate.getStatus() != 2) {
                    dismissAllowingStateLoss();
                }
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

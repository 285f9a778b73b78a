/*
 * Shows a centered dialog that asks the user to confirm a shelf backup or a shelf synchronisation,
 * with a checkbox the user can toggle. The constructor stores the mode and the listener. initView
 * sizes the panel and fills the texts and icon for that mode. The click handler reports the user's
 * choice to the listener and closes the dialog. initView indexes the bound view lists directly, so
 * they must already be filled when it runs.
 */
package com.sytalio.com.ui.dialog;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.welsabex.ddmhreader.R;
import com.sytalio.com.base.BaseDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import java.util.List;

/**
 *备份 和 同步
 */
@SuppressLint("NonConstantResourceId")
public class ShelfBackupDialogFragment extends BaseDialogFragment {

    /**
     * comfit is true only for the confirm button and false for cancel. choosen carries the checkbox
     * state on confirm and is always false on cancel.
     */
    public interface OnShelfBackupDialogListener{
        void onComfit(boolean comfit, boolean choosen);
    }

    @BindView(R.id.dialog_kkh_backup_layout)
    LinearLayout layout;
    /**
     * The list order fixes the indices used in initView. Index 2 is the confirm button itself, so
     * its label changes with the mode.
     */
    @BindViews({R.id.dialog_kkh_backup_text1, R.id.dialog_kkh_backup_text2, R.id.dialog_kkh_backup_confirm, R.id.dialog_kkh_backup_text4})
    List<TextView> textViews;
    /**
     * Index 0 is the mode icon set in initView; index 1 is the checkbox image swapped on each
     * toggle.
     */
    @BindViews({R.id.dialog_kkh_backup_icon, R.id.dialog_kkh_backup_cricle})
    List<ImageView> imageViews;
    /**
     * Any value other than 1 takes the synchronisation branch in initView, so the default of 2 and
     * any unknown value behave alike.
     */
    private int type = 2;// 1: 备份；2：同步
    private OnShelfBackupDialogListener listener = null;
    /**
     * Starts true, so confirming without touching the checkbox reports choosen as true; each tap
     * on the checkbox row flips it.
     */
    private boolean isCheck = true;

    /**
     * The no-argument constructor leaves type at 2 and listener null, so the dialog shows the sync
     * texts and its buttons only dismiss it.
     */
    public ShelfBackupDialogFragment() {
    }

    public ShelfBackupDialogFragment(FragmentActivity activity, int type, OnShelfBackupDialogListener listener) {
        super(Gravity.CENTER, activity);
        // Back presses and outside taps cannot close it, so the user leaves only through cancel or
        // confirm, and both of those notify the listener.
        setCancelable(false);
        this.type = type;
        this.listener = listener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_kkh_shelf_backup;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // The panel is the screen width minus 50dp converted to pixels; for example, if 50dp comes
        // to 150px on a 1080px-wide screen, the panel is 930px wide.
        int width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 50f);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = width;
        layout.setLayoutParams(params);
        layout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,10f), ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        if (type == 1) {
            textViews.get(0).setText(LanguageUtil.getString(activity, R.string.BackupActivity_backups));
            textViews.get(1).setText(LanguageUtil.getString(activity, R.string.BackupActivity_backups_info));
            textViews.get(2).setText(LanguageUtil.getString(activity, R.string.apiUrl));
            textViews.get(3).setText(LanguageUtil.getString(activity, R.string.BackupActivity_backup_save_shelf));
            imageViews.get(0).setImageResource(R.mipmap.icon_shelf_backup);
        } else {
            textViews.get(0).setText(LanguageUtil.getString(activity, R.string.BackupActivity_synchronization));
            textViews.get(1).setText(LanguageUtil.getString(activity, R.string.BackupActivity_synchronization_info));
            textViews.get(2).setText(LanguageUtil.getString(activity, R.string.app_refresh_done));
            textViews.get(3).setText(LanguageUtil.getString(activity, R.string.BackupActivity_synchronization_save_shelf));
            imageViews.get(0).setImageResource(R.mipmap.icon_shelf_syn);
        }
    }

    @Override
    public void initInfo(String json) {

    }



    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.dialog_kkh_backup_cricle_layout, R.id.dialog_kkh_backup_cancel, R.id.dialog_kkh_backup_confirm})
    public void onDialogBackupOnclick(View view) {
        switch (view.getId()) {
            case R.id.dialog_kkh_backup_cancel:
                // 取消
                if(listener != null){
                    listener.onComfit(false, false);
                }
                // dismissAllowingStateLoss lets the dialog close even after the host activity has
                // saved its state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_kkh_backup_cricle_layout:
                // 是否选中
                if(isCheck){
                    // The icon is swapped before the flag flips, so while isCheck is still true
                    // the box is being unchecked and the default icon is shown.
                    imageViews.get(1).setImageResource(R.mipmap.icon_checkbox_default);
                }else{
                    imageViews.get(1).setImageResource(R.mipmap.icon_checkbox_selected);
                }
                isCheck = !isCheck;
                break;
            case R.id.dialog_kkh_backup_confirm:
                // 确定
                if(listener != null){
                    listener.onComfit(true, isCheck);
                }
                // Confirm closes the dialog the same way as cancel, after handing over the current
                // checkbox state.
                dismissAllowingStateLoss();
                break;
        }
    }
}

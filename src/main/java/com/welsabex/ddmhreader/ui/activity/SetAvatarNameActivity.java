/*
 * Collects a new avatar and nickname and submits both together. Tapping the avatar starts the pick
 * flow through IntentClickSkipUtils. Camera, album and crop results come back through
 * onActivityResult and are passed to MyOpenCameraAlbum.resultCamera along with the round avatar
 * view. setAvatar compresses a chosen file on a background thread and stores it in avatarImg as a
 * base64 JPEG data URI. The OK button sends only after avatarImg is set and the name is non-empty,
 * and the reply is handed to initInfo.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.dialog.WaitDialogUtils;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.ui.utils.MyOpenCameraAlbum;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.view.MyTextWatcher;
import com.welsabex.ddmhreader.ui.view.RoundImageView;

import java.io.File;

public class SetAvatarNameActivity extends BaseActivity {

    private RoundImageView activitySetAvatarNameAvatar;
    private EditText activitySetAvatarNameEdit;
    private TextView activitySetAvatarNameOk;
    /**
     * Base64 data URI of the compressed avatar. It stays null until setAvatar's compression
     * callback runs, and while it is null the OK button refuses to send.
     */
    private String avatarImg;

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        public_sns_topbar_title_id = R.string.set_name_1;
        return R.layout.activity_set_avatar_name;
    }

    @Override
    public void initView() {
        activitySetAvatarNameAvatar = (RoundImageView) findViewById(R.id.activity_set_avatar_name_avatar);
        activitySetAvatarNameEdit = (EditText) findViewById(R.id.activity_set_avatar_name_edit);
        activitySetAvatarNameOk = (TextView) findViewById(R.id.activity_set_avatar_name_ok);

        // The OK button gets a radius-40 rounded fill in the main color and the name field a
        // radius-8 gray fill.
        activitySetAvatarNameOk.setBackground(MyShape.setMyShape(activity, 40, ContextCompat.getColor(activity, R.color.main_color)));
        activitySetAvatarNameEdit.setBackground(MyShape.setMyShape(activity, 8, ContextCompat.getColor(activity, R.color.gray_6c)));

        activitySetAvatarNameAvatar.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                IntentClickSkipUtils.updateAvatar(activity);
            }
        });

        activitySetAvatarNameOk.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // The avatar is checked before the name, so with neither supplied the user sees
                // only the set_name_4 error. TextUtils.isEmpty rejects only null and zero-length
                // text, so a name made of spaces passes and is sent as typed.
                if (avatarImg != null) {
                    String name = activitySetAvatarNameEdit.getText().toString();
                    if (!TextUtils.isEmpty(name)) {
                        // The wait dialog is shown before the request goes out. readerParams is
                        // rebuilt on each tap, so a repeated tap sends only the current avatar and
                        // name.
                        WaitDialogUtils.showDialog(activity, 1);
                        readerParams = new ReaderParams(activity);
                        readerParams.putExtraParams("avatar", avatarImg);
                        readerParams.putExtraParams("name", name);

                        httpUtils.sendRequestRequestParams(activity, "/user/set-avatar-name", readerParams.generateParamsJson(), responseListener);
                    } else {
                        MyToast.ToastError(activity, R.string.set_name_5);
                    }
                } else {
                    MyToast.ToastError(activity, R.string.set_name_4);
                }
            }
        });

        activitySetAvatarNameEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Runs Getluban off the main thread on the file's absolute path. Its callback base64-encodes
     * the file it receives and adds the JPEG data URI prefix before storing it. Until that
     * callback runs, a tap on OK still sees the previous avatarImg.
     */
    public void setAvatar(File file) {
        new Thread(() -> ImageUtil.Getluban(activity, file.getAbsolutePath(), file1 -> {
            avatarImg = "data:image/jpeg;base64," + ImageUtil.imageToBase64(file1);
        })).start();
    }

    @Override
    public void initData() {

    }


    /**
     * No field of the response is read; receiving it is enough to pass set_name_6 to
     * MyToast.setDelayedFinash.
     */
    @Override
    public void initInfo(String response) {
        MyToast.setDelayedFinash(activity, R.string.set_name_6);
    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results are forwarded with their resultCode as is, whether or not it is
        // RESULT_OK.
        if (requestCode == MyOpenCameraAlbum.CAMERA || requestCode == MyOpenCameraAlbum.ALBUM) {
            // 再次调用剪裁
            MyOpenCameraAlbum.resultCamera(activity, requestCode, resultCode, data, activitySetAvatarNameAvatar, true);
        } else if (resultCode == RESULT_OK) {
            // 来源：剪切之后[图片剪切]
            if (requestCode == 69) {
                // The crop result is only handled when resultCode is RESULT_OK. It is then passed
                // on under request code 1079 with the last flag false, unlike the CAMERA/ALBUM branch
                // above.
                MyOpenCameraAlbum.resultCamera(activity, 1079, resultCode, data, activitySetAvatarNameAvatar, false);
            }
        }
    }
}

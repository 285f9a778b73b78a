// Stand-in for the app's sign-in service (phone, WeChat ... sign-in): a plain screen that signs a
// user of the server stand-in in by user id.
package com.welsabex.ddmhreader.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.utils.UserUtils;

/**
 * The user id is sent to /user/login, which answers {"token", "uid"}; UserUtils.setLoginInfo
 * stores them (the signed-in state) and the screen closes with RESULT_OK.
 */
public class LoginActivity extends BaseActivity {

    private EditText activityLoginUid;

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        public_sns_topbar_title_id = R.string.login_title;
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        activityLoginUid = (EditText) findViewById(R.id.activity_login_uid);
        findViewById(R.id.activity_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = activityLoginUid.getText().toString().trim();
                if (TextUtils.isEmpty(uid)) {
                    return;
                }
                readerParams = new ReaderParams(activity);
                readerParams.putExtraParams("uid", uid);
                httpUtils.sendRequestRequestParams(activity, "/user/login", readerParams.generateParamsJson(), responseListener);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
        JsonObject login = JsonParser.parseString(json).getAsJsonObject();
        UserUtils.setLoginInfo(activity, login.get("token").getAsString(), login.get("uid").getAsString());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onThemeChanged() {
    }
}

/*
 * Receives WeChat's payment result. The entry screen creates an API handle with WXGoPay.APP_ID and
 * lets it parse the launching intent. The SDK then calls back onResp, which passes only the error
 * code to WXGoPay before the screen closes.
 */
package com.welsabex.ddmhreader.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sytalio.com.pay.wxpay.WXGoPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen WeChat returns to after a payment (its place, package + ".wxapi", is WeChat's rule):
 * hands WeChat's answer to WXGoPay and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXGoPay.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery. api is already set, because
        // onCreate always runs first.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        WXGoPay.onResp(baseResp.errCode);
        finish();
    }
}

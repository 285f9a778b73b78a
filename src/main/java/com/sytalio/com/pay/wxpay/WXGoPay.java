/*
 * Implements startPay for WeChat: the order JSON fills a PayReq, the SDK is registered with the
 * order's app id, and the request is sent. Because WeChat answers in another activity, the payment
 * waits in the static waiting field until onResp takes it. Only one payment can wait at a time; a
 * newer one replaces the older.
 */
package com.sytalio.com.pay.wxpay;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytalio.com.pay.ReaderPay;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays through the WeChat SDK: the server's order ({appid, partnerid, prepayid, noncestr,
 * timestamp, package, sign}) becomes a PayReq sent to WeChat. WeChat answers in the app's
 * WXPayEntryActivity, which hands the answer to onResp.
 */
public class WXGoPay extends ReaderPay {

    /**
     * The app id of the last order, which WXPayEntryActivity registers with.
     */
    public static String APP_ID;
    /**
     * Set just before sendReq and cleared by onResp or a failed send; static so the entry activity
     * can reach it.
     */
    private static WXGoPay waiting;

    public WXGoPay(Activity activity) {
        super(activity);
    }

    @Override
    protected void startPay(String order) {
        // Every key read below must be present; a missing key makes get return null and the
        // getAsString call throws.
        JsonObject json = JsonParser.parseString(order).getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = json.get("appid").getAsString();
        req.partnerId = json.get("partnerid").getAsString();
        req.prepayId = json.get("prepayid").getAsString();
        req.nonceStr = json.get("noncestr").getAsString();
        req.timeStamp = json.get("timestamp").getAsString();
        req.packageValue = json.get("package").getAsString();
        req.sign = json.get("sign").getAsString();
        // Stored before sending so WXPayEntryActivity registers with the same app id when WeChat
        // answers.
        APP_ID = req.appId;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
        api.registerApp(APP_ID);
        waiting = this;
        // When sendReq returns false, the request never reached WeChat, so the payment ends at
        // once as not paid.
        if (!api.sendReq(req)) {
            waiting = null;
            onPayResult(false);
        }
    }

    /**
     * WeChat's answer to the waiting payment: ERR_OK is paid, anything else (ERR_USER_CANCEL: the
     * user cancelled) is not.
     */
    public static void onResp(int errCode) {
        // Read and cleared first, so a second answer for the same payment finds nothing and is
        // ignored.
        WXGoPay pay = waiting;
        waiting = null;
        if (pay != null) {
            pay.onPayResult(errCode == BaseResp.ErrCode.ERR_OK);
        }
    }
}

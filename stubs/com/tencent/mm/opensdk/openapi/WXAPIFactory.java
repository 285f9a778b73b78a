// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): there is no WeChat here, so a payment
// request is answered "cancelled" (-2) unless a test called answerNextPaid(); then the payment is
// reported paid to the merchant's notify_url (carried with out_trade_no in the request's package
// value) before WeChat answers 0. The answer comes back, as from WeChat, by starting the app's
// <package>.wxapi.WXPayEntryActivity, whose handleIntent hands it to the handler.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class WXAPIFactory {
    private static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
    private static boolean nextPaid;

    /** For tests: the next payment request ends paid. */
    public static synchronized void answerNextPaid() {
        nextPaid = true;
    }

    private static synchronized boolean takeNextPaid() {
        boolean paid = nextPaid;
        nextPaid = false;
        return paid;
    }

    /**
     * This stub ignores appId; the SDK binds the handle to it.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context.getApplicationContext());
    }

    private static class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true here; the SDK's registerApp returns false when registration fails, as
            // when WeChat is missing.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Only PayReq is sent in this stub; the SDK also sends other requests, such as
            // SendAuth.Req.
            if (!(req instanceof PayReq)) {
                return false;
            }
            final String packageValue = ((PayReq) req).packageValue;
            final boolean paid = takeNextPaid();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                    if (paid && reportPaid(packageValue)) {
                        errCode = BaseResp.ErrCode.ERR_OK;
                    }
                    final Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                            .putExtra(KEY_ERR_CODE, errCode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            context.startActivity(intent);
                        }
                    });
                }
            }).start();
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(KEY_ERR_CODE)) {
                return false;
            }
            // The SDK answers a payment with a PayResp that carries prepayId and extData; this
            // stub gives a plain BaseResp and never calls onReq.
            BaseResp resp = new BaseResp();
            resp.errCode = intent.getIntExtra(KEY_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            handler.onResp(resp);
            return true;
        }

        private static boolean reportPaid(String packageValue) {
            try {
                Uri query = Uri.parse("?" + packageValue);
                JSONObject body = new JSONObject();
                body.put("out_trade_no", query.getQueryParameter("out_trade_no"));
                body.put("trade_status", "SUCCESS");
                HttpURLConnection connection = (HttpURLConnection) new URL(query.getQueryParameter("notify_url")).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                out.close();
                int code = connection.getResponseCode();
                connection.getInputStream().close();
                connection.disconnect();
                return code == 200;
            } catch (Exception e) {
                return false;
            }
        }
    }
}

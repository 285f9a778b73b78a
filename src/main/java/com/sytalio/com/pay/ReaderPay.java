/*
 * Subclasses supply startPay for one channel and report back through onPayResult, which every
 * outcome passes through except a failed order request. payListener is kept per call, so starting
 * a second payment on the same object replaces the first payment's listener.
 */
package com.sytalio.com.pay;

import android.app.Activity;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.utils.MyToast;

import org.greenrobot.eventbus.EventBus;

/**
 * One payment: the server makes an order for the goods (requestPayOrder), the channel's pay SDK
 * is handed that order (startPay), and the SDK's answer comes back in onPayResult. A paid order
 * refreshes the user's pages with RefreshMine(2); anything else shows that the payment was not
 * made. The listener hears the outcome either way.
 */
public abstract class ReaderPay {

    public interface PayListener {
        void onResult(boolean isSuccess);
    }

    protected Activity activity;
    private PayListener payListener;

    public ReaderPay(Activity activity) {
        this.activity = activity;
    }

    /**
     * The listener is saved before the request so that both the error path and onPayResult can
     * reach it.
     */
    public void requestPayOrder(String path, String goodsId, PayListener payListener) {
        this.payListener = payListener;
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("goods_id", goodsId);
        HttpUtils.getInstance().sendRequestRequestParams(activity, path, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The raw answer text is passed on as the order; each subclass reads it its own
                // way, as JSON for WeChat and as the order string for Alipay.
                startPay(response);
            }

            @Override
            public void onErrorResponse(String ex) {
                // HttpUtils has shown the server's reason already.
                if (ReaderPay.this.payListener != null) {
                    // No toast and no RefreshMine here, unlike onPayResult; only the listener
                    // hears of the failure.
                    ReaderPay.this.payListener.onResult(false);
                }
            }
        });
    }

    /**
     * Hands the server's order to the pay SDK.
     */
    protected abstract void startPay(String order);

    /**
     * The pay SDK's answer, on the main thread.
     */
    protected void onPayResult(boolean isSuccess) {
        // RefreshMine(2) is posted before the listener runs, so pages refresh even when no
        // listener was given.
        if (isSuccess) {
            EventBus.getDefault().post(new RefreshMine(2));
        } else {
            MyToast.ToashError(activity, R.string.PayActivity_zhifuquxiao);
        }
        if (payListener != null) {
            payListener.onResult(isSuccess);
        }
    }
}

/*
 * Implements startPay for Alipay by running the blocking PayTask call off the main thread and
 * posting its result back to it.
 */
package com.sytalio.com.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.sytalio.com.pay.ReaderPay;

import java.util.Map;

/**
 * Pays through the Alipay SDK: the server's order is the signed order string, which PayTask pays
 * on a background thread; resultStatus "9000" means paid.
 */
public class AlipayGoPay extends ReaderPay {

    public AlipayGoPay(Activity activity) {
        super(activity);
    }

    @Override
    protected void startPay(final String order) {
        // payV2 blocks until the Alipay flow ends, so it gets its own thread; the true argument
        // asks Alipay to show its loading view.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(order, true);
                // Any other status, including a missing one, counts as not paid.
                final boolean paid = "9000".equals(result.get("resultStatus"));
                // onPayResult shows a toast and posts an event, so it is moved back to the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(paid);
                    }
                });
            }
        }).start();
    }
}

// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): there is no Alipay here, so payV2
// answers resultStatus "6001" (the user cancelled) unless a test called answerNextPaid(); then the
// payment is reported paid to the order string's notify_url (with its out_trade_no) and the answer
// is "9000". Like the real one it blocks, so it is called off the main thread.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean nextPaid;

    /** For tests: the next payment ends paid. */
    public static synchronized void answerNextPaid() {
        nextPaid = true;
    }

    private static synchronized boolean takeNextPaid() {
        boolean paid = nextPaid;
        nextPaid = false;
        return paid;
    }

    public PayTask(Activity activity) {
    }

    /**
     * The constructor's activity and isShowPayLoading are ignored here; the library uses them to
     * open its payment screen and loading dialog.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (takeNextPaid() && reportPaid(orderInfo)) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "The user cancelled");
        }
        // result stays empty here even when paid; the library then fills it with the signed
        // payment response.
        result.put("result", "");
        return result;
    }

    private static boolean reportPaid(String orderInfo) {
        try {
            Uri query = Uri.parse("?" + orderInfo);
            JSONObject body = new JSONObject();
            body.put("out_trade_no", query.getQueryParameter("out_trade_no"));
            body.put("trade_status", "TRADE_SUCCESS");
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

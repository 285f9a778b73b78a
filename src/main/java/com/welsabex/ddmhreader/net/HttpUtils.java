/*
 * Hands out a shared, lazily created instance and Gson. Each request runs on its own daemon
 * thread, which posts the body, unwraps the envelope and then posts to the main looper to call
 * back. A missing code, or any exception (network, error status, non-JSON body), is treated as
 * code -1 and reported through onErrorResponse with a message. Only codes above 0 with a message
 * produce a toast.
 */
package com.welsabex.ddmhreader.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welsabex.ddmhreader.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends the app's requests: the params JSON is POSTed to the base url plus the path on a
 * background thread. The server answers with an envelope {"code":0,"msg":"","data":...}; code 0
 * hands the JSON text of data to onResponse, anything else (or a failed connection) goes to
 * onErrorResponse. Both are called on the main thread.
 */
public class HttpUtils {

    private static HttpUtils httpUtils;
    private static Gson gson;

    /**
     * Created on first call; it holds no per-request state, so all callers share one instance.
     */
    public static HttpUtils getInstance() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
        }
        return httpUtils;
    }

    /**
     * Single Gson, created on first use, that ReaderParams uses to serialise its params map.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Exactly one method fires per request, always on the main thread. onResponse gets the data as
     * text; onErrorResponse gets the envelope msg or the exception text.
     */
    public interface ResponseListener {
        void onResponse(String response);

        void onErrorResponse(String ex);
    }

    /**
     * Same as passing a null option, so the json is sent unchanged.
     */
    public void sendRequestRequestParams(Activity activity, String path, String json, ResponseListener responseListener) {
        sendRequestRequestParams(activity, path, json, null, responseListener);
    }

    /**
     * option, when given, is sent with the params under the name "option" (PublicPurchaseDialog
     * passes "oneBuy" in place of a chapter count).
     */
    public void sendRequestRequestParams(final Activity activity, String path, String json, String option, final ResponseListener responseListener) {
        // json must parse to a JSON object here, or the exception reaches the caller before any
        // thread starts. For example, {"token":"t"} with option "oneBuy" becomes
        // {"token":"t","option":"oneBuy"}.
        if (option != null) {
            JsonObject params = JsonParser.parseString(json).getAsJsonObject();
            params.addProperty("option", option);
            json = params.toString();
        }
        // Resolved on the calling thread. When no server.url property is set, activity must be
        // non-null so that its string resource can be read.
        final String url = getBaseUrl(activity) + path;
        final String body = json;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                String data = null;
                try {
                    // post throws on connection errors or an error status, and getAsJsonObject
                    // throws on a body that is not an object; both land in the catch.
                    JsonObject envelope = JsonParser.parseString(post(url, body)).getAsJsonObject();
                    // A missing code counts as -1. A non-numeric code throws and also ends up as
                    // -1 through the catch.
                    code = envelope.has("code") ? envelope.get("code").getAsInt() : -1;
                    msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
                    // data is read only on success and stays null otherwise.
                    if (code == 0) {
                        JsonElement element = envelope.get("data");
                        // An absent or null data becomes "", so onResponse never receives null;
                        // for example, {"code":0,"data":null} gives "".
                        if (element == null || element.isJsonNull()) {
                            data = "";
                        } else if (element.isJsonPrimitive()) {
                            // Primitives lose their quotes ("abc" gives abc, 5 gives 5), while
                            // objects and arrays keep their JSON text, such as {"a":1}.
                            data = element.getAsString();
                        } else {
                            data = element.toString();
                        }
                    }
                } catch (Exception e) {
                    // The exception text becomes msg. Because code is -1, the toast below skips
                    // it.
                    code = -1;
                    msg = e.toString();
                }
                deliver(activity, code, msg, data, responseListener);
            }
        });
        // A daemon thread does not hold the process open while a request is pending.
        thread.setDaemon(true);
        thread.start();
    }

    private void deliver(final Activity activity, final int code, final String msg, final String data, final ResponseListener responseListener) {
        // Posting to the main looper lets listeners update views directly; a fresh Handler is made
        // per delivery.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // With no listener the request still ran, but nothing is shown, not even the
                // toast.
                if (responseListener == null) {
                    return;
                }
                if (code == 0) {
                    responseListener.onResponse(data);
                } else {
                    // The server's own message (a refused purchase, a wrong code ...) is shown,
                    // since the callers' error branches show nothing themselves.
                    if (code > 0 && !TextUtils.isEmpty(msg) && activity != null) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                    // msg is passed even when not shown: the exception text for code -1, or ""
                    // when the envelope had no msg.
                    responseListener.onErrorResponse(msg);
                }
            }
        });
    }

    static String getBaseUrl(Activity activity) {
        // A non-empty server.url system property overrides the base_url resource. The path is
        // appended verbatim, so with paths like /comic/info a base ending in / would give a double
        // slash.
        String url = System.getProperty("server.url");
        if (TextUtils.isEmpty(url)) {
            url = activity.getString(R.string.base_url);
        }
        return url;
    }

    /**
     * Blocks until the whole answer is read, so it only runs on the request threads.
     */
    private static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The body is written as UTF-8 bytes, matching the declared charset.
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            // getInputStream throws for an error status, so such answers never reach the envelope
            // parse.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            // Bytes are gathered first and decoded once, so a multibyte UTF-8 character split
            // across two reads stays whole.
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}

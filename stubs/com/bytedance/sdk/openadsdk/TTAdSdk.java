// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): init always succeeds; a test may make the next load or reward verification fail.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager MANAGER = new TTAdManager();
    private static boolean failNext;
    private static boolean failNextVerify;
    static int failCode;
    static String failMsg;

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Reports success at once and ignores context and config, whereas the Pangle init can
        // report fail.
        if (callback != null) {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Test switch: the next load of any ad reports onError(code, msg) instead of an ad. */
    public static synchronized void failNextLoad(int code, String msg) {
        failNext = true;
        failCode = code;
        failMsg = msg;
    }

    /** Test switch: the next reward video shown is watched, but its reward is not verified. */
    public static synchronized void failNextVerify() {
        failNextVerify = true;
    }

    /** True once after failNextVerify. */
    static synchronized boolean takeVerifyFailure() {
        boolean fail = failNextVerify;
        failNextVerify = false;
        return fail;
    }

    /** True once after failNextLoad; failCode and failMsg then hold the error. */
    static synchronized boolean takeFailure() {
        boolean fail = failNext;
        failNext = false;
        return fail;
    }
}

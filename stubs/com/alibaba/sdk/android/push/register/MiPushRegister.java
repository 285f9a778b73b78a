// Stand-in for Alibaba cloud push's vendor channel (MiPushRegister): no vendor push here, the call is only recorded.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class MiPushRegister {
    /** Set once register has been called. */
    public static boolean registered;

    /**
     * appKey is not used here.
     */
    public static void register(Context context, String appId, String appKey) {
        registered = true;
        Log.i("MiPushRegister", "register " + appId);
    }
}

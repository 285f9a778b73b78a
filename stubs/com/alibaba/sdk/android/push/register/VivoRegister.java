// Stand-in for Alibaba cloud push's vendor channel (VivoRegister): no vendor push here, the call is only recorded.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class VivoRegister {
    /** Set once register has been called. */
    public static boolean registered;

    /**
     * The context is not used here.
     */
    public static void register(Context context) {
        registered = true;
        Log.i("VivoRegister", "register");
    }
}

// Stand-in for the WeChat open SDK's logger (com.tencent.mm.opensdk.utils.Log): hands over to android.util.Log.
package com.tencent.mm.opensdk.utils;

public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}

// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat's answer; errCode 0 done, -2 the user cancelled.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    /**
     * This stub has only these two codes; the SDK's ErrCode also defines ERR_COMM (-1),
     * ERR_AUTH_DENIED (-4) and others.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
}

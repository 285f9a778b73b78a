/*
 * Callback through which ad loaders report either a failure or a rendered ad with its pixel size.
 */
package com.sytalio.com.ui.bwad;

public interface SdkAdLoadResult {

    void onError(int errorCode, String errorMsg);

    void onRenderSuccess(AdPoolBeen adPoolBeen, int width, int height);
}

/*
 * Extends the shared page template with a request path, an event flag and an answer counter, and
 * tells pages when they are shown or hidden.
 */
package com.sytalio.com.base;

/**
 * The page template of this tree: startHttp sends readerParams to path; responseCount stays 0
 * until a page has taken its first answer.
 */
public abstract class BaseFragment extends com.welsabex.ddmhreader.base.BaseFragment {

    public String path;
    /**
     * Set by pages that take events.
     */
    public boolean USE_EVENTBUS;
    public int responseCount;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is passed on only once the page has its activity, so a hint given earlier
        // never reaches onVisibilityChanged.
        if (activity != null) {
            onVisibilityChanged(isVisibleToUser);
        }
    }

    /**
     * Called when the page is shown or hidden in its pager.
     */
    protected void onVisibilityChanged(boolean isVisibleToUser) {
    }

    /**
     * Uses the inherited httpUtils, readerParams and responseListener; path must be set before
     * this call.
     */
    public void startHttp() {
        httpUtils.sendRequestRequestParams(activity, path, readerParams.generateParamsJson(), responseListener);
    }
}

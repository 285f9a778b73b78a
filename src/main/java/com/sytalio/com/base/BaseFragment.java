package com.sytalio.com.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;

/**
 * The page template under this tree's short names: a the params and c the path that startHttp
 * sends, d the activity, e the Gson, o the listener, k the number of answers taken so far.
 */
public abstract class BaseFragment extends com.welsabex.ddmhreader.base.BaseFragment {

    public ReaderParams a;
    public String c;
    public FragmentActivity d;
    public Gson e = gson;
    public HttpUtils.ResponseListener o = responseListener;
    /**
     * Set by pages that take events.
     */
    public boolean j;
    public int k;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d = getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (d != null) {
            c(isVisibleToUser);
        }
    }

    /**
     * Called when the page is shown or hidden in its pager.
     */
    protected void c(boolean isVisibleToUser) {
    }

    public void b(SCRecyclerView recyclerView, int orientation, int spanCount) {
        initSCRecyclerView(recyclerView, orientation, spanCount);
    }

    public void startHttp() {
        httpUtils.sendRequestRequestParams(d, c, a.generateParamsJson(), o);
    }
}

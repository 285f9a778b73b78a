/*
 * Shows server-defined tiles in a four-column RecyclerView. initView creates MineTopAdapter over
 * the fragment's own list. initData posts to /user/center with the shared responseListener.
 * initInfo replaces the list's contents with the parsed response and refreshes the adapter. A
 * reload on becoming visible happens only after initView has created the adapter.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.model.MineModel;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.MineTopAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The "mine" tab page: the tiles of the server's user centre (/user/center), four a row, asked
 * again each time the tab is shown.
 */
public class MineFragment extends BaseFragment {

    private TextView fragment_mine_title;
    /**
     * The adapter holds this same list, so initInfo changes it in place and never replaces it.
     */
    private final List<MineModel> list = new ArrayList<>();
    private MineTopAdapter mineTopAdapter;

    @Override
    public int initContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        fragment_mine_title = getView().findViewById(R.id.fragment_mine_title);
        RecyclerView fragment_mine_top = getView().findViewById(R.id.fragment_mine_top);
        fragment_mine_top.setLayoutManager(new GridLayoutManager(activity, 4));
        mineTopAdapter = new MineTopAdapter(activity, list);
        fragment_mine_top.setAdapter(mineTopAdapter);
        onThemeChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mineTopAdapter is null until initView runs, so a visibility change that comes earlier
        // sends no request.
        if (isVisibleToUser && mineTopAdapter != null) {
            initData();
        }
    }

    @Override
    public void initData() {
        // A fresh ReaderParams is built for each request, so nothing added to an earlier request
        // carries over.
        readerParams = new ReaderParams(activity);
        httpUtils.sendRequestRequestParams(activity, "/user/center", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // The list is cleared before the new items are added, so it holds only the latest
        // response. An empty response array leaves no tiles.
        list.clear();
        list.addAll(gson.<List<MineModel>>fromJson(json, new TypeToken<List<MineModel>>() {
        }.getType()));
        mineTopAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeChanged() {
        if (getView() == null) {
            return;
        }
        getView().setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        fragment_mine_title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Every tile is rebound, so each one picks up the new colours.
        mineTopAdapter.notifyDataSetChanged();
    }
}

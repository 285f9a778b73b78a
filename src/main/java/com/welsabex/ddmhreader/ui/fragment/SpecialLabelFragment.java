/*
 * Shows every comic of one topic section in a three-column grid. initView builds the grid around
 * an empty list and its adapter, initData sends the section's recommend_id to /topic/label, and
 * initInfo parses the JSON reply into that same list and redraws it. initView must therefore run
 * before initInfo, which relies on comicList and specialComicAdapter already existing.
 */
package com.welsabex.ddmhreader.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.model.BaseBookComic;
import com.welsabex.ddmhreader.model.BaseLabelBean;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.SpecialComicAdapter;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * All comics of one topic section (BaseOptionActivity OPTION 1005, the section's "look all"):
 * /topic/label for its recommend_id, in a three-column grid.
 */
public class SpecialLabelFragment extends BaseFragment {

    private String recommend_id;
    private List<BaseBookComic> comicList;
    private SpecialComicAdapter specialComicAdapter;

    /**
     * The no-argument form leaves recommend_id null, and initData passes that on unchanged.
     */
    public SpecialLabelFragment() {
    }

    public SpecialLabelFragment(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_special_label;
    }

    @Override
    public void initView() {
        SCRecyclerView recyclerView = getView().findViewById(R.id.public_recycleview);
        initSCRecyclerView(recyclerView, 1, 0);
        // The request carries no page number and one reply fills the whole list, so load-more
        // stays off.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false));
        comicList = new ArrayList<>();
        specialComicAdapter = new SpecialComicAdapter(comicList, activity, 3);
        recyclerView.setAdapter(specialComicAdapter);
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("recommend_id", recommend_id);
        httpUtils.sendRequestRequestParams(activity, "/topic/label", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        BaseLabelBean baseLabelBean = gson.fromJson(json, BaseLabelBean.class);
        // Clearing first makes a repeated reply replace the grid instead of appending to it; a
        // reply that parses to null or has no list leaves the grid empty.
        comicList.clear();
        if (baseLabelBean != null && baseLabelBean.list != null) {
            comicList.addAll(baseLabelBean.list);
        }
        specialComicAdapter.notifyDataSetChanged();
    }
}

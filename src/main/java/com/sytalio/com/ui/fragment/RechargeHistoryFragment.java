/*
 * Lists the user's recharge records on a public_recycleview screen. initData posts to
 * /pay/recharge-log, initInfo parses the reply into Records and refills the shared records list,
 * and RecordAdapter shows each row's title, time and fat_price. Loading more is off, so the whole
 * history comes from that one request.
 */
package com.sytalio.com.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sytalio.com.base.BaseFragment;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The recharge history (BaseOptionActivity OPTION 104): the user's paid recharges, newest first.
 */
public class RechargeHistoryFragment extends BaseFragment {

    /**
     * Shared with the adapter and refilled in place, never replaced, so notifyDataSetChanged sees
     * the new rows.
     */
    private final List<Record> records = new ArrayList<>();
    private SCRecyclerView recyclerView;
    private View noResult;
    private RecordAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initView() {
        recyclerView = getView().findViewById(R.id.public_recycleview);
        noResult = getView().findViewById(R.id.fragment_option_noresult);
        adapter = new RecordAdapter(records, activity);
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(activity));
        recyclerView.setAdapter(adapter, false);
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        httpUtils.sendRequestRequestParams(activity, "/pay/recharge-log", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // Gson fills Records and Record by field name, so the reply's keys must be list, title,
        // time and fat_price.
        Records page = gson.fromJson(json, Records.class);
        records.clear();
        // A reply without a list counts as having no records.
        if (page.list != null) {
            records.addAll(page.list);
        }
        // Exactly one of the list and the no-result view is visible; an empty history shows only
        // the no-result view.
        recyclerView.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
        noResult.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeChanged() {
        // Rebinding reads the title colour again from ColorsUtil, which is how the rows follow a
        // theme switch; time and price keep their layout colours.
        adapter.notifyDataSetChanged();
    }

    static class Records {
        List<Record> list;
    }

    static class Record {
        String title;
        String time;
        String fat_price;
    }

    static class RecordAdapter extends BaseRecAdapter<Record, RecordAdapter.ViewHolder> {

        RecordAdapter(List<Record> list, Activity activity) {
            super(list, activity);
        }

        @Override
        public ViewHolder onCreateHolder() {
            return new ViewHolder(getViewByRes(R.layout.item_recharge_history));
        }

        @Override
        public void onHolder(ViewHolder holder, Record bean, int position) {
            holder.title.setText(bean.title);
            holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            holder.time.setText(bean.time);
            holder.price.setText(bean.fat_price);
        }

        static class ViewHolder extends BaseRecViewHolder {
            TextView title, time, price;

            ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.item_recharge_history_title);
                time = itemView.findViewById(R.id.item_recharge_history_time);
                price = itemView.findViewById(R.id.item_recharge_history_price);
            }
        }
    }
}

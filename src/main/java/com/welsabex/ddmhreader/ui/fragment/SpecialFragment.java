/*
 * Shows a topic index screen: a header view with a banner and a two-column grid of history
 * entries, above a list of labels that fills the main SCRecyclerView. initView creates the two
 * lists and their adapters once; initData posts /topic/index, adding topic_id only when one is
 * set; initInfo takes the reply JSON, empties both lists, refills them from the parsed
 * SpecialIndex and notifies both adapters. Because the adapters keep the same list objects,
 * initView must run before initInfo, and updates only work by changing those lists in place.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.model.BaseLabelBean;
import com.welsabex.ddmhreader.model.SpecialIndex;
import com.welsabex.ddmhreader.model.SpecialModel;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.activity.SpecialListActivity;
import com.welsabex.ddmhreader.ui.adapter.SpecialHisAdapter;
import com.welsabex.ddmhreader.ui.adapter.SpecialLabelAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialFragment extends BaseFragment {

    @BindView(R.id.public_recycleview)
    SCRecyclerView storeRecyclerView;

    /**
     * Current topic; null means the request is sent without a topic_id parameter.
     */
    private String topic_id;
    /**
     * Last parsed index, kept so the look-all click can check history_list.can_more.
     */
    private SpecialIndex specialIndex;
    private List<SpecialModel> specialModelList;
    private List<BaseLabelBean> specialLabelList;
    private SpecialHisAdapter specialHisAdapter;
    private SpecialLabelAdapter specialLabelAdapter;

    private ViewHolder viewHolder;

    public SpecialFragment() {
    }

    public SpecialFragment(String topic_id) {
        this.topic_id = topic_id;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_special;
    }

    @Override
    public void initView() {
        // The index is loaded in one request, so paging is turned off.
        storeRecyclerView.setLoadingMoreEnabled(false);
        initSCRecyclerView(storeRecyclerView, 1,0);

        View view = LayoutInflater.from(activity).inflate(R.layout.item_fragment_special_head, null);
        viewHolder = new ViewHolder(view);
        // The header scrolls together with the label list because it is added as a header of the
        // same recycler view.
        storeRecyclerView.addHeaderView(view);

        specialLabelList = new ArrayList<>();
        specialLabelAdapter = new SpecialLabelAdapter(specialLabelList, activity);
        storeRecyclerView.setAdapter(specialLabelAdapter);

        specialModelList = new ArrayList<>();
        specialHisAdapter = new SpecialHisAdapter(this, true, specialModelList, activity);
        viewHolder.itemFragmentSpecialHeadSpecialHis.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));
        viewHolder.itemFragmentSpecialHeadSpecialHis.setAdapter(specialHisAdapter);
    }

    public void initData(String title,String topic_id){
        // Asking again for the topic already shown does nothing: no title change and no request.
        // When the stored topic is null, every call goes through.
        if(this.topic_id != null && this.topic_id.equals(topic_id)){
            return;
        }
        this.topic_id = topic_id;
        // The title view is looked up in the host activity, so this fragment relies on an activity
        // layout that has public_sns_topbar_title.
        TextView public_sns_topbar_title = (TextView) activity.findViewById(R.id.public_sns_topbar_title);
        public_sns_topbar_title.setText(title);
        initData();
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        if(topic_id != null) {
            readerParams.putExtraParams("topic_id", topic_id);
        }
        httpUtils.sendRequestRequestParams(activity, "/topic/index", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // Both lists are emptied first so a second reply replaces the content instead of adding to
        // it.
        specialLabelList.clear();
        specialModelList.clear();

        specialIndex = gson.fromJson(json, SpecialIndex.class);
        // With no banner in the reply, the banner title and image keep whatever they showed
        // before.
        if (specialIndex.banner != null) {
            viewHolder.itemFragmentSpecialHeadBannerTitle.setText(specialIndex.banner.title);
            MyGlide.GlideImageRoundedCornersNoSize(10, activity, specialIndex.banner.image, viewHolder.itemFragmentSpecialHeadBanner);
        }
        // The history section is shown only when history_list and its list are present and
        // non-empty; otherwise the whole section is hidden.
        if (specialIndex.history_list != null && specialIndex.history_list.list != null && !specialIndex.history_list.list.isEmpty()) {
            viewHolder.item_fragment_special_head_special_layout.setVisibility(View.VISIBLE);
            viewHolder.itemFragmentSpecialHeadSpecialTitle.setText(specialIndex.history_list.label);
            // Each topic's can_more shows or hides the look-all link.
            viewHolder.itemFragmentSpecialHeadSpecialLookAll.setVisibility(specialIndex.history_list.can_more ? View.VISIBLE : View.GONE);
            specialModelList.addAll(specialIndex.history_list.list);
        } else {
            viewHolder.item_fragment_special_head_special_layout.setVisibility(View.GONE);
        }
        // A null or empty label list leaves the main list empty after the clear above.
        if (specialIndex.label != null && !specialIndex.label.isEmpty()) {
            specialLabelList.addAll(specialIndex.label);
        }
        // Both adapters are notified after both lists are refilled, so neither binds against a
        // half-updated list.
        specialLabelAdapter.notifyDataSetChanged();
        specialHisAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeChanged() {
        // Only the history title is recolored directly; the adapters are refreshed so their rows
        // rebind with the new theme colors.
        viewHolder.itemFragmentSpecialHeadSpecialTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor22(activity));
        specialLabelAdapter.notifyDataSetChanged();
        specialHisAdapter.notifyDataSetChanged();
    }

    /**
     * Inner, non-static class so its click listener can reach specialIndex, activity and
     * startActivity of the fragment.
     */
    class ViewHolder {
        public LinearLayout itemFragmentSpecialHeadLay;
        public View item_fragment_special_head_special_layout;
        public TextView itemFragmentSpecialHeadBannerTitle;
        public View itemFragmentSpecialHeadSpecialLay;
        public TextView itemFragmentSpecialHeadSpecialTitle;
        public RecyclerView itemFragmentSpecialHeadSpecialHis;
        public LinearLayout itemFragmentSpecialHeadSpecialLookAll;
        public TextView itemFragmentSpecialHeadBannerTime;
        public ImageView itemFragmentSpecialHeadBanner;

        public ViewHolder(View view) {
            item_fragment_special_head_special_layout = view.findViewById(R.id.item_fragment_special_head_special_layout);
            itemFragmentSpecialHeadBannerTime = (TextView) view.findViewById(R.id.item_special_his_time);
            itemFragmentSpecialHeadSpecialLay = view.findViewById(R.id.item_fragment_special_head_banner_l);
            itemFragmentSpecialHeadLay = (LinearLayout) view.findViewById(R.id.item_fragment_special_head_lay);
            itemFragmentSpecialHeadBanner = (ImageView) view.findViewById(R.id.item_fragment_special_head_banner);
            itemFragmentSpecialHeadBannerTitle = (TextView) view.findViewById(R.id.item_fragment_special_head_banner_title);
            itemFragmentSpecialHeadSpecialTitle = (TextView) view.findViewById(R.id.item_fragment_special_head_special_title);
            itemFragmentSpecialHeadSpecialLookAll = (LinearLayout) view.findViewById(R.id.item_fragment_special_head_special_lookAll);
            itemFragmentSpecialHeadSpecialHis = (RecyclerView) view.findViewById(R.id.item_fragment_special_head_special_his);

            itemFragmentSpecialHeadSpecialLookAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks again before opening the full list, since the link may be tapped
                    // before any reply has arrived or when can_more is false.
                    if(specialIndex != null && specialIndex.history_list != null && specialIndex.history_list.can_more) {
                        startActivity(new Intent(activity, SpecialListActivity.class));
                    }
                }
            });
            // Rounded background, then the banner box is sized to the screen width minus 30dp,
            // with height = width * 25 / 69 in integer maths; on a 1080px screen where 30dp is
            // 90px, width is 990 and height is 24750 / 69 = 358.
            itemFragmentSpecialHeadSpecialLay.setBackground(MyShape.setMyShape(activity, 10, 0));
            ViewGroup.LayoutParams lp = itemFragmentSpecialHeadSpecialLay.getLayoutParams();
            lp.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 30);
            lp.height = (lp.width * 25) / 69;
            itemFragmentSpecialHeadSpecialLay.setLayoutParams(lp);
        }
    }

}

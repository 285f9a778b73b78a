/*
 * Fills invite reward rows with an avatar, title, date, description and a divider line.
 * onCreateHolder builds each row from item_invite_reward, and onHolder sets its contents for each
 * position. Divider visibility depends on the inherited NoLinePosition.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.InviteReward;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.view.RoundImageView;

import java.util.List;

/**
 * 邀请奖励
 */
public class InviteRewardAdapter extends BaseRecAdapter<InviteReward, InviteRewardAdapter.ViewHolder> {

    public InviteRewardAdapter(List<InviteReward> optionBeenList, Activity activity) {
        super(optionBeenList, activity);
    }

    @Override
    public void onHolder(@NonNull ViewHolder viewHolder, InviteReward inviteReward, int position) {
        // The divider is hidden only on the row whose position equals NoLinePosition. Rows are
        // reused, so visibility is set both ways on every bind to clear the state left by an
        // earlier item.
        viewHolder.public_list_line_id.setVisibility(position == NoLinePosition ? View.GONE : View.VISIBLE);
        // The divider color comes from ColorsUtil at each bind rather than from the layout file.
        viewHolder.public_list_line_id.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        viewHolder.itemPayGoldDetailArticle.setText(inviteReward.getTitle());
        viewHolder.itemPayGoldDetailDate.setText(inviteReward.getDate());
        viewHolder.itemPayGoldDetailDetail.setText(inviteReward.getDesc());
        // Loads the avatar by URL into the RoundImageView without a fixed target size.
        MyGlide.GlideImageNoSize(activity, inviteReward.getAvatar(), viewHolder.itemInviteRewardAvatar);
    }

    @NonNull
    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_invite_reward));
    }

    /**
     * Static nested holder: it keeps no reference to the adapter and finds each view once per
     * inflated row.
     */
    public static class ViewHolder extends BaseRecViewHolder {

        private View public_list_line_id;
        private RelativeLayout itemPayGoldDetailLayout;
        private RoundImageView itemInviteRewardAvatar;
        private TextView itemPayGoldDetailArticle;
        private TextView itemPayGoldDetailDate;
        private TextView itemPayGoldDetailDetail;

        public ViewHolder(@NonNull View view) {
            super(view);
            public_list_line_id = view.findViewById(R.id.public_list_line_id);
            itemPayGoldDetailLayout = view.findViewById(R.id.item_pay_gold_detail_layout);
            itemInviteRewardAvatar = view.findViewById(R.id.item_invite_reward_avatar);
            itemPayGoldDetailArticle = view.findViewById(R.id.item_pay_gold_detail_article);
            itemPayGoldDetailDate = view.findViewById(R.id.item_pay_gold_detail_date);
            itemPayGoldDetailDetail = view.findViewById(R.id.item_pay_gold_detail_detail);
        }
    }
}

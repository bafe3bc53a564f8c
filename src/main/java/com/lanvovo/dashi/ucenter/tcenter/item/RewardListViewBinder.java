/*
 * Binds one reward list row: the reward count, up to three rewarder avatars, a reward button and a
 * tap on the whole row. A button tap on the user's own row is refused with a toast. Otherwise it
 * reports to UcenterNavigator and then calls the RewardItemCallback. The row tap reports to
 * UcenterNavigator and passes a Bundle describing the live session to the callback's onItemClick.
 * Both click handlers capture the model from the bind that set them.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UcenterNavigator;
import com.lanvovo.dashi.ucenter.tcenter.model.RewardListModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import java.util.List;

import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.listener.RewardItemCallback;
import mmc.image.ImageLoader;

import oms.mmc.util.ViewClickListener;

public class RewardListViewBinder extends BaseItemViewBinder<RewardListModel, RViewHolder> {

    private Activity activity;
    /**
     * Called directly from both click handlers, so it must not be null.
     */
    private RewardItemCallback listener;

    public RewardListViewBinder(Activity activity, RewardItemCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.ucenter_tcenter_reward_list_item, parent, false);
        return new RViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final RViewHolder holder, @NonNull final RewardListModel model) {
        // The count goes through String.valueOf so setText receives the number as text rather than
        // as an int.
        holder.setText(R.id.uc_tea_center_reward_list_person, String.valueOf(model.getLiveRewardNumber()));

        List<String> avatarList = model.getAvatarList();
        // The avatar list must not be null. Each of the three slots is shown only when the list is
        // long enough and hidden otherwise, so a recycled row keeps no earlier avatars. For
        // example, two URLs show slots one and two and hide slot three, and any URLs past the
        // third are ignored.
        int count = avatarList.size();
        ImageView avatar1 = holder.getView(R.id.uc_tea_center_reward_list_user_avatar1);
        if (count > 0) {
            avatar1.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(activity, avatarList.get(0), avatar1, -1);
        } else {
            avatar1.setVisibility(View.GONE);
        }
        ImageView avatar2 = holder.getView(R.id.uc_tea_center_reward_list_user_avatar2);
        if (count > 1) {
            avatar2.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(activity, avatarList.get(1), avatar2, -1);
        } else {
            avatar2.setVisibility(View.GONE);
        }
        ImageView avatar3 = holder.getView(R.id.uc_tea_center_reward_list_user_avatar3);
        if (count > 2) {
            avatar3.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(activity, avatarList.get(2), avatar3, -1);
        } else {
            avatar3.setVisibility(View.GONE);
        }
        holder.setOnClickListener(R.id.uc_tea_center_reward_list_btn_layout, new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                // 禁止给自己打赏
                if (model.isMine()) {
                    ToastUtil.show(activity, activity.getResources().getString(R.string.ucenter_not_reward_myself));
                    return;
                }
                // Reached only for another user's row. The navigator is told before the callback
                // runs.
                UcenterNavigator.onRewardClick(activity, model.getUid());
                listener.onRewardClick();
            }
        });

        holder.itemView.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                UcenterNavigator.onRewardItemClick(activity, model.getUid());
                IMSendUserModel userSend = new IMSendUserModel();
                userSend.setUid(model.getUid());
                Bundle bundle = new Bundle();
                // The session ids come from the model, both user-id keys carry the row's uid, the
                // host flag is always true, and the host info holds only that uid.
                bundle.putString("extra_l_id", model.getLid());
                bundle.putString("extra_live_id", model.getLiveId());
                bundle.putString("extra_u_id", model.getUid());
                bundle.putString("extra_t_uid", model.getUid());
                bundle.putBoolean("extra_is_host", true);
                bundle.putSerializable("extra_host_info", userSend);
                listener.onItemClick(bundle);
            }
        });
    }


}

package com.lanvovo.dashi.me.follow.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.me.R;
import com.lanvovo.dashi.me.databinding.MeFollowFansItemNewBinding;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.mine.model.FollowTeaRrequestModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;

import java.util.Collections;

import mmc.image.ImageLoader;

/**
 * 关注/粉丝条目：头像、昵称、头衔、简介、通话价格和关注按钮，点击进入用户主页。
 */
public class FollowUserViewBinder extends RItemViewBinder<User, FollowUserViewBinder.FollowViewHolder> {

    private final BaseLingJiActivity activity;

    public FollowUserViewBinder(BaseLingJiActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected FollowViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FollowViewHolder(inflater.inflate(R.layout.me_follow_fans_item_new, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull FollowViewHolder holder, @NonNull User item) {
        MeFollowFansItemNewBinding binding = holder.binding;
        ImageLoader.getInstance().display(activity, item.getAvatar(), binding.meUserAvatar, -1);
        binding.meUserName.setText(item.getNickname());
        binding.meUserTitle.setText(item.getJobTitle());
        binding.meUserExtend.setText(item.getIntroduce());
        binding.callPrice.setVisibility(TextUtils.isEmpty(item.getVocMinutePrice()) ? View.GONE : View.VISIBLE);
        binding.callPrice.setText(item.getVocMinutePrice());
        binding.meFollowStatus.setText(item.isFollow() ? R.string.me_follow_followed : R.string.me_user_focus);
        binding.meFollowStatus.setOnClickListener(v -> follow(holder, item));
        holder.itemView.setOnClickListener(v -> {
            UCenterService uCenterService = (UCenterService) Router.getService("/ucenters/main");
            if (uCenterService != null) {
                uCenterService.goUCenter(item.getId());
            }
        });
    }

    /**
     * Follows or unfollows the row's user; the row shows the follow state the server answers.
     */
    private void follow(FollowViewHolder holder, User item) {
        MineService mineService = (MineService) Router.getService("/mines/main");
        if (mineService == null) {
            return;
        }
        mineService.reqFollow(activity, getClass().getSimpleName(), Collections.singletonList(item.getId()), !item.isFollow(), model -> {
            if (HttpUtils.isSuccess(model) && model.getData() != null) {
                for (FollowTeaRrequestModel result : model.getData()) {
                    if (item.getId().equals(result.getUid())) {
                        item.setFollow(result.isFollow());
                    }
                }
                getAdapter().notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    static class FollowViewHolder extends RViewHolder {

        private final MeFollowFansItemNewBinding binding;

        FollowViewHolder(View itemView) {
            super(itemView);
            binding = MeFollowFansItemNewBinding.bind(itemView);
        }
    }
}

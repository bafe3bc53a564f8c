package com.lanvovo.dashi.user.follow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.home_app.R;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The "more" tile after the first followed teachers: opens the user's whole follow list.
 */
public class FollowTeaMoreViewBinder extends BaseItemBinder<User, FollowTeaMoreViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.user_follow_more_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull User item) {
        holder.itemView.setOnClickListener(v -> {
            Object service = ARouter.getInstance().build("/mines/main").navigation();
            if (service instanceof MineService) {
                ((MineService) service).routerUserFollow(false, item.getNickname(), item.getId());
            }
        });
    }

    public static class ViewHolder extends RViewHolder {
        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
        }
    }
}

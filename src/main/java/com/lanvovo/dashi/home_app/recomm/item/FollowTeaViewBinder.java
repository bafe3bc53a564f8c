package com.lanvovo.dashi.home_app.recomm.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.service.ucenter.FollowTeacherModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader;

/**
 * A followed teacher in the "my follows" row: avatar and name; a tap opens the teacher's page.
 */
public class FollowTeaViewBinder extends BaseItemBinder<FollowTeacherModel, FollowTeaViewBinder.ViewHolder> {

    private final Activity activity;

    public FollowTeaViewBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.home_follow_tea_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FollowTeacherModel item) {
        ImageLoader.getInstance().load(activity, item.getAvatar(), holder.avatar, R.drawable.base_avatar_round);
        holder.name.setText(item.getNickname());
        holder.itemView.setOnClickListener(v -> {
            Object service = ARouter.getInstance().build("/ucenters/main").navigation();
            if (service instanceof UCenterService) {
                ((UCenterService) service).goUCenter(item.getUid());
            }
        });
    }

    public static class ViewHolder extends RViewHolder {
        private final ImageView avatar;
        private final TextView name;

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
        }
    }
}

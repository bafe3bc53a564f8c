package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMFollowUserModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 直播间IM消息绑定：某位用户关注了主播（一行系统提示）
 */
public class FollowUserViewBinder extends ItemViewBinder<IMFollowUserModel, FollowUserViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.live_room_im_item_system_broadcase, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IMFollowUserModel item) {
        String name = item.getSendUser() != null ? item.getSendUser().getNickname() : "";
        holder.content.setText(holder.content.getContext().getString(R.string.live_room_im_follow_host, name));
    }

    static class ViewHolder extends RViewHolder {
        private final TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.user_content);
        }
    }
}

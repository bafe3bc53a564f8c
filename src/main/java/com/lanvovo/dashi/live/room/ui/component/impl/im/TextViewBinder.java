package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMTextModel;

import mmc.image.ImageLoader;

/**
 * 直播间IM消息绑定：文字（发送者头像，视频间另有昵称，和文字内容）
 */
public class TextViewBinder extends BaseViewBinder<IMTextModel, TextViewBinder.TextViewHolder> {

    public TextViewBinder(Activity activity, BaseViewBinder.ViewBinderCallback config) {
        super(activity, config);
    }

    @NonNull
    @Override
    protected TextViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int layoutResId = isVideo() ? R.layout.live_room_im_video_item_text : R.layout.live_room_im_item_text;
        return new TextViewHolder(inflater.inflate(layoutResId, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TextViewHolder holder, @NonNull IMTextModel model) {
        super.onBindViewHolder(holder, model);
        IMSendUserModel user = model.getSendUser();
        if (holder.avatar != null && user != null) {
            ImageLoader.getInstance().loadImage(getContext(), user.getAvatar(), holder.avatar, 0);
        }
        if (holder.name != null) {
            holder.name.setText(user != null ? user.getNickname() : "");
        }
        holder.content.setText(model.getMsg());
    }

    static class TextViewHolder extends BaseViewBinder.ViewHolder {
        private final ImageView avatar = findViewById(R.id.user_avatar);
        private final TextView name = findViewById(R.id.user_name);
        private final TextView content = findViewById(R.id.user_content);

        TextViewHolder(View itemView) {
            super(itemView);
        }
    }
}

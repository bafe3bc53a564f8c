/*
 * Renders an image message sent by the user. It reuses BaseSenderItem's holder and shared binding,
 * then adds an upload spinner and an avatar load into the avatar_wear view.
 */
package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;

import me.drakeet.multitype.Items;

/**
 * Desc 图片消息发送
 */
public class ImageSenderItem extends BaseSenderItem {

    public ImageSenderItem(Activity activity, Items dataItems, BaseMsgItemBinder.ItemListener listener) {
        super(activity, dataItems, listener);
    }

    @NonNull
    @Override
    protected SenderHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_chat_img_msg_sender_item, parent, false);
        return new SenderHolder(view);
    }

    @Override
    protected boolean isAvatarShown() {
        // Returns false to the base class's avatar check for image messages. The avatar_wear view
        // below is still loaded on every bind.
        return false;
    }

    @Override
    protected void onBindViewHolder(@NonNull SenderHolder holder, @NonNull MsgListModel.MsgItem item) {
        super.onBindViewHolder(holder, item);
        LottieAnimationView loadingProgress = holder.getView(R.id.loading_progress);
        // The spinner shows only while isUpload() is true, and is otherwise GONE rather than
        // INVISIBLE. This way a recycled holder from an uploading message stops showing it once
        // rebound to a finished one.
        loadingProgress.setVisibility(item.isUpload() ? View.VISIBLE : View.GONE);
        loadAvatar(activity, holder.getView(R.id.avatar_wear));
    }
}

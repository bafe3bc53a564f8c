/*
 * Binds a share prompt IM message to a list row. The layout depends on isVideo(). Non-video rows
 * also get a background chosen by whether the message is the user's own. On bind, missing
 * popularity and hot values are defaulted to "50", the popularity text is formatted and
 * highlighted, and the button's text comes from the model. Tapping the button calls the
 * OnShareListener.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMShareModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.SpannableUtil;
/**
 * 直播IM消息绑定
 * 分享
 *
 */
public class ShareViewBinder extends BaseViewBinder<IMShareModel, ShareViewBinder.ShareViewHolder> {
    private ShareActionListener.OnShareListener listener;

    public ShareViewBinder(BaseLingJiActivity activity, BaseViewBinder.ViewBinderCallback config, ShareActionListener.OnShareListener listener) {
        super(activity, config);
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ShareViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        int layoutResId;
        if (isVideo()) {
            layoutResId = R.layout.live_room_im_video_item_im_share;
        } else {
            layoutResId = R.layout.live_room_im_item_im_share;
        }
        View view = inflater.inflate(layoutResId, parent, false);
        return new ShareViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ShareViewHolder holder, @NonNull IMShareModel model) {
        super.onBindViewHolder(holder, model);
        // Video rows keep the background from their own layout; only the non-video layout switches
        // between the self and other backgrounds.
        if (!isVideo()) {
            if (model.isSelf()) {
                holder.contentLayout.setBackgroundResource(R.drawable.live_room_im_share_item);
            } else {
                holder.contentLayout.setBackgroundResource(R.drawable.live_user_nor_chat_content_bg);
            }
        }

        Context context = holder.itemView.getContext();
        // The defaults are written back into the model, so later binds of the same model already
        // see "50" instead of an empty value.
        if (TextUtils.isEmpty(model.getPopularCount())) {
            model.setPopularCount("50");
        }
        if (TextUtils.isEmpty(model.getHot())) {
            model.setHot("50");
        }
        String content = holder.getString(R.string.live_room_share_add_popularity, model.getPopularCount());
        // The hot value is passed as the text to highlight within the formatted popularity string,
        // with the color resource applied to that highlight.
        SpannableUtil.setHighlightText(context, holder.userContent, content, model.getHot(), R.color.base_color_ffa719);
        holder.shareButton.setText(model.getButton());
        holder.shareButton.setOnClickListener(new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // With no listener, a tap on the share button does nothing.
                if (null != listener) {
                    listener.onShare();
                }
            }
        });
    }

    static class ShareViewHolder extends BaseViewBinder.ViewHolder {
        private TextView userContent = findViewById(R.id.user_content);
        private TextView shareButton = findViewById(R.id.share_btn);
        private ConstraintLayout contentLayout = findViewById(R.id.content_layout);
        ShareViewHolder(View itemView) {
            super(itemView);
        }
    }
}

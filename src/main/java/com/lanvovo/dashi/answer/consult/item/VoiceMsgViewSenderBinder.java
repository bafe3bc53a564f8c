/*
 * Binds a sent voice-message row in a chat list by showing the sender's avatar and the voice
 * duration, and by running a frame animation while the message plays. Each bind disposes the
 * holder's previous click subscriptions and then subscribes new ones, keeping their dispose
 * actions in the ViewHolder. Avatar clicks fetch the user through the injected mine service and
 * pass the result to the user-center service. Voice clicks hand the audio source to the listener
 * given at construction.
 */
package com.lanvovo.dashi.answer.consult.item;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.listener.OnClickVoiceListener;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import mmc.image.MMCImageLoader;

public class VoiceMsgViewSenderBinder extends RItemViewBinder<MsgListModel.ListModel, VoiceMsgViewSenderBinder.ViewHolder> {

    private Activity activity;
    private LifecycleOwner lifecycleOwner;
    private OnClickVoiceListener voiceListener;

    public VoiceMsgViewSenderBinder(Activity activity, LifecycleOwner lifecycleOwner, OnClickVoiceListener voiceListener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.voiceListener = voiceListener;
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is not attached to the parent here, because the list adds it itself.
        return new ViewHolder(inflater.getContext(), inflater.inflate(R.layout.answer_ask_chat_voice_sender_msg_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull MsgListModel.ListModel item) {
        Context context = holder.itemView.getContext();
        MMCImageLoader.getInstance().loadRoundImage(activity, item.getFromUser().getAvatar(), holder.avatarView, R.drawable.base_avatar_round);
        String src;
        int time;
        // A nested media object takes priority, and the item's own source and duration are used
        // only when it is null.
        if (item.getMedia() != null) {
            src = item.getMedia().getMediaSrc();
            time = item.getMedia().getMediaTime();
        } else {
            src = item.getMediaSrc();
            time = item.getMediaTime();
        }
        holder.timeView.setText(context.getResources().getString(R.string.answer_ask_voice_time, time));
        // Both services are field-injected and stay null until injection runs, so clicks are
        // dropped until both are set; the subscription ends on the next bind or when
        // lifecycleOwner is destroyed.
        if (holder.avatarClicks != null) {
            // Recycled holders still carry the subscriptions from the previous item, so without
            // disposing them a click would fire again with stale data.
            holder.avatarClicks.run();
        }
        if (holder.voiceClicks != null) {
            holder.voiceClicks.run();
        }
        // A click maps to the sender's id, fetches that user and updates the user-center copy, and
        // any error from this chain is ignored.
        holder.avatarClicks = RxUtil.clicks(holder.avatarView)
                .filter(o -> mMineService != null && mUCenterService != null)
                .map(o -> item.getFromUser().getId())
                .flatMap(s -> mMineService.getUserInfo(s))
                .compose(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(user -> mUCenterService.updateUser(user), RxUtil.ignoreErrorConsumer())::dispose;
        holder.voiceClicks = RxUtil.clicks(holder.voiceLayout)
                .filter(o -> voiceListener != null)
                .map(o -> src)
                .compose(RxLifecycleUtil.bindUntilDestroy(lifecycleOwner))
                .subscribe(s -> voiceListener.onVoiceClicked(s))::dispose;
        updateVoiceAnimation(holder, item.isPlayingVoice());
    }

    private void updateVoiceAnimation(ViewHolder holder, boolean isPlayingVoice) {
        // This expects the symbol's background to be an AnimationDrawable, and any other
        // background type makes the cast throw.
        AnimationDrawable drawable = (AnimationDrawable) holder.voiceSymbolView.getBackground();
        if (isPlayingVoice) {
            drawable.start();
        } else {
            drawable.stop();
            // Restart so the drawable shows its first frame again
            drawable.setVisible(true, true);
        }
    }

    /**
     * The injector assigns these fields directly, so they are package-private and stay null until
     * injection runs.
     */
    @Autowired(name = "/mines/main")
    MineService mMineService;

    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    static class ViewHolder extends RViewHolder {

        private final ImageView avatarView;
        private final LinearLayout voiceLayout;
        private final TextView timeView;
        private final ImageView voiceSymbolView;
        /**
         * These hold the dispose actions of the current subscriptions and are null before the
         * first bind.
         */
        private Runnable avatarClicks;
        private Runnable voiceClicks;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            avatarView = (ImageView) findViewById(R.id.avatar);
            voiceLayout = (LinearLayout) findViewById(R.id.voice);
            timeView = (TextView) findViewById(R.id.time);
            voiceSymbolView = (ImageView) findViewById(R.id.voice_symbol);
        }
    }
}

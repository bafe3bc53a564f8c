package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.VoiceMsg;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * A received voice message: its length, and a tap plays it (a second tap, or another voice row,
 * stops it). One player serves every voice row.
 */
public class VoiceReceiverViewBinder extends ChatBubbleViewBinder {

    private static MediaPlayer player;
    private static MsgListModel.MsgItem playingItem;

    public VoiceReceiverViewBinder(Activity activity, ChatRowClickListener rowClickListener) {
        this(activity, R.layout.answer_ask_chat_voice_receiver_msg_item, rowClickListener);
    }

    protected VoiceReceiverViewBinder(Activity activity, @LayoutRes int layoutId, ChatRowClickListener rowClickListener) {
        super(activity, layoutId, rowClickListener);
        // The one player goes when the page's activity does.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    stop();
                }
            });
        }
    }

    @Override
    protected void bindContent(@NonNull RViewHolder holder, @NonNull MsgListModel.MsgItem item) {
        VoiceMsg media = item.getMedia();
        int seconds = media == null ? item.getMediaTime() : media.getMediaTime();
        holder.setText(R.id.time, seconds + "\"");
        View symbol = holder.getView(R.id.voice_symbol);
        if (symbol != null) {
            symbol.setAlpha(item.isPlayingVoice() ? 0.5f : 1f);
        }
        View voice = holder.getView(R.id.voice);
        voice.setOnClickListener(v -> {
            String src = media == null ? item.getMediaSrc() : media.getMediaSrc();
            boolean wasPlaying = item.isPlayingVoice();
            stop();
            if (!wasPlaying && src != null) {
                play(item, src);
            }
            if (getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    private void play(MsgListModel.MsgItem item, String src) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            mediaPlayer.setDataSource(src);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> {
                stop();
                if (getAdapter() != null) {
                    getAdapter().notifyDataSetChanged();
                }
            });
            mediaPlayer.prepareAsync();
            player = mediaPlayer;
            playingItem = item;
            item.setPlayingVoice(true);
        } catch (Exception e) {
            mediaPlayer.release();
            stop();
        }
    }

    private static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playingItem != null) {
            playingItem.setPlayingVoice(false);
            playingItem = null;
        }
    }
}

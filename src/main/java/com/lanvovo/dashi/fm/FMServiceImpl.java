package com.lanvovo.dashi.fm;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.main.FMRecommendFragment;
import com.lanvovo.dashi.service.fm.FMService;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.router.Router;

import io.reactivex.Observable;

/**
 * The FM module's service: opens the FM live room of a programme list, switches its audio, plays
 * a single audio address and leaves FM again.
 */
@Route(path = "/fms/main", name = "FM模块服务")
public class FMServiceImpl implements FMService {

    private MediaPlayer player;
    private String currentType;
    private String currentLiveId;
    private String currentAudioId;

    @Override
    public void init(Context context) {
    }

    @Override
    public void goFMLive(String type, String liveId, String audioId) {
        currentType = type;
        currentLiveId = liveId;
        currentAudioId = audioId;
        Bundle bundle = new Bundle();
        bundle.putString(FmConstants.Keys.KEY_TYPE, type);
        bundle.putString(FmConstants.Keys.KEY_TYPE_ID, liveId);
        bundle.putString(FmConstants.Keys.KEY_AUDIO_ID, audioId);
        Router.navigate("/fm/live", bundle);
    }

    /**
     * Switches to another audio of the list that is open; with no list open it does nothing.
     */
    @Override
    public void changeAudio(String type, String audioId) {
        if (TextUtils.isEmpty(currentLiveId)) {
            return;
        }
        goFMLive(type, currentLiveId, audioId);
    }

    @Override
    public void exitFMLive(Context context) {
        releasePlayer();
        currentType = null;
        currentLiveId = null;
        currentAudioId = null;
    }

    @Override
    public void playAudio(Context context, String mediaUrl) {
        releasePlayer();
        if (TextUtils.isEmpty(mediaUrl)) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        try {
            mediaPlayer.setDataSource(mediaUrl);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                releasePlayer();
                return true;
            });
            mediaPlayer.prepareAsync();
            player = mediaPlayer;
        } catch (Exception e) {
            mediaPlayer.release();
        }
    }

    @Override
    public void setCurrentPosition(int position) {
        if (player != null) {
            try {
                player.seekTo(position);
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
        }
    }

    @Override
    public String getRecommendFragment() {
        return FMRecommendFragment.class.getName();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * 节目数取自该类型的专辑：有分页信息时用总数，否则用本页条数
     */
    @Override
    public Observable<Integer> getFmAudioCount(Context context, String tag, String type, String id) {
        return FMApi.requestAlbumInfo(context, tag, type, id).map(model -> {
            if (model == null || model.getData() == null || model.getData().getAudio() == null) {
                return 0;
            }
            HttpListModel<?> audio = model.getData().getAudio();
            if (audio.getPager() != null && audio.getPager().getTotalCount() > 0) {
                return audio.getPager().getTotalCount();
            }
            return audio.getList() == null ? 0 : audio.getList().size();
        });
    }
}

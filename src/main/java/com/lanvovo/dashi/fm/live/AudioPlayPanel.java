/*
 * Drives one audio player for the FM live screen. It wraps the engine from MediaPlayerManager in
 * an AudioPlayer and listens for its state and progress, mirroring them onto the seek bar, time
 * labels, play button and loading bar that bindViews supplies. playAudio starts an item: it skips
 * a URL that is already playing, plays an unlocked item directly, or first asks FmAudioRepository
 * to unlock it. The optional PlayerCallback hears about state, progress, seeks, loads and
 * completion, and a broadcast tells the list of the change. Call bindViews before playAudio, since
 * playAudio writes speedView without a null check.
 */
package com.lanvovo.dashi.fm.live;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.fm.FmAudioRepository;
import com.lanvovo.dashi.fm.FmPlayRepository;
import com.lanvovo.dashi.fm.FmPreferences;
import com.lanvovo.dashi.fm.FmStats;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.model.AudioListItemModel;
import com.lanvovo.dashi.fm.live.model.AudioUnlockModel;
import com.lanvovo.dashi.fm.live.player.MediaPlayerManager;
import com.lanvovo.dashi.mediaplayer.AudioPlayer;
import com.lanvovo.dashi.mediaplayer.DashiPlayer;
import com.lanvovo.dashi.mediaplayer.PlayerEvent;
import com.lanvovo.dashi.mediaplayer.PlayerState;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.widget.DebouncedClickListener;

/**
 * 音频播放面板实现
 */
class AudioPlayPanel {

    /**
     * Compared with rateView's tag to choose between the "open" and "close" variants of each stats
     * report.
     */
    private static final String OPEN_TAG = "open";
    /**
     * Sent as the tag of the unlock request in requestUnlock.
     */
    private static final String FRAGMENT_TAG = "FMLiveFragment";

    /**
     * 用户手动暂停后为 true，手动播放后为 false
     */
    private boolean pausedByUser = true;

    /**
     * 语速序列
     */
    private final String[] speedOptions = {"", "", "", "", "", ""};
    /**
     * Index into speedOptions, shared by the state listener, the speed button and FmPreferences;
     * index 2 is treated as the normal rate by the speed toast.
     */
    private int speedIndex = 2;

    /**
     * Set only by playAudio when the item has a non-empty URL, and cleared to null otherwise;
     * seeks, stats and the completion callback read it.
     */
    private AudioListItemModel currentAudio;
    private AudioPlayer audioPlayer;
    private FragmentActivity activity;
    /**
     * Last state pushed by the engine listener, or resolved on demand by the play button and the
     * unlock-failure path.
     */
    private PlayerState playerState;
    private SimpleDateFormat timeFormat;
    /**
     * Duration from the latest progress update, read by the seek bar to preview a dragged
     * position.
     */
    private long duration;
    private AppCompatSeekBar seekBar;
    private TextView speedView;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private ImageView playButton;
    private ProgressBar loadingBar;
    private PlayerCallback callback;

    /**
     * Registers the source with FmPlayRepository and creates the player; views are attached later
     * by bindViews.
     */
    AudioPlayPanel(FragmentActivity activity, String type, String teacherId) {
        this.activity = activity;
        this.timeFormat = new SimpleDateFormat("", Locale.CHINA);
        FmPlayRepository.getInstance().setSource(type, teacherId);
        initPlayer(activity);
    }

    /**
     * 解析播放状态
     */
    private PlayerState resolvePlayerState() {
        // Null means "unknown", either no player or no current source, and callers must handle it.
        if (audioPlayer == null) {
            return null;
        }
        PlayerEvent source = audioPlayer.getSource();
        if (source == null) {
            return null;
        } else {
            // The checks run in order and the first match wins, so a preparing source reports
            // loading even if other flags are set; anything unmatched counts as stopped.
            if (audioPlayer.isPreparing()) {
                return PlayerState.ofLoading(source);
            } else if (audioPlayer.isPlaying()) {
                return PlayerState.started(source);
            } else if (audioPlayer.isPaused()) {
                return PlayerState.paused(source);
            } else if (audioPlayer.isError()) {
                return PlayerState.ofError(source);
            } else {
                return PlayerState.stopped(source);
            }
        }
    }

    /**
     * 通知音频列表当前播放的音频已变化
     */
    private void notifyAudioChanged(AudioListItemModel currentAudio) {
        // The key_to extra addresses the broadcast to the list fragment, which receives the new
        // item under key_audio_list_model.
        Intent intent = new Intent();
        intent.putExtra("key_to", "FMListFragment");
        intent.putExtra("key_audio_list_model", currentAudio);
        AppBroadcastManager.send("action_change_audio", intent);
    }

    /**
     * 正在播放时停止播放
     */
    void stopPlaying() {
        // Does nothing unless the player is playing; the stop stream runs on the io scheduler and
        // its result is ignored.
        if (!this.audioPlayer.isPlaying()) {
            return;
        }
        this.audioPlayer.stop()
                .compose(RxSchedulerUtil.io())
                .subscribe(RxUtil.emptyConsumer());
    }

    /**
     * 暂停
     */
    void pausePlaying() {
        // Pauses unconditionally and leaves pausedByUser untouched, unlike the play button, which
        // uses pauseByUser.
        this.audioPlayer.pause()
                .compose(RxSchedulerUtil.io())
                .subscribe(RxUtil.emptyConsumer());
    }

    boolean isPausedByUser() {
        return pausedByUser;
    }

    AudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    /**
     * 初始化播放器
     */
    private void initPlayer(Context context) {
        DashiPlayer playbackInfo = MediaPlayerManager.getInstance(context);
        this.audioPlayer = new AudioPlayer(playbackInfo);
        // This listener runs for every engine state and progress event, and may fire before
        // bindViews, hence the null checks on each view.
        MediaPlayerManager.setListener(new MediaPlayerManager.PlayerListener() {
            @Override
            public void onStateChanged(PlayerState playerState, boolean playWhenReady) {
                AudioPlayPanel.this.playerState = playerState;

                // On completion the current item is handed back through onAudioSelected before the
                // general state callback runs.
                if (playerState.isCompleted() && callback != null && currentAudio != null) {
                    callback.onAudioSelected(currentAudio);
                }

                // Speed is re-applied each time the engine reports playWhenReady, because
                // applySpeed ignores calls while not playing; a rate picked while paused takes
                // effect here.
                if (playWhenReady) {
                    String speed = speedOptions[speedIndex];
                    applySpeed(speed);
                }

                if (callback != null) {
                    callback.onStateChanged(playerState);
                }

                if (playButton != null) {
                    // The icon follows playWhenReady rather than playerState, so a loading source
                    // that will play already shows the pause icon.
                    if (playWhenReady) {
                        // 播放状态
                        playButton.setImageResource(R.drawable.fm_pause_icon);
                    } else {
                        // 停止状态
                        playButton.setImageResource(R.drawable.fm_play_icon);
                    }
                }

                if (loadingBar != null) {
                    loadingBar.setVisibility(playerState.isVisible() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onProgressUpdate(PlayerEvent source, int progress) {
                // This overload carries the seek-bar position, a percentage in the same scale that
                // seekTo takes.
                if (seekBar != null) {
                    seekBar.setProgress(progress);
                }
            }

            @Override
            public void onProgressUpdate(long progress, long duration) {
                // Progress and duration are treated as milliseconds by Date; duration is kept so
                // the seek bar can preview times during a drag.
                AudioPlayPanel.this.duration = duration;
                if (AudioPlayPanel.this.callback != null) {
                    AudioPlayPanel.this.callback.onProgressUpdate(progress, duration);
                }
                if (AudioPlayPanel.this.currentTimeView != null) {
                    AudioPlayPanel.this.currentTimeView.setText(AudioPlayPanel.this.timeFormat.format(new Date(progress)));
                }
                if (AudioPlayPanel.this.totalTimeView != null) {
                    AudioPlayPanel.this.totalTimeView.setText(AudioPlayPanel.this.timeFormat.format(new Date(duration)));
                }
            }
        });

        // When the engine is already playing as the panel is built, the index is recovered by
        // exact float match against the options; with no match it stays at 2.
        if (playbackInfo.isPlaying()) {
            float playbackSpeed = audioPlayer.getEngine().getSpeed();
            for (int i = 0; i < speedOptions.length; i++) {
                if (Float.valueOf(speedOptions[i]) == playbackSpeed) {
                    this.speedIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * 设置界面View
     */
    void bindViews(final ImageView rateView, final AppCompatSeekBar seekBar,
                   final TextView currentTimeView, final TextView totalTimeView,
                   final TextView speedView, final ImageView playButton,
                   ProgressBar loadingProgressBar) {
        this.seekBar = seekBar;
        this.currentTimeView = currentTimeView;
        this.totalTimeView = totalTimeView;
        this.speedView = speedView;
        this.playButton = playButton;
        this.loadingBar = loadingProgressBar;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Last value seen in this drag, sent to seekTo only on release so the engine gets one
            // seek per gesture.
            private int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                if (currentTimeView != null) {
                    // Preview time is duration * progress / 100, e.g. 300000 ms at 40 gives 120000
                    // ms; fromUser is ignored, so programmatic updates from the listener also
                    // refresh the label.
                    currentTimeView.setText(timeFormat.format(new Date(duration * progress / 100)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                this.progress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(this.progress);
            }
        });

        // Below API 23 the speed control is hidden and the rate can't be changed from this panel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            speedView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    // Steps to the next option, wrapping from the last index back to 0.
                    if (speedIndex < speedOptions.length - 1) {
                        speedIndex++;
                    } else {
                        speedIndex = 0;
                    }
                    String speed = speedOptions[speedIndex];
                    speedView.setText(MessageFormat.format("", speed));
                    applySpeed(speed);

                    // Index 2 gets the "normal" toast; every other index gets the rate text.
                    if (speedIndex == 2) {
                        ToastUtil.show(activity, R.string.fm_rate_normal);
                    } else {
                        ToastUtil.show(activity, activity.getString(R.string.fm_rate_diff, speed));
                    }

                    // Saved so the next playAudio, which reloads the index from preferences, keeps
                    // this choice.
                    FmPreferences.saveSpeedIndex(speedIndex);

                    if (rateView != null && currentAudio != null) {
                        if (rateView.getTag() == OPEN_TAG) {
                            FmStats.reportRateOpen(activity,
                                    currentAudio.getName(),
                                    currentAudio.getTeacherUid(),
                                    currentAudio.getName());
                        } else {
                            FmStats.reportRateClose(activity,
                                    currentAudio.getName(),
                                    currentAudio.getTeacherUid(),
                                    currentAudio.getName());
                        }
                    }
                }
            });
        } else {
            speedView.setVisibility(View.GONE);
        }

        playButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Before the listener has fired, the state is resolved from the player; if that is
                // still null the click does nothing.
                if (playerState == null) {
                    playerState = resolvePlayerState();
                }

                // Playing pauses via pauseByUser; paused, stopped or completed replays
                // currentAudio; loading and error states ignore the click.
                if (playerState != null && playerState.isPlaying()) {
                    // 暂停
                    if (rateView != null && currentAudio != null) {
                        if (rateView.getTag() == OPEN_TAG) {
                            FmStats.reportPauseOpen(activity,
                                    currentAudio.getName(),
                                    currentAudio.getTeacherUid(),
                                    currentAudio.getName());
                        } else {
                            FmStats.reportPauseClose(activity,
                                    currentAudio.getName(),
                                    currentAudio.getTeacherUid(),
                                    currentAudio.getName());
                        }
                    }
                    pausedByUser = true;
                    audioPlayer.pauseByUser()
                            .compose(RxSchedulerUtil.io())
                            .subscribe(RxUtil.emptyConsumer());
                } else if (playerState != null
                        && (playerState.isPaused() || playerState.isStopped() || playerState.isCompleted())) {
                    // 播放
                    if (rateView != null && currentAudio != null) {
                        if (rateView.getTag() == OPEN_TAG) {
                            FmStats.reportPlayOpen(activity,
                                    currentAudio.getName(),
                                    currentAudio.getTeacherUid(),
                                    currentAudio.getName());
                        } else {
                            FmStats.reportPlayClose(activity,
                                    currentAudio.getName(),
                                    currentAudio.getTeacherUid(),
                                    currentAudio.getName());
                        }
                    }
                    pausedByUser = false;
                    // Goes through playAudio, so a null currentAudio here stops the player instead
                    // of playing.
                    playAudio(currentAudio);
                }
            }
        });
    }

    /**
     * 拖动进度条后跳转到对应的播放位置
     *
     * @param progress 进度百分比
     */
    void seekTo(int progress) {
        // Nothing happens without a player or a current item, and a locked item can't be seeked.
        if (this.audioPlayer != null) {
            if (this.currentAudio != null) {
                if (this.currentAudio.isLock()) {
                    return;
                }
                if (callback != null) {
                    callback.onSeekTo(progress);
                }

                String url = this.currentAudio.getUrl();
                // The engine seeks by URL and percentage, so an item with an empty URL is skipped,
                // though onSeekTo has already fired.
                if (!TextUtils.isEmpty(url)) {
                    audioPlayer.getEngine()
                            .seekTo(activity, url, progress)
                            .subscribe(RxUtil.emptyConsumer());
                }

                // Seeking while paused also resumes playback.
                if (audioPlayer.isPaused()) {
                    audioPlayer.resume()
                            .compose(RxSchedulerUtil.io())
                            .subscribe(RxUtil.emptyConsumer());
                }
            }
        }
    }

    /**
     * 播放音频
     */
    void playAudio(AudioListItemModel audioListModel) {
        // An item counts only with a non-empty URL; otherwise the current item is cleared and
        // playback stops.
        if (audioListModel != null && !TextUtils.isEmpty(audioListModel.getUrl())) {
            this.currentAudio = audioListModel;
            // The saved index replaces the in-memory one on every play, so the rate chosen on the
            // speed button persists across items.
            int speedIndex = FmPreferences.getSavedSpeedIndex();
            this.speedIndex = speedIndex;
            String speed = this.speedOptions[speedIndex];
            this.speedView.setText(MessageFormat.format("", speed));
            AudioPlayer audioPlayer = getAudioPlayer();

            // If the same URL is already playing, it returns after updating currentAudio and the
            // speed label, with no restart, report or broadcast.
            if (audioPlayer.isPlaying()) {
                PlayerEvent source = audioPlayer.getSource();
                String url = audioPlayer.getEngine()
                        .getCurrentUrl(source);
                if (!TextUtils.isEmpty(url)) {
                    if (url.equals(audioListModel.getUrl())) {
                        return;
                    }
                }
            }

            // Order for an unlocked item: report the start, call onAudioLoaded, broadcast the
            // change, then play bound to the activity lifecycle.
            if (!this.currentAudio.isLock()) {
                // 未加锁的音频直接播放
                FmPlayRepository.getInstance()
                        .reportPlayStart(activity, audioListModel);

                if (this.callback != null) {
                    callback.onAudioLoaded(audioPlayer, audioListModel);
                }

                notifyAudioChanged(audioListModel);

                audioPlayer.getEngine()
                        .play(activity, audioListModel.getUrl())
                        .compose(RxSchedulerUtil.io())
                        .compose(RxLifecycleUtil.bindToLifecycle(activity))
                        .subscribe(RxUtil.emptyConsumer());
            } else {
                // A locked item is not played here; playback waits for the unlock response.
                requestUnlock(activity, FRAGMENT_TAG, audioListModel);
            }
        } else {
            this.currentAudio = null;

            audioPlayer.stop()
                    .compose(RxSchedulerUtil.io())
                    .subscribe(RxUtil.emptyConsumer());
        }
    }

    /**
     * 解锁音频
     */
    private void requestUnlock(final Context context, String tag, final AudioListItemModel audioListModel) {
        if (audioListModel == null) {
            return;
        }
        // Runs on the io scheduler bound to the activity lifecycle; errors go to
        // emptyErrorConsumer, leaving the state as it was.
        FmAudioRepository.unlockAudio(context, tag, audioListModel.getId())
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(unlockHttpModelHttpModel -> {
                    if (unlockHttpModelHttpModel.success()) {
                        // The item is unlocked in place, so later seeks on this same object are
                        // allowed; then the unlocked-path steps follow, with onAudioPlay first.
                        audioListModel.setLock(false);
                        if (callback != null) {
                            callback.onAudioPlay(audioListModel);
                        }

                        FmPlayRepository.getInstance()
                                .reportPlayStart(activity, audioListModel);

                        if (callback != null) {
                            callback.onAudioLoaded(audioPlayer, audioListModel);
                        }

                        notifyAudioChanged(audioListModel);
                        audioPlayer.getEngine()
                                .play(activity, audioListModel.getUrl())
                                .compose(RxSchedulerUtil.io())
                                .compose(RxLifecycleUtil.bindToLifecycle(activity))
                                .subscribe(RxUtil.emptyConsumer());
                    } else {
                        // On failure: mark the unlock pending, stop any playback, push a freshly
                        // resolved state to the callback, show the server message, report the
                        // failure and reset the last message.
                        FmPreferences.setUnlockPending(true);
                        if (audioPlayer.isPlaying()) {
                            audioPlayer.stop()
                                    .compose(RxSchedulerUtil.io())
                                    .subscribe(RxUtil.emptyConsumer());
                        }
                        if (callback != null) {
                            playerState = resolvePlayerState();
                            callback.onStateChanged(playerState);
                        }

                        ToastUtil.show(activity, unlockHttpModelHttpModel.getMsg());

                        FmPlayRepository.getInstance()
                                .reportUnlockFailed(activity);
                        FmPreferences.setLastMessage("");
                    }

                    // Checked on both outcomes, so a failure can show two toasts: the response
                    // message and then the data message.
                    AudioUnlockModel data = unlockHttpModelHttpModel.getData();
                    if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                        ToastUtil.show(activity, data.getMessage());
                    }
                }, RxUtil.emptyErrorConsumer());
    }

    PlayerState getPlayerState() {
        return this.playerState;
    }

    private void applySpeed(String speed) {
        // Ignored while not playing; the state listener applies the current option once the engine
        // reports playWhenReady.
        if (!this.audioPlayer.isPlaying()) {
            return;
        }

        this.audioPlayer.getEngine().setSpeed(Float.valueOf(speed));
    }

    /**
     * Receives panel events; each use first checks that a callback is set.
     */
    interface PlayerCallback {

        void onAudioPlay(AudioListItemModel audioListItemModel);

        void onSeekTo(int progress);

        void onAudioSelected(AudioListItemModel audio);

        void onStateChanged(PlayerState playerState);

        void onAudioLoaded(AudioPlayer audioPlayer, AudioListItemModel audioListModel);

        void onProgressUpdate(long progress, long duration);

    }

    /**
     * Holds one callback; a later call replaces it, and null is allowed because every use is
     * null-checked.
     */
    void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }
}

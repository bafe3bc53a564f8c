/*
 * Wraps an Android media player behind RxJava observables for start, stop, pause, resume and
 * reset, and ties playback to audio focus, a WiFi lock and a partial wake lock. Callers must call
 * init and then applyMediaOption before start, which throws without an option. getOrCreatePlayer
 * builds the player lazily and wires its completion, error and status listeners. Status changes
 * then flow through playStatusListener into every live emitter registered by observe, which turns
 * them into MediaPlayInfo events. STOPPED and COMPLETION updates, and disposal of an observe
 * subscription, lead to cleanup, which stops and releases the player so the next access builds a
 * new one.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 描述：封装播放器相关操作
 */
public class MediaPlayerImpl implements AudioManager.OnAudioFocusChangeListener,IMediaPlayer
{
    /**
     * Also used as the tag of the WiFi lock created in init.
     */
    private static final String TAG = MediaPlayerImpl.class.getName();

    /**
     * 播放期间持有的 WiFi 锁
     */
    private WifiManager.WifiLock wifiLock;
    /**
     * 根据不同的事件发射播放信息
     */
    private ArrayList<ObservableEmitter<MediaPlayInfo>> emitters = new ArrayList<>();

    /**
     * Set by init. start, stop, pause and onAudioFocusChange call it, so init must run before any
     * of them.
     */
    private AudioManagerHelper audioHelper;
    private Context appContext;
    /**
     * Null until getOrCreatePlayer first runs. releasePlayer nulls it again, so the next access
     * creates a new player with freshly wired listeners.
     */
    private DefaultMediaPlayer mediaPlayer;
    /**
     * Stored by applyMediaOption. start and the AUDIOFOCUS_GAIN branch read its volumes.
     */
    private MediaOption option;
    /**
     * 播放状态发生改变的监听器
     */
    private MediaPlayerListener.OnPlayStatusUpdateListener playStatusListener;
    /**
     * 播放器当前的状态
     */
    private MediaPlayStatusEnum playStatus;

    @Override
    public Observable<Boolean> start()
    {
        if (option == null)
        {
            throw new NullPointerException("确保调用start方法前，先调用applyMediaOption方法初始化必要的参数");
        }

        // Volume and looping are applied to whatever player getOrCreatePlayer returns, which is a
        // new one if the previous player was released.
        final MediaPlayer player = getOrCreatePlayer();
        setVolume(option.getVolumeLeft(), option.getVolumeRight());
        player.setLooping(option.isLooping());

        // Passing true makes startPlayback stop any current playback and call prepare before
        // start.
        return startPlayback(true);
    }

    /**
     * @param prepared 已经 prepared 为false  没有 为true 标识需要调VPlayer的prepare
     */
    private Observable<Boolean> startPlayback(final boolean prepared)
    {
        // Observable.just evaluates getOrCreatePlayer eagerly, but the map body runs only on
        // subscription. If focus is refused, it emits false and leaves the player untouched.
        return Observable.just(getOrCreatePlayer())
                .map(player -> {
                    if (audioHelper.requestAudioFocus(MediaPlayerImpl.this))
                    {
                        // A fresh start on a player that is already playing or paused stops it first.
                        // Resume passes false, so it never resets a paused player.
                        if (prepared && (player.isPlaying() || player.isPaused()))
                        {
                            player.stop();
                        }

                        // PREPARED is reported before prepare() runs, and also on resume, where no
                        // prepare happens.
                        MediaPlayerImpl.this.onPrepared();
                        if (prepared)
                        {
                            player.prepare();
                        }
                        player.start();
                        // The WiFi lock is taken only after start() succeeds. Pause and
                        // releasePlayer give it back. A restart while it is held takes no second
                        // count, since one release must free it.
                        if (!wifiLock.isHeld())
                        {
                            wifiLock.acquire();
                        }
                        // The listener is non-null here: getOrCreatePlayer installs it whenever it
                        // creates a player, and nothing clears it.
                        if (playStatusListener != null) {
                            MediaPlayStatusEnum oldStatus = playStatus;
                            playStatus = MediaPlayStatusEnum.PLAYING;
                            playStatusListener.onPlayStatusUpdate(oldStatus, playStatus);
                        }
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                });
    }
    @Override
    public Observable<Boolean> stop()
    {
        // Observable.just takes an already computed value, so stopPlayback runs as soon as stop()
        // is called, even if nobody subscribes.
        return Observable.just(stopPlayback());
    }
    private boolean stopPlayback()
    {

        DefaultMediaPlayer player = getOrCreatePlayer();
        // Only a playing player is stopped and gives up focus. A paused or idle player is left as
        // is, and the result is true either way.
        if (player.isPlaying())
        {
            audioHelper.abandonAudioFocus(this);
            player.stop();
            if (playStatusListener != null) {
                MediaPlayStatusEnum oldStatus = playStatus;
                playStatus = MediaPlayStatusEnum.STOPPED;
                // Reporting STOPPED makes the status listener call cleanup, which re-enters
                // stopPlayback. By then the player is no longer playing, so the nested call only
                // releases it.
                playStatusListener.onPlayStatusUpdate(oldStatus, playStatus);
            }
        }
        return true;
    }

    @Override
    public Observable<Boolean> pause()
    {
        // Unlike stop, this runs only on subscription. A player that is not playing is left alone
        // and true is emitted.
        return Observable.just(getOrCreatePlayer())
                .map(player -> {
                    if (player.isPlaying())
                    {
                        player.pause();
                        audioHelper.abandonAudioFocus(MediaPlayerImpl.this);
                        if (wifiLock.isHeld())
                        {
                            wifiLock.release();
                        }
                        if (playStatusListener != null) {
                            MediaPlayStatusEnum oldStatus = playStatus;
                            playStatus = MediaPlayStatusEnum.PAUSE;
                            playStatusListener.onPlayStatusUpdate(oldStatus, playStatus);
                        }
                    }
                    return true;
                });
    }

    @Override
    public Observable<Boolean> resume()
    {
        // Only a paused player restarts, through startPlayback(false), which skips prepare.
        // Otherwise true is emitted with no change.
        return Observable.just(getOrCreatePlayer())
                .flatMap(player -> {
                    if (player.isPaused())
                    {
                        // 重新播放
                        return startPlayback(false);
                    }
                    else
                    {
                        return Observable.just(true);
                    }
                });
    }

    @Override
    public Observable<Boolean> reset()
    {
        // The mapped player argument is ignored and fetched again. Only a playing player is reset.
        return Observable.just(getOrCreatePlayer())
                .map(player -> {
                    MediaPlayer mp = getOrCreatePlayer();
                    if (mp.isPlaying())
                    {
                        mp.reset();
                    }
                    return true;
                });

    }

    /**
     * 释放播放器
     */
    private boolean releasePlayer()
    {
        // getPlayer is used rather than getOrCreatePlayer, so releasing when no player exists does
        // not create one.
        DefaultMediaPlayer player = getPlayer();
        if (player != null)
        {
            player.release();
            mediaPlayer = null;
            if (wifiLock.isHeld())
            {
                wifiLock.release();
            }
            return true;
        }
        return true;

    }

    /**
     * Trace for a playing player: stopPlayback reports STOPPED, the listener runs a nested cleanup
     * that releases the player, and this releasePlayer then finds null and returns true.
     */
    private void cleanup()
    {
        stopPlayback();
        releasePlayer();
    }

    @Override
    public void applyMediaOption(MediaOption option)
    {
        // The option is stored before the source is checked, so start will not hit its null guard
        // even when setting the source fails below.
        this.option = option;

        MediaPlayer player = getOrCreatePlayer();
        MediaDataSource source = option.getDataSource();
        if (source.getSource() == null)
        {
            throw new NullPointerException("MediaDataSource source must be not null");
        }

        MediaDataSource.RealSource rs = source.getSource();

        try
        {
            // An IOException or IllegalArgumentException from setting the source is printed and
            // the player is released. The method still returns normally, so callers see no
            // exception.
            MediaDataSourceHelper mdsh = new MediaDataSourceHelper(appContext);
            mdsh.setDataSource(player,
                    rs, option.getReadTimeout(),
                    option.getConnectTimeout());

            setVolume(option.getVolumeLeft(), option.getVolumeRight());
            player.setLooping(option.isLooping());
        }
        catch (IOException e)
        {
            e.printStackTrace();
            cleanup();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
            cleanup();
        }
    }

    public void setVolume(float left, float right)
    {
        DefaultMediaPlayer player = getOrCreatePlayer();
        // Each channel is clamped into 0..1: 1.5 becomes 1, -0.2 becomes 0, and 0.4 stays. NaN
        // fails both comparisons and passes through unchanged.
        if (left > 1)
        {
            left = 1;
        }
        else if (left < 0)
        {
            left = 0;
        }

        if (right > 1)
        {
            right = 1;
        }
        else if (right < 0)
        {
            right = 0;
        }

        player.setVolume(left, right);
    }

    @Override
    public void init(Context context)
    {
        // The application context is kept rather than the caller's context. getOrCreatePlayer
        // later passes it to setWakeMode.
        this.appContext = context.getApplicationContext();
        // The lock is created only once, so repeated init calls keep the existing lock and its
        // held state. audioHelper is replaced on every call.
        if (wifiLock == null)
        {
            WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, TAG);
        }
        audioHelper = new AudioManagerHelper(context);
    }

    public void setOnErrorListener(final MediaPlayerListener.OnErrorListener listener)
    {
        // MediaPlayer keeps a single error listener, so calling this replaces the one
        // setupListeners installed to forward errors to emitters.
        getOrCreatePlayer().setOnErrorListener(new MediaPlayer.OnErrorListener()
        {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra)
            {
                // The reset is subscribed on the spot and resets only a player that is still
                // playing. Returning false with no listener leaves the error unhandled, and
                // MediaPlayer then calls the completion listener.
                reset().subscribe(result -> { }, Throwable::printStackTrace);
                if (listener != null)
                {
                    return listener.onError(mp, what, extra);
                }
                return false;
            }
        });
    }

    @Override
    public void setOnBufferingUpdateListener(final MediaPlayerListener.OnBufferingUpdateListener listener)
    {
        getOrCreatePlayer().setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener()
        {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (listener != null)
                {
                    listener.onBufferingUpdate(mp, percent);
                }
            }
        });
    }

    @Override
    public void setOnSeekCompleteListener(final MediaPlayerListener.OnSeekCompleteListener listener)
    {
        getOrCreatePlayer().setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener()
        {
            @Override
            public void onSeekComplete(MediaPlayer mp)
            {
                if (listener != null)
                {
                    listener.onSeekComplete(mp);
                }
            }
        });
    }

    /**
     * Only setupListeners calls this, so the listener always forwards to the emitters.
     */
    private void setOnPlayStatusUpdateListener(MediaPlayerListener.OnPlayStatusUpdateListener listener)
    {
        this.playStatusListener = listener;
    }
    private void onPrepared() {
        if (playStatusListener != null) {
            MediaPlayStatusEnum oldStatus = playStatus;
            playStatus = MediaPlayStatusEnum.PREPARED;
            playStatusListener.onPlayStatusUpdate(oldStatus, playStatus);
        }
    }
    /**
     * 注册播放完成、错误和状态变化的监听
     */
    private void setupListeners()
    {
        // Natural end of playback is reported as COMPLETION, which the status listener turns into
        // a completed event and a cleanup.
        getOrCreatePlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (playStatusListener != null) {
                    MediaPlayStatusEnum oldStatus = playStatus;
                    playStatus = MediaPlayStatusEnum.COMPLETION;
                    playStatusListener.onPlayStatusUpdate(oldStatus, playStatus);
                }
            }
        });

        setOnErrorListener(new MediaPlayerListener.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Each emitter not yet disposed receives an error event carrying the current
                // option.
                for (ObservableEmitter<MediaPlayInfo> emitter : emitters)
                {
                    if (!emitter.isDisposed())
                    {
                        emitter.onNext(MediaPlayInfo.ofError(getOption()));
                    }
                }
                // Because true marks the error handled, MediaPlayer does not also invoke the
                // completion listener.
                return true;//错误事件被处理
            }
        });

        setOnPlayStatusUpdateListener(new MediaPlayerListener.OnPlayStatusUpdateListener() {
            @Override
            public void onPlayStatusUpdate(MediaPlayStatusEnum oldStatus, MediaPlayStatusEnum newStatus) {
                for (ObservableEmitter<MediaPlayInfo> emitter : emitters) {
                    if (!emitter.isDisposed()) {

                        if (MediaPlayStatusEnum.PREPARED == newStatus) {
                            emitter.onNext(MediaPlayInfo.ofPrepared(getOption()));
                        } else if (MediaPlayStatusEnum.PLAYING == newStatus) {
                            emitter.onNext(MediaPlayInfo.ofStarted(getOption()));
                        } else if (MediaPlayStatusEnum.PAUSE == newStatus) {
                            emitter.onNext(MediaPlayInfo.ofPaused(getOption()));
                        } else if (MediaPlayStatusEnum.STOPPED == newStatus) {
                            emitter.onNext(MediaPlayInfo.ofStopped(getOption()));
                            // cleanup runs inside the loop, once for each live emitter that
                            // receives the event.
                            cleanup();
                        } else if (MediaPlayStatusEnum.COMPLETION == newStatus) {
                            emitter.onNext(MediaPlayInfo.ofCompleted(getOption()));
                            cleanup();
                        }
                    }
                }
                // With no subscribers, a stop or completion still frees the player.
                if (emitters.isEmpty()
                        && (MediaPlayStatusEnum.STOPPED == newStatus || MediaPlayStatusEnum.COMPLETION == newStatus)) {
                    cleanup();
                }
            }
        });
    }

    @Override
    public Observable<MediaPlayInfo> observe()
    {
        // Emitters are only added here and never removed one at a time. share() lets concurrent
        // subscribers use one upstream subscription.
        return Observable.create(new ObservableOnSubscribe<MediaPlayInfo>()
        {
            @Override
            public void subscribe(ObservableEmitter<MediaPlayInfo> emitter) throws Exception
            {
                emitters.add(emitter);
            }
        }).doOnDispose(new Action()
        {
            @Override
            public void run() throws Exception
            {
                // Because this sits before share(), it runs when the last shared subscriber
                // disposes. It then stops and frees the player and drops every registered emitter.
                cleanup();

                emitters.clear();
            }
        }).share();
    }

    /**
     * appContext must already be set by init, since setWakeMode uses it. A partial wake lock keeps
     * the CPU running while the player plays.
     */
    private DefaultMediaPlayer getOrCreatePlayer()
    {
        if (mediaPlayer == null) {
            mediaPlayer = new DefaultMediaPlayer();
            setupListeners();
            mediaPlayer.setWakeMode(appContext, PowerManager.PARTIAL_WAKE_LOCK);
        }
        return mediaPlayer;
    }

    private DefaultMediaPlayer getPlayer()
    {
        return mediaPlayer;
    }

    @Override
    public void onAudioFocusChange(int focusChange)
    {
        DefaultMediaPlayer player = getOrCreatePlayer();
        switch (focusChange)
        {
            case AudioManager.AUDIOFOCUS_GAIN:
            {
                // resume playback
                if (player.isPaused()) {
                    // Gaining focus resumes a paused player. The volume restore below undoes the
                    // 0.1 duck set on AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK.
                    resume().subscribe(result -> { }, Throwable::printStackTrace);
                }

                // Restore volume
                setVolume(option.getVolumeLeft(), option.getVolumeRight());
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS:
            {
                // Lost focus for an unbounded amount of time: stop playback and release media player
                if (player.isPlaying() || player.isInitialized())
                {
                    audioHelper.abandonAudioFocus(this);
                    // stop() is not subscribed; it takes effect anyway because stopPlayback runs
                    // eagerly.
                    stop();
                }
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            {
                // Lost focus for a short time, but we have to stop playback. We don't release the
                // media player because playback is likely to resume
                if (player.isPlaying() || player.isInitialized())
                {
                    // pause is lazy, so it must be subscribed to take effect. The player is kept
                    // for a later resume.
                    pause().subscribe(result -> { }, Throwable::printStackTrace);
                }
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            {
                // Lost focus for a short time, but it's ok to keep playing
                // at an attenuated level
                if (player.isPlaying() || player.isInitialized())
                {
                    if (mediaPlayer.isPlaying()) {
                        // Both channels drop to 0.1 only while actually playing. A later
                        // AUDIOFOCUS_GAIN restores the option's volumes.
                        setVolume(0.1f, 0.1f);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean isPlaying() {
        // Querying state creates a player if none exists, which also wires its listeners.
        DefaultMediaPlayer player = getOrCreatePlayer();

        return  player.isPlaying();
    }

    @Override
    public boolean isPaused() {
        DefaultMediaPlayer player = getOrCreatePlayer();

        return  player.isPaused();
    }

    @Override
    public MediaOption getOption() {
        return option;
    }
}

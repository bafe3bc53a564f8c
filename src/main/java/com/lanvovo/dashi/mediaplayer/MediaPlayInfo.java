/*
 * Describes one playback event for a MediaOption. The private constructor means instances come
 * only from the of* factories. Each factory sets exactly one state flag plus the option, so for
 * any instance at most one is* method returns true. MediaPlayObserver reads these flags in a fixed
 * order to pick the callback to run. The option is stored as given, so a factory passed null
 * yields a null option.
 */
package com.lanvovo.dashi.mediaplayer;

/**
 * 播放时返回的信息
 */
public class MediaPlayInfo {

    /**
     * The settings this event refers to. Callbacks receive it so a listener can tell which
     * playback the event belongs to.
     */
    private MediaOption option;
    private boolean prepared = false;
    private boolean started = false;
    private boolean paused = false;
    private boolean seekComplete = false;
    private boolean completed = false;
    private boolean stopped = false;
    private boolean error = false;

    /**
     * Keeping the constructor private stops callers from creating an instance with no flag or
     * several flags set.
     */
    private MediaPlayInfo() {
    }

    /**
     * Like every factory below, this builds a fresh instance with one flag set to true and all
     * others left false.
     */
    public static MediaPlayInfo ofPrepared(MediaOption option) {
        MediaPlayInfo mediaPlayInfo = new MediaPlayInfo();
        mediaPlayInfo.prepared = true;
        mediaPlayInfo.option = option;
        return mediaPlayInfo;
    }

    public static MediaPlayInfo ofStarted(MediaOption option) {
        MediaPlayInfo mediaPlayInfo = new MediaPlayInfo();
        mediaPlayInfo.started = true;
        mediaPlayInfo.option = option;
        return mediaPlayInfo;
    }

    public static MediaPlayInfo ofPaused(MediaOption option) {
        MediaPlayInfo mediaPlayInfo = new MediaPlayInfo();
        mediaPlayInfo.paused = true;
        mediaPlayInfo.option = option;
        return mediaPlayInfo;
    }

    public static MediaPlayInfo ofSeekComplete(MediaOption option) {
        MediaPlayInfo mediaPlayInfo = new MediaPlayInfo();
        mediaPlayInfo.seekComplete = true;
        mediaPlayInfo.option = option;
        return mediaPlayInfo;
    }

    public static MediaPlayInfo ofCompleted(MediaOption option) {
        MediaPlayInfo mediaPlayInfo = new MediaPlayInfo();
        mediaPlayInfo.completed = true;
        mediaPlayInfo.option = option;
        return mediaPlayInfo;
    }

    public static MediaPlayInfo ofStopped(MediaOption option) {
        MediaPlayInfo mediaPlayInfo = new MediaPlayInfo();
        mediaPlayInfo.stopped = true;
        mediaPlayInfo.option = option;
        return mediaPlayInfo;
    }

    /**
     * Reports a playback error as an event value. This is separate from an Rx stream failure,
     * which arrives through Observer.onError instead.
     */
    public static MediaPlayInfo ofError(MediaOption option) {
        MediaPlayInfo mediaPlayInfo = new MediaPlayInfo();
        mediaPlayInfo.error = true;
        mediaPlayInfo.option = option;
        return mediaPlayInfo;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isSeekComplete() {
        return seekComplete;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isError() {
        return error;
    }

    public MediaOption getOption() {
        return option;
    }
}

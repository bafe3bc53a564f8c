/*
 * Carries one recorder event from MediaRecorderImpl to subscribers. Each static factory sets
 * exactly one stage flag and that stage's data, and no setters exist afterwards. A consumer reads
 * the flags to find the stage.
 */
package com.lanvovo.dashi.mediaplayer;

/**
 * 录音信息
 *
 */

public class MediaRecorderInfo {

    public static MediaRecorderInfo preparedInfo() {
        MediaRecorderInfo info = new MediaRecorderInfo();
        info.prepared = true;
        return info;
    }

    public static MediaRecorderInfo recordingInfo() {
        MediaRecorderInfo info = new MediaRecorderInfo();
        info.recording = true;
        return info;
    }

    /**
     * For a finished recording, progress holds the length in whole seconds as computed by stop(),
     * at least 1.
     */
    public static MediaRecorderInfo finishedInfo(String path, int second) {
        MediaRecorderInfo info = new MediaRecorderInfo();
        info.finished = true;
        info.path = path;
        info.progress = second;
        return info;
    }

    /**
     * The failure travels as data in an onNext event, so the stream itself does not terminate.
     */
    public static MediaRecorderInfo failedInfo(Throwable throwable) {
        MediaRecorderInfo info = new MediaRecorderInfo();
        info.failed = true;
        info.error = throwable;
        return info;
    }

    /**
     * A recording that was cancelled (its file dropped); path and progress stay empty.
     */
    public static MediaRecorderInfo cancelledInfo() {
        MediaRecorderInfo info = new MediaRecorderInfo();
        info.cancelled = true;
        return info;
    }

    /**
     * A new instance has every flag false, and each factory turns exactly one of them on.
     */
    private boolean cancelled = false;
    private boolean prepared = false;
    private boolean recording = false;
    private boolean finished = false;
    private boolean failed = false;

    /**
     * path and progress are set only by finishedInfo, and error only by failedInfo, so otherwise
     * they stay null or 0.
     */
    private int progress;
    private String path;
    private Throwable error;

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isFailed() {
        return failed;
    }

    public String getPath() {
        return path;
    }

    public int getProgress() {
        return progress;
    }

    public Throwable getError() {
        return error;
    }
}

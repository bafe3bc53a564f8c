/*
 * Extends the platform MediaPlayer so it remembers the state it is in: each overridden lifecycle
 * call runs the platform method first and then records IDLE, INITIALIZED, STARTED, PAUSED, STOPPED
 * or COMPLETED in status. Because the record comes after super, a call that throws leaves the
 * earlier state in place. Completion is caught by wrapping the listener the caller passes, and
 * isInitialized and isPaused answer from the recorded state rather than asking the platform.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

public class DefaultMediaPlayer extends MediaPlayer {

    /**
     * Starts IDLE, the state a new platform player is in.
     */
    private PlayerStatusEnum status = PlayerStatusEnum.IDLE;

    @Override
    public void reset() {
        super.reset();
        status = PlayerStatusEnum.IDLE;
    }

    @Override
    public void start() throws IllegalStateException {
        super.start();
        status = PlayerStatusEnum.STARTED;
    }

    @Override
    public void stop() throws IllegalStateException {
        super.stop();
        status = PlayerStatusEnum.STOPPED;
    }

    @Override
    public void pause() throws IllegalStateException {
        super.pause();
        status = PlayerStatusEnum.PAUSED;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        // Even a null listener is wrapped, so completion always sets COMPLETED; the caller's
        // listener, if any, runs after that.
        super.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                status = PlayerStatusEnum.COMPLETED;
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            }
        });
    }

    /**
     * True only after a data source was set and before any later state change; for example, after
     * setDataSource then start it turns false.
     */
    public boolean isInitialized() {
        return PlayerStatusEnum.INITIALIZED == status;
    }

    /**
     * Set by pause and cleared by start, stop, reset or completion.
     */
    public boolean isPaused() {
        return PlayerStatusEnum.PAUSED == status;
    }

    /**
     * Every setDataSource overload repeats this pattern, so any new overload must also call
     * markInitialized or isInitialized will not see it.
     */
    @Override
    public void setDataSource(
            @NonNull Context context, @NonNull Uri uri
    ) throws IOException, IllegalArgumentException, IllegalStateException, SecurityException {
        super.setDataSource(context, uri);
        markInitialized();
    }

    @Override
    public void setDataSource(
            @NonNull Context context, @NonNull Uri uri, @Nullable Map<String, String> headers
    ) throws IOException, IllegalArgumentException, IllegalStateException, SecurityException {
        super.setDataSource(context, uri, headers);
        markInitialized();
    }

    @Override
    public void setDataSource(
            @NonNull Context context, @NonNull Uri uri, @Nullable Map<String, String> headers,
            @Nullable List<HttpCookie> cookies
    ) throws IOException {
        super.setDataSource(context, uri, headers, cookies);
        markInitialized();
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException,
            IllegalStateException, SecurityException {
        super.setDataSource(path);
        markInitialized();
    }

    @Override
    public void setDataSource(
            @NonNull AssetFileDescriptor afd
    ) throws IOException, IllegalArgumentException, IllegalStateException {
        super.setDataSource(afd);
        markInitialized();
    }

    @Override
    public void setDataSource(
            FileDescriptor fd
    ) throws IOException, IllegalArgumentException, IllegalStateException {
        super.setDataSource(fd);
        markInitialized();
    }

    @Override
    public void setDataSource(
            FileDescriptor fd, long offset, long length
    ) throws IOException, IllegalArgumentException, IllegalStateException {
        super.setDataSource(fd, offset, length);
        markInitialized();
    }

    @Override
    public void setDataSource(
            android.media.MediaDataSource dataSource
    ) throws IllegalArgumentException, IllegalStateException {
        super.setDataSource(dataSource);
        markInitialized();
    }

    /**
     * The only place that records INITIALIZED; each setDataSource overload reaches it after its
     * super call succeeds.
     */
    private void markInitialized() {
        status = PlayerStatusEnum.INITIALIZED;
    }
}

/*
 * Holds playback settings for one data source, built through the nested Builder. The Builder's
 * constructor sets only the data source, and build copies the builder's fields into a new
 * MediaOption. Because of that, a built option has timeouts of 0, looping false, null headers and
 * cookies, and both volumes at 1.0.
 */
package com.lanvovo.dashi.mediaplayer;

import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

/**
 * 播放设置
 */
public class MediaOption {
    private MediaDataSource dataSource;
    private Map<String, String> headers;
    private List<HttpCookie> cookies;
    private long connectTimeout;
    private long readTimeout;
    private boolean looping;
    private float volumeLeft;
    private float volumeRight;

    public MediaOption(Builder builder) {
        this.dataSource = builder.dataSource;
        this.headers = builder.headers;
        this.cookies = builder.cookies;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.looping = builder.looping;
        this.volumeLeft = builder.volumeLeft;
        this.volumeRight = builder.volumeRight;
    }

    public static class Builder {
        private MediaDataSource dataSource;
        private Map<String, String> headers;
        private List<HttpCookie> cookies;
        private long connectTimeout;
        private long readTimeout;
        private boolean looping;
        /**
         * Per-channel volumes start at 1.0, the top of MediaPlayer's 0.0–1.0 range, so an option
         * built unchanged plays at full volume.
         */
        private float volumeLeft = 1.0F;
        private float volumeRight = 1.0F;

        /**
         * dataSource is the only value the Builder receives; every other field keeps its declared
         * default.
         */
        public Builder(MediaDataSource dataSource) {
            this.dataSource = dataSource;
        }

        /**
         * Each call returns a new MediaOption with the builder's current values, so one builder
         * can produce several equal options.
         */
        public MediaOption build() {
            return new MediaOption(this);
        }
    }

    public MediaDataSource getDataSource() {
        return dataSource;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public boolean isLooping() {
        return looping;
    }

    public float getVolumeLeft() {
        return volumeLeft;
    }

    public float getVolumeRight() {
        return volumeRight;
    }
}

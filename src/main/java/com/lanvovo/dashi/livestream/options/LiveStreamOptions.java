/*
 * Gathers live-stream session settings through a chained Builder whose values the private
 * constructor copies field by field. These cover audio and video flags, a ZegoScenario, a token,
 * extra data bytes, a timestamp, an app ID, an app sign and a user ID and name. Getters are the
 * only way to read them. Fields never set keep Java defaults: false, 0 or null. The extraData
 * array is passed by reference from builder to instance, so changing that array after build
 * changes what getExtraData returns.
 */
package com.lanvovo.dashi.livestream.options;

import im.zego.zegoexpress.constants.ZegoScenario;

public class LiveStreamOptions implements LiveStreamContracts.LiveOptions {
    private boolean audioEnabled;
    private boolean videoEnabled;
    private ZegoScenario scenario;
    private String token;
    private byte[] extraData;
    private long timestamp;
    private long appId;
    private String appSign;
    private String userId;
    private String userName;

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean getAudioEnabled() {
        return audioEnabled;
    }

    public boolean getVideoEnabled() {
        return videoEnabled;
    }

    public ZegoScenario getScenario() {
        return scenario;
    }

    public String getToken() {
        return token;
    }

    public byte[] getExtraData() {
        return extraData;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getAppId() {
        return appId;
    }

    public String getAppSign() {
        return appSign;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public static class Builder {
        private boolean audioEnabled;
        private boolean videoEnabled;
        private ZegoScenario scenario;
        private String token;
        private byte[] extraData;
        private long timestamp;
        private long appId;
        private String appSign;
        private String userId;
        private String userName;

        /**
         * Starts with every field at its default, so timestamp stays 0 and extraData stays null
         * unless set later.
         */
        public Builder() {
        }

        /**
         * Presets timestamp and extra data; a later setTimestamp or setExtraData call on the same
         * builder overwrites them, because the last assignment wins.
         */
        public Builder(long timestamp, byte[] extraData) {
            this.timestamp = timestamp;
            this.extraData = extraData;
        }

        public Builder setAudioEnabled(boolean audioEnabled) {
            this.audioEnabled = audioEnabled;
            return this;
        }

        public Builder setVideoEnabled(boolean videoEnabled) {
            this.videoEnabled = videoEnabled;
            return this;
        }

        /**
         * Unlike the set-prefixed methods, scenario, appId, appSign, userId and userName use bare
         * names, but every builder method returns this for chaining.
         */
        public Builder scenario(ZegoScenario scenario){
            this.scenario = scenario;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setExtraData(byte[] extraData) {
            this.extraData = extraData;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder appId(long appId) {
            this.appId = appId;
            return this;
        }

        public Builder appSign(String appSign) {
            this.appSign = appSign;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        /**
         * Each call returns a fresh instance holding the builder's current values, so one builder
         * can be reused to produce variants.
         */
        public LiveStreamOptions build() {
            return new LiveStreamOptions(this);
        }
    }

    /**
     * A field added to Builder must also be copied here, or the built object silently keeps its
     * default.
     */
    private LiveStreamOptions(Builder builder) {
        audioEnabled = builder.audioEnabled;
        timestamp = builder.timestamp;
        extraData = builder.extraData;
        this.token = builder.token;
        this.videoEnabled = builder.videoEnabled;
        this.scenario = builder.scenario;
        this.appId = builder.appId;
        this.appSign = builder.appSign;
        this.userId = builder.userId;
        this.userName = builder.userName;
    }
}

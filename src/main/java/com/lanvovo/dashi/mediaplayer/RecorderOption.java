/*
 * Recording settings made through Builder. The constructor swaps in defaults for unset values, so
 * every getter except getDirectory returns non-null. A null directory makes MediaRecorderImpl fall
 * back to cache or files storage.
 */
package com.lanvovo.dashi.mediaplayer;

import android.text.TextUtils;

/**
 * 录音配置
 *
 */

public class RecorderOption {

    private String directory;
    private String prefix;
    private String suffix;
    private OutputFileNameGenerator generator;
    private long maxDuration;

    private RecorderOption() {

    }

    public RecorderOption(Builder builder) {
        this.directory = builder.directory;
        // A null or empty prefix or suffix falls back to the defaults, so for example a null
        // suffix becomes ".aac".
        this.prefix = TextUtils.isEmpty(builder.prefix) ? "voice_" : builder.prefix;
        this.suffix = TextUtils.isEmpty(builder.suffix) ? ".aac" : builder.suffix;
        this.generator = builder.generator == null ? new DefaultOutputFileNameGenerator() : builder.generator;
        // Zero or negative values become 60000, so Builder().setMaxDuration(0).build() gives
        // 60000, and -5 gives 60000 as well.
        this.maxDuration = builder.maxDuration <= 0 ? 60000 : builder.maxDuration;
    }

    public String getDirectory() {
        return directory;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public OutputFileNameGenerator getGenerator() {
        return generator;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    /**
     * Builder offers a setter only for max duration, so directory, prefix, suffix and generator
     * stay null and build() fills in the defaults.
     */
    public static class Builder {
        private String directory;
        private String prefix;
        private String suffix;
        private OutputFileNameGenerator generator;
        private long maxDuration;

        public Builder setMaxDuration(long maxDuration) {
            this.maxDuration = maxDuration;
            return this;
        }

        public RecorderOption build() {
            return new RecorderOption(this);
        }
    }
}

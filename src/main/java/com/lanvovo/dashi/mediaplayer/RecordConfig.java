package com.lanvovo.dashi.mediaplayer;

/**
 * How a voice is recorded: its longest length (milliseconds).
 */
public class RecordConfig {

    private final long maxDuration;

    private RecordConfig(Builder builder) {
        this.maxDuration = builder.maxDuration;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    /**
     * The recorder option for this config: only the longest length is taken over.
     */
    public RecorderOption toRecorderOption() {
        return new RecorderOption.Builder()
                .setMaxDuration(maxDuration)
                .build();
    }

    public static class Builder {
        private long maxDuration;

        public Builder maxDuration(long maxDuration) {
            this.maxDuration = maxDuration;
            return this;
        }

        /**
         * The caller's source flag; the recorder takes no source, so it is not kept.
         */
        public Builder source(boolean source) {
            return this;
        }

        public RecordConfig build() {
            return new RecordConfig(this);
        }
    }
}

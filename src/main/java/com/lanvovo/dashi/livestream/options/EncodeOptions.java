/*
 * Holds a hardware-encoding flag and a bitrate that can only be set through the chained Builder;
 * the private constructor copies them in, and the object offers no setters afterwards. Fields
 * never set on the builder keep the Java defaults of false and 0.
 */
package com.lanvovo.dashi.livestream.options;

public class EncodeOptions implements LiveStreamContracts.EncodeOptionsSpec {

    private boolean hardwareEnabled;
    private int bitrate;

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean getHardwareEnabled() {
        return hardwareEnabled;
    }

    public int getBitrate() {
        return bitrate;
    }

    public static class Builder {
        private boolean hardwareEnabled;
        private int bitrate;

        public Builder setHardwareEnabled(boolean hardwareEnabled) {
            this.hardwareEnabled = hardwareEnabled;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so later setter calls
         * do not change instances already built.
         */
        public EncodeOptions build() {
            return new EncodeOptions(this);
        }


    }

    private EncodeOptions(Builder builder) {
        bitrate = builder.bitrate;
        hardwareEnabled = builder.hardwareEnabled;
    }

}

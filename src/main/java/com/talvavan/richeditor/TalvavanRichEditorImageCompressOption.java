/*
 * Immutable settings for compressing an image before it is uploaded, created only through
 * Builder.create() and the setters. The constructor fills in defaults where the builder left a
 * value unset: ARGB_8888 for the bitmap config, the agent's context, and the agent's external
 * cache directory. Values set on the builder are copied as they are; quality has no range check.
 */
package com.talvavan.richeditor;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class TalvavanRichEditorImageCompressOption {

    private Context context;
    private boolean enable;
    private Bitmap.Config config;
    private int quality;
    private File cacheDir;
    private String outputName;

    /**
     * Reads every field from the builder once, so later changes to the builder do not affect an
     * option already built.
     */
    public TalvavanRichEditorImageCompressOption(Builder builder) {
        this.enable = builder.enable;
        this.config = builder.config == null ? Bitmap.Config.ARGB_8888 : builder.config;
        // The builder has no setter for cacheDir, so this always falls back. The fallback needs
        // TalvavanRichEditorAgent.init first, or it throws. It can also be null if external storage
        // is unavailable.
        this.cacheDir = builder.cacheDir == null ? TalvavanRichEditorUtil.getCacheDir() : builder.cacheDir;
        // Stays 0 when setQuality was never called.
        this.quality = builder.quality;
        // The fallback context is null if TalvavanRichEditorAgent.init has not run yet.
        this.context = builder.context == null ? TalvavanRichEditorUtil.getContext() : builder.context;
        // May be null, since the builder gives it no default.
        this.outputName = builder.outputName;
    }

    public boolean getEnable() {
        return enable;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public int getQuality() {
        return quality;
    }

    public Context getContext() {
        return context;
    }

    public String getOutputName() {
        return outputName;
    }

    public static class Builder {
        private boolean enable;
        private Bitmap.Config config;
        private int quality;
        private File cacheDir;
        private Context context;
        private String outputName;

        private Builder() {
        }

        /**
         * The builder's constructor is private, so this is the only way to obtain one; enable
         * starts false and quality 0.
         */
        public static Builder create() {
            return new Builder();
        }

        public Builder setEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder setConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }


        public Builder setOutputName(String outputName) {
            this.outputName = outputName;
            return this;
        }

        public TalvavanRichEditorImageCompressOption build() {
            return new TalvavanRichEditorImageCompressOption(this);
        }
    }
}

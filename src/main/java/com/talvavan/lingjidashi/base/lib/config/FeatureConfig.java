package com.talvavan.lingjidashi.base.lib.config;

import com.talvavan.lingjidashi.base.lib.core.AppFeatures;

/**
 * Feature switches of the live room's bars.
 */
public class FeatureConfig {

    private static final FeatureConfig INSTANCE = new FeatureConfig();

    public static FeatureConfig getInstance() {
        return INSTANCE;
    }

    public boolean isShareEnabled() {
        return !AppFeatures.isShareHidden();
    }
}

package com.lanvovo.dashi.home.banner;

import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

/**
 * Callbacks of the home banner loader.
 */
public final class BannerListeners {

    private BannerListeners() {
    }

    /**
     * Decides whether a loaded banner may be shown.
     */
    public interface BannerFilter {
        boolean isValid(BannerModel.Banner banner);
    }
}

package com.lanvovo.dashi.share.config;

import com.lanvovo.dashi.share.api.Platform;

/**
 * One entry of a share menu: the platform it shares to, with its icon and name.
 */
public class ShareItem {

    private final Platform platform;
    private final int iconRes;
    private final String name;

    public ShareItem(Platform platform, int iconRes, String name) {
        this.platform = platform;
        this.iconRes = iconRes;
        this.name = name;
    }

    public Platform getPlatform() {
        return platform;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}

/*
 * Read-only holder pairing an integer platform type with a platform name, both exposed only
 * through getters.
 */
package com.velviria.core.share.model;

/**
 * <p>Title: MMCSharePlatform.java</p>
 *
 * <p>@Description: 分享平台类</p>
 *
 */
public class MMCSharePlatform {
    private int platformType;
    private String platformName;

    public String getPlatformName() {
        return platformName;
    }

    public int getPlatformType() {
        return platformType;
    }
}

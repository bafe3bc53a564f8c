/*
 * Collects share items in insertion order for one platform. It is built through the static create
 * factory and chained addItem calls, and the getters read the result back.
 */
package com.lanvovo.dashi.share.config;

import com.lanvovo.dashi.share.api.Platform;

import java.util.ArrayList;

public class ShareMenuBuilder {

    private ArrayList<ShareItem> items;

    private Platform platform;

    private ShareMenuBuilder(Platform platform) {
        items = new ArrayList<>();
        this.platform = platform;
    }

    public static ShareMenuBuilder create(Platform platform) {
        return new ShareMenuBuilder(platform);
    }

    public ShareMenuBuilder addItem(ShareItem item) {
        this.items.add(item);
        return this;
    }

    public Platform getPlatform() {
        return platform;
    }

    /**
     * Returns the live list rather than a copy, so any change the caller makes shows up in this
     * builder.
     */
    public ArrayList<ShareItem> getItems() {
        return items;
    }

}

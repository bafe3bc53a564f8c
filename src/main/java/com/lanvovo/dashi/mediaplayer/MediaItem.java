package com.lanvovo.dashi.mediaplayer;

/**
 * One piece of media handed to a player: where it is read from.
 */
public class MediaItem {

    private final String url;

    public MediaItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

package com.lanvovo.dashi.mediaplayer;

/**
 * What a player reports to its observers: the item it plays and the status it has reached.
 */
public class PlayerEvent {

    private final MediaItem mediaItem;
    private final PlayerStatusEnum status;

    public PlayerEvent(MediaItem mediaItem, PlayerStatusEnum status) {
        this.mediaItem = mediaItem;
        this.status = status;
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }

    public PlayerStatusEnum getStatus() {
        return status;
    }
}

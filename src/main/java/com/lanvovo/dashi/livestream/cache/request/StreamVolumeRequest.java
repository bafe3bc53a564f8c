package com.lanvovo.dashi.livestream.cache.request;

/**
 * Sound level of one stream, as the engine reports it.
 */
public class StreamVolumeRequest {

    private String roomId;
    private float volume;

    public StreamVolumeRequest setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    public StreamVolumeRequest setVolume(float volume) {
        this.volume = volume;
        return this;
    }

    public float getVolume() {
        return volume;
    }
}

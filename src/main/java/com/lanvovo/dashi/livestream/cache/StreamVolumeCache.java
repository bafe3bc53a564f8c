/*
 * Builds StreamVolumeRequest values carrying a stream's volume, each taken from the inherited
 * getCached and keyed by this class's name.
 */
package com.lanvovo.dashi.livestream.cache;

import com.lanvovo.dashi.livestream.cache.request.StreamVolumeRequest;

/**
 * <p>
 * Description:
 * StreamVolumeCache.
 * </p>
 */
public class StreamVolumeCache extends BaseCache<StreamVolumeRequest> {
    @Override
    public int getMaxSize() {
        return 8;
    }

    private StreamVolumeRequest newRequest() {
        return getCached(getClass().getName());
    }

    @Override
    public StreamVolumeRequest createRequest() {
        return new StreamVolumeRequest();
    }

    /**
     * The stream id goes into the room id field, and the volume float is stored without clamping.
     */
    public StreamVolumeRequest buildWithVolume(String streamId, float volume) {
        return newRequest().setRoomId(streamId).setVolume(volume);
    }
}

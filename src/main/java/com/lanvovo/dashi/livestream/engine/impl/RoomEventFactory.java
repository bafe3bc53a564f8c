package com.lanvovo.dashi.livestream.engine.impl;

import com.lanvovo.dashi.livestream.event.RoomEvent;

/**
 * Builds the publisher events the engine reports on subscribeAudioRoomEvents.
 */
class RoomEventFactory {

    RoomEvent createQualityEvent(String streamId, String userId, String roomId, int rtt, int packetLossLevel) {
        return new RoomEvent(RoomEvent.TYPE_QUALITY, streamId, userId, roomId).setRtt(rtt).setPacketLossLevel(packetLossLevel);
    }

    RoomEvent createStateEvent(String streamId, String userId, String roomId, String extra) {
        return new RoomEvent(RoomEvent.TYPE_STATE, streamId, userId, roomId).setExtra(extra);
    }

    RoomEvent createErrorEvent(String streamId, String userId, String roomId) {
        return new RoomEvent(RoomEvent.TYPE_ERROR, streamId, userId, roomId);
    }

    RoomEvent createPublishEvent(String streamId, String userId, String roomId) {
        return new RoomEvent(RoomEvent.TYPE_PUBLISH, streamId, userId, roomId);
    }
}

package com.lanvovo.dashi.livestream.event;

/**
 * An event of the own published stream: its quality (round trip time, packet loss level), a state
 * change, a publishing error, or a successful restart of publishing.
 */
public class RoomEvent {

    public static final int TYPE_QUALITY = 1;
    public static final int TYPE_STATE = 2;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_PUBLISH = 4;

    private int type;
    private String streamId;
    private String userId;
    private String roomId;
    private int rtt;
    private int packetLossLevel;
    private String extra;

    public RoomEvent(int type, String streamId, String userId, String roomId) {
        this.type = type;
        this.streamId = streamId;
        this.userId = userId;
        this.roomId = roomId;
    }

    public int getType() {
        return type;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getRtt() {
        return rtt;
    }

    public RoomEvent setRtt(int rtt) {
        this.rtt = rtt;
        return this;
    }

    public int getPacketLossLevel() {
        return packetLossLevel;
    }

    public RoomEvent setPacketLossLevel(int packetLossLevel) {
        this.packetLossLevel = packetLossLevel;
        return this;
    }

    public String getExtra() {
        return extra;
    }

    public RoomEvent setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public boolean isError() {
        return type == TYPE_ERROR;
    }
}

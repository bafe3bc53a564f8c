package com.lanvovo.dashi.livestream.options;

/**
 * Options of joining a room with the ZEGO audio room engine: the room, and how mic, camera,
 * speaker and the built-in speaker start.
 */
public class ZegoJoinRoomOptions implements JoinRoomOptions {

    private final String roomId;
    private final boolean audioEnabled;
    private final boolean videoEnabled;
    private final boolean speakerEnabled;
    private final boolean builtInSpeakerOn;

    public ZegoJoinRoomOptions(String roomId, boolean audioEnabled, boolean videoEnabled, boolean speakerEnabled, boolean builtInSpeakerOn) {
        this.roomId = roomId;
        this.audioEnabled = audioEnabled;
        this.videoEnabled = videoEnabled;
        this.speakerEnabled = speakerEnabled;
        this.builtInSpeakerOn = builtInSpeakerOn;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    public boolean getAudioEnabled() {
        return audioEnabled;
    }

    public boolean getVideoEnabled() {
        return videoEnabled;
    }

    public boolean getSpeakerEnabled() {
        return speakerEnabled;
    }

    public boolean getBuiltInSpeakerOn() {
        return builtInSpeakerOn;
    }
}

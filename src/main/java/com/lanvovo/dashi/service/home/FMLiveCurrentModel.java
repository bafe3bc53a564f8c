package com.lanvovo.dashi.service.home;

/**
 * The current live when it is an FM programme: type and audio id say which programme to reopen.
 */
public class FMLiveCurrentModel extends LiveCurrentModel {
    private String type;
    private String audioId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }
}

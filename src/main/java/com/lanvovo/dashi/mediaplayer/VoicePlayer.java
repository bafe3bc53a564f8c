package com.lanvovo.dashi.mediaplayer;

/**
 * A chat page's handle on the voice session it plays messages through.
 */
public class VoicePlayer {

    private final AudioSession session;

    public VoicePlayer(AudioSession session) {
        this.session = session;
    }

    /**
     * The session that plays the voices and maps each task back to its address.
     */
    public AudioSession getVoiceManager() {
        return session;
    }
}

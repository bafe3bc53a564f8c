package com.lanvovo.dashi.livestream.event;

/**
 * A change of the audio/video engine's own state; for now only that the engine stopped.
 */
public class AudioAVEngineInfo {

    private boolean avEngineStop;

    public boolean isAvEngineStop() {
        return avEngineStop;
    }

    public AudioAVEngineInfo setAvEngineStop(boolean avEngineStop) {
        this.avEngineStop = avEngineStop;
        return this;
    }
}

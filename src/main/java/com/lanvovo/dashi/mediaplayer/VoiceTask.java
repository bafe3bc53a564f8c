package com.lanvovo.dashi.mediaplayer;

/**
 * One voice message handed to the voice player: the address it is played from. The player's
 * events carry the task, so observers can tell which message they are about.
 */
public class VoiceTask extends MediaItem {

    public VoiceTask(String url) {
        super(url);
    }
}

package com.lanvovo.dashi.livestream.options;

/**
 * The kinds of options the live-stream engine is configured with.
 */
public interface LiveStreamContracts {

    /** Options of a live stream: audio/video, scenario, token. */
    interface LiveOptions {
    }

    /** Options of the stream encoder: hardware encoding and bitrate. */
    interface EncodeOptionsSpec {
    }
}

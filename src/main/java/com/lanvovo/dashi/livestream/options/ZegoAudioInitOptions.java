package com.lanvovo.dashi.livestream.options;

/**
 * Initialisation options of the ZEGO audio room engine: app id, app sign and debug mode.
 */
public class ZegoAudioInitOptions implements InitOptions {

    private final long appId;
    private final String appSign;
    private final boolean debug;

    public ZegoAudioInitOptions(long appId, String appSign, boolean debug) {
        this.appId = appId;
        this.appSign = appSign;
        this.debug = debug;
    }

    public long getAppId() {
        return appId;
    }

    public String getAppSign() {
        return appSign;
    }

    public boolean getDebug() {
        return debug;
    }
}

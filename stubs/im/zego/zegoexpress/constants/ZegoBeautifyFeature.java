// Stand-in for the ZEGO Express SDK (im.zego:express-audio/-video, not served by Maven), a streaming
// server client - plain stand-in: beauty features, as bit flags.
package im.zego.zegoexpress.constants;

public enum ZegoBeautifyFeature {
    NONE(0), POLISH(1), WHITEN(2), SKIN_WHITEN(4), SHARPEN(8);

    private final int value;

    ZegoBeautifyFeature(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}

// Stand-in for the ZEGO Express SDK (im.zego:express-audio/-video, not served by Maven), a streaming
// server client - plain stand-in: where a stream is published.
package im.zego.zegoexpress.entity;

public class ZegoPublisherConfig {
    public String roomID = "";
}

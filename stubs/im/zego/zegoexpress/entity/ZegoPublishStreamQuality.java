// Stand-in for the ZEGO Express SDK (im.zego:express-audio/-video, not served by Maven), a streaming
// server client - plain stand-in: the quality of a published stream.
package im.zego.zegoexpress.entity;

public class ZegoPublishStreamQuality {
    public int rtt;
    public double packetLostRate;
    public double audioSendFPS;
    public double audioKBPS;
}

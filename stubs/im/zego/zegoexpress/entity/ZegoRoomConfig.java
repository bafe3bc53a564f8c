// Stand-in for the ZEGO Express SDK (im.zego:express-audio/-video, not served by Maven), a streaming
// server client - plain stand-in: how a room is joined.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public int maxMemberCount;
    public boolean isUserStatusNotify;
    public String token = "";
}

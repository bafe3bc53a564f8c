// Stand-in for the ZEGO Express SDK (im.zego:express-audio/-video, not served by Maven), a streaming
// server client - plain stand-in: one room extra-info entry.
package im.zego.zegoexpress.entity;

public class ZegoRoomExtraInfo {
    public String key;
    public String value;
    public ZegoUser updateUser;
    public long updateTime;
}

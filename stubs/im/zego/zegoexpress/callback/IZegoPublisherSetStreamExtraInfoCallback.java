// Stand-in for the ZEGO Express SDK (im.zego:express-audio/-video, not served by Maven), a streaming
// server client - plain stand-in: told when stream extra info is
// set.
package im.zego.zegoexpress.callback;

public interface IZegoPublisherSetStreamExtraInfoCallback {
    void onPublisherSetStreamExtraInfoResult(int errorCode);
}

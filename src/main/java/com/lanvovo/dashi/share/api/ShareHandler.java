package com.lanvovo.dashi.share.api;

import android.app.Activity;

import com.lanvovo.dashi.share.callback.PlatformCallback;

/**
 * Platform-level sharing. share and shareAsync report through a PlatformCallback, not the
 * ShareCallback used by the content-sharing interfaces.
 */
public interface ShareHandler {
    /**
     * 分享
     * @param activity activity
     * @param platform platform
     * @param callback callback
     */
    void share(
        Activity activity,
        Platform platform,
        PlatformCallback callback);

    /**
     * @param activity activity
     * @param platform platform
     * @param callback callback
     */
    void shareAsync(
        Activity activity,
        Platform platform,
        PlatformCallback callback);

    /**
     * 是否可以分享
     *
     * @param activity activity
     * @param platform platform
     * @return boolean
     */
    boolean canShare(Activity activity, Platform platform);
}

package com.lanvovo.dashi.share.callback;

import com.lanvovo.dashi.share.api.Platform;

/**
 * The outcome of sharing one piece of content to a platform.
 */
public interface ShareCallback {

    void onShareComplete(Platform platform);

    void onShareError(Platform platform, Throwable throwable);
}

/*
 * Combines the batch and single-item share contracts into one type, and adds a plain-text share
 * and a hook that receives forwarded activity results.
 */
package com.lanvovo.dashi.share.api;

import android.app.Activity;

import com.lanvovo.dashi.share.callback.ShareCallback;
import android.content.Intent;

public interface ShareMultiContentHandler extends ShareBatchHandler, ShareContentHandler {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void sharePlainText(
            Activity activity,
            String text,
            Platform platform,
            ShareCallback callback);
}

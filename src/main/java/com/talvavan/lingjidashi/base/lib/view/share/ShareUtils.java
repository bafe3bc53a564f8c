package com.talvavan.lingjidashi.base.lib.view.share;

import android.content.Intent;

/**
 * Hands a page's activity results to the share flow that is waiting for one (a platform's share
 * screen answers through the page that opened it).
 */
public final class ShareUtils {

    public interface ResultHandler {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private static ResultHandler resultHandler;

    private ShareUtils() {
    }

    /**
     * The share flow waiting for a result; null when none is.
     */
    public static void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = resultHandler;
        if (handler != null) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }
}

package com.talvavan.lingjidashi.base.lib.view.share;

import android.app.Activity;

import com.lanvovo.dashi.share.ShareManager;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.callback.ShareCallback;

/**
 * Shares a WeChat mini program card. Without the WeChat SDK the card goes to WeChat as its web
 * page (webUrl) with the card's title, text and image; the mini program's id and path are not
 * used then.
 */
public final class ShareUtil {

    private ShareUtil() {
    }

    public static void shareMiniProgram(Activity activity, String miniProgramId, String path, String webUrl,
                                        String title, String desc, String image) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ShareManager.getInstance().shareContent(activity, title, desc, webUrl, image, Platform.WE_CHAT,
                new ShareCallback() {
                    @Override
                    public void onShareComplete(Platform platform) {
                    }

                    @Override
                    public void onShareError(Platform platform, Throwable throwable) {
                    }
                });
    }
}

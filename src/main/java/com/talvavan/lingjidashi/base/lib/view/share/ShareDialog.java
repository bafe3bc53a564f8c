package com.talvavan.lingjidashi.base.lib.view.share;

import android.app.Activity;
import android.app.AlertDialog;

import com.lanvovo.dashi.share.ShareManager;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.callback.ShareCallback;
import com.talvavan.lingjidashi.base.R;

/**
 * Lets the user pick a platform (WeChat, QQ, Weibo) and shares the link there; the listener hears
 * the platform once its app took the share.
 */
public final class ShareDialog {

    private static final Platform[] PLATFORMS = {Platform.WE_CHAT, Platform.QQ, Platform.WEIBO};

    private ShareDialog() {
    }

    public static void show(Activity activity, String url, String summary, String title, String cover,
                            String miniProgramPath, ShareOptions.Extra extra, OnShareListener listener) {
        ShareOptions options = new ShareOptions();
        options.setUrl(url);
        options.setSummary(summary);
        options.setTitle(title);
        options.setCover(cover);
        options.setMiniProgramPath(miniProgramPath);
        options.setExtra(extra);
        show(activity, options, listener);
    }

    public static void show(final Activity activity, final ShareOptions options, final OnShareListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String[] names = {
                activity.getString(R.string.base_share_we_chat),
                activity.getString(R.string.base_share_qq),
                activity.getString(R.string.base_share_weibo)};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.base_share_title)
                .setItems(names, (dialog, which) -> {
                    dialog.dismiss();
                    ShareManager.getInstance().shareContent(activity, options.getTitle(), options.getSummary(),
                            options.getUrl(), options.getCover(), PLATFORMS[which], new ShareCallback() {
                                @Override
                                public void onShareComplete(Platform platform) {
                                    if (listener != null) {
                                        listener.onShare(platform);
                                    }
                                }

                                @Override
                                public void onShareError(Platform platform, Throwable throwable) {
                                }
                            });
                })
                .show();
    }
}

package com.lanvovo.dashi.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.callback.ShareCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import oms.mmc.util.MMCUtil;

/**
 * Shares a link, a text or a picture to WeChat, QQ or Weibo by handing it to the platform's app
 * (a send intent). The callback hears that the app took it, or why it could not (app missing).
 */
public class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    private ShareManager() {
    }

    /**
     * Shares a programme page: its title, introduction and link (the cover is the page's own).
     */
    public void share(Activity activity, String cover, String introduce, String url, String title,
                      Platform platform, ShareCallback callback) {
        shareContent(activity, title, introduce, url, cover, platform, callback);
    }

    /**
     * Shares a link with its title and description.
     */
    public void shareContent(Activity activity, String title, String content, String targetUrl, String imageUrl,
                             Platform platform, ShareCallback callback) {
        StringBuilder text = new StringBuilder();
        appendLine(text, title);
        appendLine(text, content);
        appendLine(text, targetUrl);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        send(activity, intent, platform, callback);
    }

    /**
     * Shares a picture (written to the cache first, then handed over through the file provider).
     */
    public void shareImage(Activity activity, Bitmap image, Platform platform, ShareCallback callback) {
        File file = new File(activity.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            if (callback != null) {
                callback.onShareError(platform, e);
            }
            return;
        }
        Uri uri = MMCUtil.getUriForFile(activity, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send(activity, intent, platform, callback);
    }

    private static void appendLine(StringBuilder text, String line) {
        if (!TextUtils.isEmpty(line)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line);
        }
    }

    private static void send(Activity activity, Intent intent, Platform platform, ShareCallback callback) {
        intent.setPackage(packageOf(platform));
        try {
            activity.startActivity(intent);
            if (callback != null) {
                callback.onShareComplete(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onShareError(platform, e);
            }
        }
    }

    private static String packageOf(Platform platform) {
        switch (platform) {
            case QQ:
                return "com.tencent.mobileqq";
            case WEIBO:
                return "com.sina.weibo";
            case WE_CHAT:
            default:
                return "com.tencent.mm";
        }
    }
}

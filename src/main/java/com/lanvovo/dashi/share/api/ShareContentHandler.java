package com.lanvovo.dashi.share.api;

import android.app.Activity;

import com.lanvovo.dashi.share.callback.ShareCallback;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Single-item sharing to one platform, reported through a ShareCallback. Every method except
 * shareText takes the content plus an optional title, description and preview image URL.
 * shareResource takes a resource id instead of a File, and shareBitmap takes both a Bitmap and an
 * imageUrl.
 */
public interface ShareContentHandler {
    /**
     * 分享文本
     *  @param activity activity
     * @param text text
     * @param platform platform
     * @param callback callback
     */
    void shareText(
        Activity activity,
        String text,
        Platform platform,
        ShareCallback callback);

    /**
     * 分享网页
     * <p>
     * 分享内容包含：图片，标题，描述，链接
     *  @param activity activity
     * @param title title
     * @param description description
     * @param url url
     * @param imageUrl imageUrl
     * @param platform platform
     * @param callback callback
     */
    void shareWebPage(
        Activity activity,
        String title,
        String description,
        String url,
        String imageUrl,
        Platform platform,
        ShareCallback callback
        );

    /**
     * 分享一个文件
     * <p>
     * 分享内容包含：图片，标题，描述，文件
     *  @param activity activity
     * @param title title
     * @param description description
     * @param file file
     * @param imageUrl imageUrl
     * @param platform platform
     * @param callback callback
     */
    void shareFile(
        Activity activity,
        String title,
        String description,
        File file,
        String imageUrl,
        Platform platform,
        ShareCallback callback);

    /**
     * 分享资源文件，本地文件
     * <p>
     * 分享内容包含：图片，标题，描述，文件
     *  @param activity activity
     * @param title title
     * @param description description
     * @param fileResId fileResId
     * @param imageUrl imageUrl
     * @param platform platform
     * @param callback callback
     */
    void shareResource(
        Activity activity,
        String title,
        String description,
        int fileResId,
        String imageUrl,
        Platform platform,
        ShareCallback callback);

    /**
     * 分享图片
     *
     * @param activity
     * @param title
     * @param description
     * @param bitmap
     * @param imageUrl
     * @param platform
     * @param callback
     */
    void shareBitmap(
        Activity activity,
        String title,
        String description,
        Bitmap bitmap,
        String imageUrl,
        Platform platform,
        ShareCallback callback);
}

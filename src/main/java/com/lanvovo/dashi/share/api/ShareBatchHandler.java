package com.lanvovo.dashi.share.api;

import android.app.Activity;

import com.lanvovo.dashi.share.callback.ShareCallback;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Batch and single-item sharing. Java requires a varargs parameter to come last, so the plural
 * methods take callback and title before the content. The single-item methods put the content
 * first. A plural method can also be called with no items at all.
 */
public interface ShareBatchHandler {
    /**
     * 分享文本
     *  @param activity activity
     * @param text text
     * @param platform platform
     * @param callback callback
     */
    void shareSingleText(
        Activity activity,
        String text,
        Platform platform,
        ShareCallback callback);

    /**
     * 分享多个文本
     * @param activity
     * @param platform
     * @param callback
     * @param title
     * @param texts
     */
    void shareTexts(
        Activity activity,
        Platform platform,
        ShareCallback callback,
        String title,
        String... texts);

    /**
     * 分享多个文件
     * @param activity activity
     * @param platform platform
     * @param callback callback
     * @param title title
     * @param files files
     */
    void shareFiles(
        Activity activity,
        Platform platform,
        ShareCallback callback,
        String title,
        File... files);

    /**
     * 分享资源文件，多个
     *  @param activity activity
     * @param platform platform
     * @param callback callback
     * @param title title
     * @param fileResIds fileResIds
     */
    void shareResources(
        Activity activity, Platform platform, ShareCallback callback, String title, int... fileResIds);


    /**
     * 分享多个图片
     *  @param activity activity
     * @param platform platform
     * @param callback callback
     * @param title title
     * @param bitmaps bitmaps
     */
    void shareBitmaps(
        Activity activity, Platform platform, ShareCallback callback, String title, Bitmap... bitmaps);

    /**
     * 分享一个文件
     *  @param activity activity
     * @param file      file
     * @param platform  platform
     * @param callback  callback
     */
    void shareSingleFile(
        Activity activity,
        File file,
        Platform platform,
        ShareCallback callback);

    /**
     * 分享单个资源文件
     *  @param activity activity
     * @param fileResId fileResId
     * @param platform platform
     * @param callback callback
     */
    void shareSingleResource(
        Activity activity,
        int fileResId,
        Platform platform,
        ShareCallback callback);

    /**
     * 分享单个图片
     *  @param activity activity
     * @param bitmap bitmap
     * @param platform platform
     * @param callback callback
     */
    void shareSingleBitmap(
        Activity activity,
        Bitmap bitmap,
        Platform platform,
        ShareCallback callback);
}

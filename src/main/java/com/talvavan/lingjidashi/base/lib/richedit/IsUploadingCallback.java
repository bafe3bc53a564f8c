/*
 * Turns a string result from the editor page into a boolean and hands it to onUploadingResult.
 */
package com.talvavan.lingjidashi.base.lib.richedit;

import android.text.TextUtils;

import com.talvavan.richeditor.ITalvavanRichEditor;

/**
 * 到页面检查是否有图片正在上传时回调
 */
public abstract class IsUploadingCallback implements ITalvavanRichEditor.OnMethodResultCallback {
    @Override
    public void onMethodResult(String data) {
        // Null or empty data counts as not uploading. Otherwise Boolean.valueOf gives true only
        // for "true" in any case, so "TRUE" is true while "1" or "yes" is false.
        boolean isUploading = false;
        try {
            if (!TextUtils.isEmpty(data)) {
                isUploading = Boolean.valueOf(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        onUploadingResult(isUploading);
    }

    /**
     * 是否有正在上传的图片
     *
     * @param isUploading true 有正在上传的图片， false 没有正在上传的图片
     */
    protected abstract void onUploadingResult(boolean isUploading);
}

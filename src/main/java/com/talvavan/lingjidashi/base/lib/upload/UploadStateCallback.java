package com.talvavan.lingjidashi.base.lib.upload;

import com.talvavan.lingjidashi.base.lib.richedit.IsUploadingCallback;

/**
 * Answers whether the editor page still uploads a picture.
 */
public abstract class UploadStateCallback extends IsUploadingCallback {

    @Override
    protected void onUploadingResult(boolean isUploading) {
        onUploadState(isUploading);
    }

    /**
     * @param isUploading true while a picture is still uploading
     */
    protected abstract void onUploadState(boolean isUploading);
}

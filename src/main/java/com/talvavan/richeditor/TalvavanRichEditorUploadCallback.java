/*
 * Events reported while an image is uploaded, most of them keyed by an opaque tag object that lets
 * the caller tell concurrent uploads apart. Progress comes from the OkGo library's model.
 */
package com.talvavan.richeditor;

import com.lzy.okgo.model.Progress;

import java.io.File;

public interface TalvavanRichEditorUploadCallback {
    void onUploadStart(Object tag);

    void onFileReady(File file);

    void onUploadSuccess(Object tag);

    void onUploadProgress(Object tag, Progress progress, float percent);

    void onUploadResponse(Object tag, String response);

    void onUploadError(Object tag, Throwable throwable);
}

/*
 * Adds notifications for the compression stages to the upload events, each keyed by the path of
 * the image being compressed.
 */
package com.talvavan.richeditor;

public interface TalvavanRichEditorImageCompressCallback extends TalvavanRichEditorUploadCallback {
    void onCompressStart(String filePath);

    void onCompressing();

    void onCompressSuccess(String filePath);

    void onCompressFailed(String filePath);

    void onCompressFinish(String filePath,boolean isSuccess);
}

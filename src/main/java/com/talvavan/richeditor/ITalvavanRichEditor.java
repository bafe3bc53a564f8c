/*
 * Declares what a WebView-based rich text editor offers: formatting commands, setting and reading
 * the HTML content, inserting and uploading images, and listeners for initial load, heading size
 * changes and cursor formatting state. TalvavanRichEditorImpl carries out the commands by running
 * JavaScript in the page it loads.
 */
package com.talvavan.richeditor;

import android.webkit.WebView;

public interface ITalvavanRichEditor {

    void setTitleSize(TitleSizeEnum titleSize);

    void setPlaceholder(String placeholder);

    void insertHr();

    void deleteLine();

    void bold2();

    void italic2();

    void underline();

    void setValue2(String html);

    void getValueWithId(int resId, OnMethodResultCallback callback);

    /**
     * In TalvavanRichEditorImpl the HTML is delivered to the callback, not returned, because the
     * page is queried asynchronously.
     */
    void getValue2(OnMethodResultCallback callback);

    /**
     * TalvavanRichEditorImpl issues one insert call per path, in the order given, so no paths
     * means nothing happens.
     */
    void insertImage2(String... urls);

    void bindWebView(WebView webView);

    void destroy();

    void setAfterInitialLoadListener(AfterInitialLoadListener listener);

    void setOnTitleSizeChangeListener(OnTitleSizeChangeListener listener);

    void setOnCursorMoveListener(OnCursorMoveListener listener);

    void uploadImage(TalvavanRichEditorUploadOption uploadOption, TalvavanRichEditorImageCompressOption compressOption, TalvavanRichEditorImageCompressCallback imageCompressCallback);

    interface OnTitleSizeChangeListener {
        void onTitleSizeChange(TitleSizeEnum oldSize, TitleSizeEnum newSize, boolean isJsAction);
    }

    interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    interface OnMethodResultCallback {
        void onMethodResult(String result);
    }

    /**
     * In TalvavanRichEditorImpl a flag missing from the status url reads as false, and
     * currentHeading is null when absent.
     */
    interface OnCursorMoveListener {
        void onCursorMove(boolean isBold, boolean isItalic, boolean isUnderline, boolean isDeleteline, String currentHeading);
    }
}

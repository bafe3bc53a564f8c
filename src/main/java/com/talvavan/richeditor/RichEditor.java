package com.talvavan.richeditor;

import com.talvavan.lingjidashi.base.lib.richedit.IsUploadingCallback;

/**
 * The editor a {@link TalvavanRichEditorWebView} runs: the page's script commands as toggles, and
 * the content read back as html or as plain text.
 */
public class RichEditor extends TalvavanRichEditorImpl {

    public void toggleBold() {
        bold2();
    }

    public void toggleItalic() {
        italic2();
    }

    public void toggleStrikeThrough() {
        deleteLine();
    }

    /**
     * The content as html; an empty editor gives "".
     */
    public void getHtml(final HtmlCallback callback) {
        getValue2(new OnMethodResultCallback() {
            @Override
            public void onMethodResult(String result) {
                callback.onHtml(result);
            }
        });
    }

    /**
     * The content as plain text, cut to maxLength characters when maxLength is above 0.
     */
    public void getText(final int maxLength, final TextCallback callback) {
        runJsWhenReady("javascript:getText();", new OnMethodResultCallback() {
            @Override
            public void onMethodResult(String result) {
                if (maxLength > 0 && result != null && result.length() > maxLength) {
                    result = result.substring(0, maxLength);
                }
                callback.onText(result);
            }
        });
    }

    /**
     * Asks the page whether a picture is still uploading (its isUpload variable).
     */
    public void checkUploading(IsUploadingCallback callback) {
        String jsCode = supportsEvaluateJavascript() ? "javascript:isUpload;" : "javascript:alert(isUpload);";
        runJsWhenReady(jsCode, callback);
    }

    public interface HtmlCallback {
        void onHtml(String html);
    }

    public interface TextCallback {
        void onText(String text);
    }
}

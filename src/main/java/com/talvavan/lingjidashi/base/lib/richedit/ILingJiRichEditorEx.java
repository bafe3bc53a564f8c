/*
 * Extends the rich editor interface with forwarding of activity results to the editor and an
 * asynchronous check for images that are still uploading.
 */
package com.talvavan.lingjidashi.base.lib.richedit;

import android.content.Intent;

import com.talvavan.richeditor.ITalvavanRichEditor;

public interface ILingJiRichEditorEx extends ITalvavanRichEditor {
    /**
     * 编辑器对WebChromeClient进行了重写，所以在onActivityResult回调时也需要处理回调。
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 检查是否有图片正在上传
     */
    void checkUploading(IsUploadingCallback callback);
}

package com.talvavan.richeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that loads the editor page and runs its commands through {@link #getEditor()}. It must
 * be created with an Activity context (the editor binds to the activity).
 */
public class TalvavanRichEditorWebView extends WebView {

    private final RichEditor editor = new RichEditor();

    public TalvavanRichEditorWebView(Context context) {
        this(context, null);
    }

    public TalvavanRichEditorWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editor.bindWebView(this);
    }

    public RichEditor getEditor() {
        return editor;
    }
}

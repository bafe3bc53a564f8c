/*
 * Process-wide singleton holding the application context, the editor implementation and an
 * intercept callback. init must run before the getters return anything but null, and
 * TalvavanRichEditorUtil reads its context from here.
 */
package com.talvavan.richeditor;

import android.content.Context;

public class TalvavanRichEditorAgent {
    private Context context;
    private ITalvavanRichEditor editor;
    private Callback callback;

    private TalvavanRichEditorAgent() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, which gives lazy, thread-safe
     * creation without locking.
     */
    private static final class SingleHolder {
        private static final TalvavanRichEditorAgent INSTANCE = new TalvavanRichEditorAgent();
    }

    public static TalvavanRichEditorAgent getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * Falls back to {@link TalvavanRichEditorImpl} when no editor is given.
     */
    public void init(Context context, ITalvavanRichEditor editor, Callback callback) {
        // Keeps the application context, not the caller's, so an activity passed in is not held
        // for the life of the singleton.
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.editor = editor == null ? new TalvavanRichEditorImpl() : editor;
    }

    public Context getContext() {
        return context;
    }

    public ITalvavanRichEditor getEditor() {
        return editor;
    }

    public Callback getCallback() {
        return callback;
    }

    public interface Callback {

        boolean shouldIntercept();
    }
}

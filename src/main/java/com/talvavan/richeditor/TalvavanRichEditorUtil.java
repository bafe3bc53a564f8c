/*
 * Static shortcuts that read the context and cache directory from the TalvavanRichEditorAgent
 * singleton.
 */
package com.talvavan.richeditor;

import android.content.Context;

import java.io.File;

public class TalvavanRichEditorUtil {

    public static Context getContext() {
        // Returns null until TalvavanRichEditorAgent.init has run.
        return TalvavanRichEditorAgent.getInstance().getContext();
    }

    /**
     * Throws NullPointerException before TalvavanRichEditorAgent.init, because the context is
     * still null then. Android returns null here when external storage is unavailable.
     */
    public static File getCacheDir() {
        return TalvavanRichEditorAgent.getInstance().getContext().getExternalCacheDir();
    }
}

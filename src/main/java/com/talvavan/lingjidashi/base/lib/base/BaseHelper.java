package com.talvavan.lingjidashi.base.lib.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * The text the user copied before opening the app (a shared command such as "#TZ...#"), which the
 * home page looks at once it shows.
 */
public final class BaseHelper {

    private BaseHelper() {
    }

    /**
     * The text on the clipboard; "" when there is none.
     */
    public static String getPendingText() {
        ClipboardManager manager = clipboard();
        if (manager == null || !manager.hasPrimaryClip() || manager.getPrimaryClip() == null
                || manager.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        CharSequence text = manager.getPrimaryClip().getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    /**
     * The pending text was taken up: the clipboard holds the given text in its place ("" for
     * none), so the same command isn't offered again.
     */
    public static void hideTip(String text) {
        ClipboardManager manager = clipboard();
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text == null ? "" : text));
        }
    }

    private static ClipboardManager clipboard() {
        Context context = ContextProvider.get().getContext();
        return context == null ? null : (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}

package com.talvavan.lingjidashi.base.lib.helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.talvavan.lingjidashi.base.lib.utils.SoftKeyBoardUtil;

/**
 * What a page does before it jumps to another page from a dialog or a card: the soft keyboard of
 * the page is closed so it doesn't stay over the next page.
 */
public final class JumpHelper {

    private JumpHelper() {
    }

    public static void beforeJump(Context context) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            SoftKeyBoardUtil.hideSoftInput(focus);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

package com.talvavan.lingjidashi.base.lib.utils.statusbar;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;

/**
 * Another name the pages use for {@link StatusBarUtil}, plus the name they use for its light
 * mode.
 */
public class StatusBarModeHelper extends StatusBarUtil {

    /** Dark status-bar icons for the light pages. */
    public static void applyMode(Activity activity) {
        setLightMode(activity);
    }
}

package com.talvavan.lingjidashi.base.lib.constant;

import android.content.Context;

/**
 * How the login pages ask for the privacy consent.
 */
public class PrivacyUtils {

    /**
     * Whether the login page shows the consent check box that the user must tick before logging
     * in; the phone login always shows it, and so do the other login pages.
     */
    public static boolean isCheckBoxShown(Context context) {
        return true;
    }
}

package com.talvavan.lingjidashi.base.lib.constant;

import android.content.Context;

/**
 * The privacy rules of the login pages: the user agreement and privacy policy box must be ticked
 * before logging in while it is shown (PrivacyUtils).
 */
public final class PrivacyConstant {

    private PrivacyConstant() {
    }

    public static boolean isPrivacyCheckRequired(Context context) {
        return PrivacyUtils.isCheckBoxShown(context);
    }
}

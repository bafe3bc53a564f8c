package com.talvavan.lingjidashi.base.lib.base;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

/**
 * Reports the user's consent to the privacy protocol to the statistics service.
 */
public class BaseTracker {

    public static void report() {
        EventTracker.onEvent("privacy_agreement_agree", "隐私协议_同意");
    }
}

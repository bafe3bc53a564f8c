package com.lanvovo.dashi.fm;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

/**
 * Statistics of the FM module.
 */
public class Statistics {

    /**
     * A divination subject was opened from the category page; the label is the subject name.
     */
    public static void recordEvent(String name) {
        EventTracker.onEvent("fm_calculate_subject_click", name);
    }
}

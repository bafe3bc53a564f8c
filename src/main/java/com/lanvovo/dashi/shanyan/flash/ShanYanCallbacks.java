package com.lanvovo.dashi.shanyan.flash;

/**
 * Callbacks of the one-key login pages that ShanYanDialogConfigs builds.
 */
public class ShanYanCallbacks {

    /**
     * The "other way to log in" link of the one-key page was tapped.
     */
    public interface OneKeyCallback {
        void onOtherWayClick();
    }
}

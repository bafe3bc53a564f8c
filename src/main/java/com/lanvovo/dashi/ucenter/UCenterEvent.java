package com.lanvovo.dashi.ucenter;

/**
 * Statistics of the dynamic comment input.
 */
public class UCenterEvent {

    public static void onInputSend() {
        UcenterNavigator.track("ucenter_input_send", null);
    }
}

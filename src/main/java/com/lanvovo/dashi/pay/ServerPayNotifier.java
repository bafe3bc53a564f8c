package com.lanvovo.dashi.pay;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;

/**
 * Tells the app the result of a service paid in a live room: posts "action_payment_event"
 * ("success" or "fail") on the RxBus, which the room page answers by refreshing its live state.
 */
public class ServerPayNotifier {

    public static final String ACTION_PAYMENT_EVENT = "action_payment_event";

    private final Context context;

    public ServerPayNotifier(Context context) {
        this.context = context;
    }

    public void notifyResult(boolean success) {
        RxBus.getDefault().post(ACTION_PAYMENT_EVENT, success ? "success" : "fail");
    }
}

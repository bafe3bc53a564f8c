package oms.mmc.pay;

import android.content.Context;

import oms.mmc.tools.Umeng;

/**
 * Statistics events of the pay flow.
 */
public class UmengKey {

    public static final String EVENT_PAY = "mmc_pay";
    public static final String EVENT_ORDER = "mmc_pay_order";

    /**
     * A pay event; the text says what happened.
     */
    public static void onEvent(Context context, String label) {
        Umeng.onEvent(context, EVENT_PAY, label);
    }

    public static void onOrderStatus(Context context, String label) {
        Umeng.onEvent(context, EVENT_ORDER, label);
    }

    public static void onOrderRequest(Context context) {
        Umeng.onEvent(context, EVENT_ORDER, "request");
    }

    public static void onOrderSuccess(Context context) {
        Umeng.onEvent(context, EVENT_ORDER, "success");
    }

    public static void onOrderFailure(Context context) {
        Umeng.onEvent(context, EVENT_ORDER, "failure");
    }
}

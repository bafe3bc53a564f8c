package com.lanvovo.dashi.answer;

import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;

/**
 * Tells the listeners on the bus that a question message of a chat page was sent.
 */
public final class AskSendNotifier {

    public static final String ACTION_ASK_SENT = "action_ask_msg_sent";

    private AskSendNotifier() {
    }

    public static void notifySent() {
        RxBus.getDefault().post(ACTION_ASK_SENT, true);
    }
}

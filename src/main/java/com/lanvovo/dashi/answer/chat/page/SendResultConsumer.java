/*
 * Reacts to a boolean send result for the chat page: false shows the send-failure toast on the
 * page's activity, and true calls AskSendNotifier.notifySent instead.
 */
package com.lanvovo.dashi.answer.chat.page;

import io.reactivex.functions.Consumer;

import com.lanvovo.dashi.answer.AskSendNotifier;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
class SendResultConsumer implements Consumer<Boolean> {

    final AskChatPage chatPage;

    @Override
    public void accept(Boolean flag) throws Exception {
        // Unboxing means a null flag throws NullPointerException here rather than taking either
        // branch.
        if (!flag) {
            ToastUtil.show(chatPage.getActivity(), R.string.answer_ask_send_fail);
        } else {
            AskSendNotifier.notifySent();
        }
    }

    SendResultConsumer(AskChatPage chatPage) {
        this.chatPage = chatPage;
    }
}

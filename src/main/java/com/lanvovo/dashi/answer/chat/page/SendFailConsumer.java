/*
 * Shows the ask-send failure toast on the chat page's activity whenever the subscribed stream
 * reports an error; the throwable's content is ignored.
 */
package com.lanvovo.dashi.answer.chat.page;

import io.reactivex.functions.Consumer;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
class SendFailConsumer implements Consumer<Throwable> {

    final AskChatPage chatPage;

    SendFailConsumer(AskChatPage chatPage) {
        this.chatPage = chatPage;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ToastUtil.show(chatPage.getActivity(), R.string.answer_ask_send_fail);
    }
}

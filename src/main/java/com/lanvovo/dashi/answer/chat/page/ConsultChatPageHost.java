package com.lanvovo.dashi.answer.chat.page;

/**
 * The chat page a user login gets: the paid consult room, bounded by its countdown.
 */
public class ConsultChatPageHost extends ConsultChatPage {

    public ConsultChatPageHost(boolean fromFastLife) {
        super(false, fromFastLife);
    }
}

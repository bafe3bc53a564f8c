package com.lanvovo.dashi.answer.chat.page;

import androidx.fragment.app.FragmentActivity;

/**
 * A chat page that sends the user's question messages; the send result consumers show their
 * toasts on its activity.
 */
public interface AskChatPage {

    FragmentActivity getActivity();
}

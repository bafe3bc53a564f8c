package com.lanvovo.dashi.answer.chat.page;

/**
 * Told by the chat page's countdown when the paid consulting time is over.
 */
public interface ChatPageCallback {
    void onRoomOver();
}

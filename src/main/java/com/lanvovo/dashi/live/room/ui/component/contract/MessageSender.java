package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 房间消息（ImComponent 实现）：公告以主播消息加到消息列表
 */
public interface MessageSender {

    void addHostTextMessage(String title);

    default void sendMessage(String message) {
        addHostTextMessage(message);
    }
}

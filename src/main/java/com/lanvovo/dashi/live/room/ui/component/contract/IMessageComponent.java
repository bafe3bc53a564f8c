package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 消息列表
 */
public interface IMessageComponent {

    void refreshMessages();

    void addRecommendQuestion(int position, String question);
}

package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 房间消息会话
 */
public interface RoomSession {

    void sendQuestionMessage(String question);
}

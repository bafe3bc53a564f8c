package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 房间消息会话，以及当前用户在房间里能做什么
 */
public interface RoomSession extends RoomUserPermission {

    void sendQuestionMessage(String question);
}

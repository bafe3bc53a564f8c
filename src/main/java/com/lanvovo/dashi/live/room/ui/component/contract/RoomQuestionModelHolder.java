package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 宿主持有的房间问题（EmptyRoomComponent 只以它作返回类型）
 */
public interface RoomQuestionModelHolder {
}

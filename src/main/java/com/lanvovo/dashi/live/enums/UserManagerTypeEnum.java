package com.lanvovo.dashi.live.enums;

/**
 * 房间用户列表的种类：全部观众、排麦（上座）用户
 */
public enum UserManagerTypeEnum {
    ROOM_USER,
    SEAT_UP_USER
}

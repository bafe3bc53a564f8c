package com.lanvovo.dashi.live.enums;

/**
 * 用户在房间里的身份：房主（老师）、上座的用户、普通观众
 */
public enum RoomRoleEnum {
    HOST,
    SEAT_USER,
    AUDIENCE;

    public static RoomRoleEnum of(UserRoleEnum userRole) {
        if (userRole == UserRoleEnum.TEACHER) {
            return HOST;
        }
        if (userRole == UserRoleEnum.SEAT_UP_USER) {
            return SEAT_USER;
        }
        return AUDIENCE;
    }
}

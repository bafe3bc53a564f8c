package com.lanvovo.dashi.live.enums;

/**
 * The part a user plays in a live room: a visitor who is not logged in, an ordinary viewer, a
 * viewer waiting in the mic queue (first in line or further back), a user on a seat, the
 * teacher hosting the room, or a viewer forbidden to speak.
 */
public enum UserRoleEnum {
    VISITOR,
    NORMAL_USER,
    SEAT_QUEUE_USER,
    SEAT_QUEUE_FIRST_USER,
    SEAT_UP_USER,
    TEACHER,
    FORBID_SPEAK
}

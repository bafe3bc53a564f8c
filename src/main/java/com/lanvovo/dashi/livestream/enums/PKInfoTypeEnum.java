package com.lanvovo.dashi.livestream.enums;

/**
 * What a PK info dialog shows: an invitation to a PK, or the running PK's information.
 */
public enum PKInfoTypeEnum {
    TYPE_INVITE,
    TYPE_INFO
}

package com.lanvovo.dashi.service.base;

/**
 * Calendar of a birthday as the server codes it (is_calendar): 0 lunar, 1 solar.
 */
public enum CalendarTypeEnum {
    LUNAR(0),
    SOLAR(1);

    private final int code;

    CalendarTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

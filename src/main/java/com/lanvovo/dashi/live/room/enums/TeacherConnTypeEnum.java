package com.lanvovo.dashi.live.room.enums;

/**
 * 老师连线的种类（消息与接口里的 type）：普通连线 "default"，连线 PK "pk"
 */
public enum TeacherConnTypeEnum {
    DEFAULT("default"),
    PK("pk");

    private final String type;

    TeacherConnTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

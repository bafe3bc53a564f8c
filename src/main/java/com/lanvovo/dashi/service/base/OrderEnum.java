package com.lanvovo.dashi.service.base;

/**
 * Order of a sorted list as the server takes it in the "order" parameter.
 */
public enum OrderEnum {
    DESC("desc"),
    ASC("asc");

    private final String code;

    OrderEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

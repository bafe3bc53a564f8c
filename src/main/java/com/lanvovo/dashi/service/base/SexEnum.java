package com.lanvovo.dashi.service.base;

import android.content.Context;

import com.lanvovo.dashi.service.R;

/**
 * Sex as the server codes it: 1 male, 2 female, 0 not set.
 */
public enum SexEnum {
    UNKNOWN(0),
    MALE(1),
    FEMALE(2);

    private final int code;

    SexEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The display text of a sex code; an unknown code gives an empty text.
     */
    public static String getTargetDesc(Context context, int code) {
        if (code == MALE.code) {
            return context.getString(R.string.service_sex_male);
        } else if (code == FEMALE.code) {
            return context.getString(R.string.service_sex_female);
        }
        return "";
    }
}

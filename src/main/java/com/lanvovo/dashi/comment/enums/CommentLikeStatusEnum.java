package com.lanvovo.dashi.comment.enums;

/**
 * Like or cancel the like of a comment; the code is the status sent to the server.
 */
public enum CommentLikeStatusEnum {
    CANCEL_LIKE(0),
    LIKE(1);

    private final int code;

    CommentLikeStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

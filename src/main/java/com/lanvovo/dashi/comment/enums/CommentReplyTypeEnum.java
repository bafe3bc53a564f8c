package com.lanvovo.dashi.comment.enums;

/**
 * What a reply answers: a comment or another reply; the code is the reply_type sent to the server.
 */
public enum CommentReplyTypeEnum {
    REPLY_COMMENT(1),
    REPLY_REPLY(2);

    private final int code;

    CommentReplyTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

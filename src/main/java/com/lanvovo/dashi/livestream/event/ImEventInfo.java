package com.lanvovo.dashi.livestream.event;

import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;

/**
 * An event of the IM connection: a received message (with whether it could be parsed) or the
 * account being logged in elsewhere (forced offline).
 */
public class ImEventInfo {

    public static final int TYPE_MSG = 1;
    public static final int TYPE_FORCE_OFFLINE = 2;

    private final int type;
    private final boolean success;
    private final IMMessageInfoModel imMessage;

    public ImEventInfo(int type, boolean success, IMMessageInfoModel imMessage) {
        this.type = type;
        this.success = success;
        this.imMessage = imMessage;
    }

    public static ImEventInfo message(IMMessageInfoModel message) {
        return new ImEventInfo(TYPE_MSG, message != null, message);
    }

    public static ImEventInfo forceOffline() {
        return new ImEventInfo(TYPE_FORCE_OFFLINE, true, null);
    }

    public boolean isMsg() {
        return type == TYPE_MSG;
    }

    public boolean isForceOffline() {
        return type == TYPE_FORCE_OFFLINE;
    }

    public boolean isSuccess() {
        return success;
    }

    public IMMessageInfoModel getIMMessage() {
        return imMessage;
    }
}

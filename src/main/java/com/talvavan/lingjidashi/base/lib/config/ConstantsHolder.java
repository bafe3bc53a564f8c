package com.talvavan.lingjidashi.base.lib.config;

import com.talvavan.lingjidashi.base.lib.core.UserCenter;

/**
 * Who the app is: its app id on the server, whether it is the overseas (GM) build, whether sharing
 * is switched off. The Application sets these at start-up.
 */
public class ConstantsHolder {

    private static final ConstantsHolder INSTANCE = new ConstantsHolder();

    private String appId = "";
    private boolean gm;
    private boolean shareDisabled;

    private ConstantsHolder() {
    }

    public static ConstantsHolder getInstance() {
        return INSTANCE;
    }

    public static ConstantsHolder getAppInfo() {
        return INSTANCE;
    }

    public static ConstantsHolder getConfig() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
    }

    /**
     * The logged-in user's id, empty when nobody is logged in.
     */
    public String getUserId() {
        return UserCenter.getUid();
    }

    public boolean isGm() {
        return gm;
    }

    public void setGm(boolean gm) {
        this.gm = gm;
    }

    public boolean isShareDisabled() {
        return shareDisabled;
    }

    public void setShareDisabled(boolean shareDisabled) {
        this.shareDisabled = shareDisabled;
    }

    private final RoomInfo roomInfo = new RoomInfo();

    /**
     * The chat room the user is in (its id is empty until a room is entered).
     */
    public static RoomInfo getRoomInfo() {
        return INSTANCE.roomInfo;
    }

    public static class RoomInfo {

        private String roomId = "";

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
    }
}

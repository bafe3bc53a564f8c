// Stand-in for Getui GS (com.getui:gssdk, not served by Maven) - plain stand-in: no device id is
// issued, so the id is empty.
package com.getui.gs.sdk;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public String getGtcId() {
        return "";
    }
}

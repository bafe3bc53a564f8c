package com.lanvovo.dashi.live;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * Process-wide state the live room's requests read: whether the user is in a live room, whether
 * the seat guide is still to be shown, the tarot application in progress, a paid call, a role
 * refresh in progress and the free-card choice for the next seat application.
 */
public final class LiveRequestApi {

    private static boolean inLiveRoom;
    private static boolean enabled = true;
    private static String tarotApplyId;
    private static boolean paidCall;
    private static boolean roleRefreshing;
    private static boolean useFreeCard;

    private LiveRequestApi() {
    }

    public static Context getAppContext() {
        return ContextProvider.getInstance().getContext();
    }

    public static void setInLiveRoom(boolean inLiveRoom) {
        LiveRequestApi.inLiveRoom = inLiveRoom;
    }

    /** Whether the seat guide may still be shown; setFlag(false) turns it off once shown. */
    public static boolean isEnabled() {
        return enabled;
    }

    public static void setFlag(boolean flag) {
        enabled = flag;
    }

    public static void setTarotApplyId(String applyId) {
        tarotApplyId = applyId;
    }

    public static void setPaidCall(boolean paid) {
        paidCall = paid;
    }

    public static void setRoleRefreshing(boolean refreshing) {
        roleRefreshing = refreshing;
    }

    /** Whether the next seat application uses a free card. */
    public static boolean isUseFreeCard() {
        return useFreeCard;
    }
}

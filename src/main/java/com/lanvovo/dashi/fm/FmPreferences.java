package com.lanvovo.dashi.fm;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * FM 播放的本地设置：语速、待解锁标记、最后一条提示
 */
public class FmPreferences {

    private static final String NAME = "fm_preferences";
    private static final String KEY_SPEED_INDEX = "speed_index";
    private static final String KEY_UNLOCK_PENDING = "unlock_pending";
    private static final String KEY_LAST_MESSAGE = "last_message";

    /**
     * 正常语速在语速序列中的位置
     */
    private static final int DEFAULT_SPEED_INDEX = 2;

    private FmPreferences() {
    }

    private static SharedPreferences preferences() {
        return ContextProvider.getInstance().getContext()
                .getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveSpeedIndex(int speedIndex) {
        preferences().edit().putInt(KEY_SPEED_INDEX, speedIndex).apply();
    }

    public static int getSavedSpeedIndex() {
        return preferences().getInt(KEY_SPEED_INDEX, DEFAULT_SPEED_INDEX);
    }

    public static void setUnlockPending(boolean pending) {
        preferences().edit().putBoolean(KEY_UNLOCK_PENDING, pending).apply();
    }

    public static void setLastMessage(String message) {
        preferences().edit().putString(KEY_LAST_MESSAGE, message).apply();
    }
}

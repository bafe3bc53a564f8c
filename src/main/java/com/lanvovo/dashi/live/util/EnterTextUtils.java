package com.lanvovo.dashi.live.util;

import android.content.Context;

import com.lanvovo.dashi.live.R;

/**
 * 进入直播间的提示文字（昵称过长时省略）
 */
public final class EnterTextUtils {

    private static final int MAX_NAME_LENGTH = 11;

    private EnterTextUtils() {
    }

    public static String buildEnterText(Context context, String nickname) {
        String name = nickname != null ? nickname : "";
        if (name.length() > MAX_NAME_LENGTH) {
            name = context.getString(R.string.live_user_enter_user_name_omit, name.substring(0, MAX_NAME_LENGTH - 1));
        }
        return context.getString(R.string.live_room_user_enter_room_tip_new, name);
    }
}

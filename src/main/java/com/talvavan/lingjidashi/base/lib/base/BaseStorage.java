package com.talvavan.lingjidashi.base.lib.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * Values kept between runs for the chat pages: the height of the soft keyboard, measured once it
 * was shown, so the input panel can take the same height before the keyboard opens.
 */
public class BaseStorage {

    private static final String PREF_NAME = "base_storage";
    private static final String KEY_CHAT_SOFT_KEYBOARD_HEIGHT = "key_chat_soft_keyboard_height";

    private static SharedPreferences prefs() {
        return ContextProvider.getInstance().getContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The keyboard height in pixels, 0 while not measured yet.
     */
    public static int getChatSoftKeyboardHeight() {
        return prefs().getInt(KEY_CHAT_SOFT_KEYBOARD_HEIGHT, 0);
    }

    public static void setChatSoftKeyboardHeight(int height) {
        prefs().edit().putInt(KEY_CHAT_SOFT_KEYBOARD_HEIGHT, height).apply();
    }
}

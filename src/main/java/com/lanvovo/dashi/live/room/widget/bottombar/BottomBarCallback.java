package com.lanvovo.dashi.live.room.widget.bottombar;

/**
 * Told by a bottom bar when its message input changes: the text typed and whether the keyboard is
 * up.
 */
public interface BottomBarCallback {

    void onInputTextChanged(String text);

    void onKeyboardChanged(boolean visible);
}

package com.lanvovo.dashi.live.room.ui.component.contract;

import android.view.View;

import com.talvavan.lingjidashi.base.lib.utils.SoftKeyBoardUtil;

import com.talvavan.lingjidashi.base.lib.utils.keyboard.KeyboardObserver;

/**
 * 底部栏交给宿主的动作：监听软键盘，点输入框，打开打赏
 */
public interface RoomActionHandler {

    void addKeyboardListener(KeyboardObserver.SimpleListener listener);

    /**
     * 打开给老师的打赏面板
     */
    void show();

    /**
     * The "say something" input was tapped: bring up the keyboard; the keyboard listener then
     * swaps the bottom bar for the edit bar.
     */
    default void talkClick(View view) {
        SoftKeyBoardUtil.showKeyboard(view);
    }
}

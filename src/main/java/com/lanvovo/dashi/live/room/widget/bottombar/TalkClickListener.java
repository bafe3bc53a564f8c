package com.lanvovo.dashi.live.room.widget.bottombar;

import android.view.View;

/**
 * 底部栏“说点什么”输入框被点击
 */
public interface TalkClickListener {
    void onTalkClick(View view);
}

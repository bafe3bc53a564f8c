package com.lanvovo.dashi.live.room.widget.toolbox.action;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Something the room's toolbox does to the bottom bar's message input.
 */
public interface ToolboxAction {

    void execute(FrameLayout inputContainer, TextView input);
}

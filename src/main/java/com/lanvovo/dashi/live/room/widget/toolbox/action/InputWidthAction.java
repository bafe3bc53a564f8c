package com.lanvovo.dashi.live.room.widget.toolbox.action;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Gives the message input its width in pixels (0 or less leaves the width as it is).
 */
public class InputWidthAction implements ToolboxAction {

    private final int width;

    public InputWidthAction(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void execute(FrameLayout inputContainer, TextView input) {
        if (inputContainer == null || width <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = inputContainer.getLayoutParams();
        if (lp != null) {
            lp.width = width;
            inputContainer.setLayoutParams(lp);
        }
    }
}

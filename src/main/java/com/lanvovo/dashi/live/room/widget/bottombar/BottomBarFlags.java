package com.lanvovo.dashi.live.room.widget.bottombar;

import android.view.View;
import android.widget.TextView;

import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

/**
 * The bar's two flags (both start false until they are set) and where the bar's message input and
 * answer button send their taps.
 */
public class BottomBarFlags {

    private boolean visible;
    private boolean ready;
    private InputClickHandler inputClickHandler;

    /**
     * Handles taps on the message input and on the answer button.
     */
    public interface InputClickHandler {
        void onInputClick(View view);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isReady() {
        return ready;
    }

    public void setInputClickHandler(InputClickHandler inputClickHandler) {
        this.inputClickHandler = inputClickHandler;
    }

    public void onMessageInputClick(TextView inputView) {
        if (inputClickHandler != null) {
            inputClickHandler.onInputClick(inputView);
        }
    }

    public void onAnswerButtonClick(DynamicBar bar) {
        if (inputClickHandler != null) {
            inputClickHandler.onInputClick(bar);
        }
    }
}

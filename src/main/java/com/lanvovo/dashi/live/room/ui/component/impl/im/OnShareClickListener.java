package com.lanvovo.dashi.live.room.ui.component.impl.im;

/**
 * The share button of a share card in the message list was tapped.
 */
public interface OnShareClickListener extends ShareActionListener.OnShareListener {

    void onShareClick();

    @Override
    default void onShare() {
        onShareClick();
    }
}

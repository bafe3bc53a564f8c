package com.lanvovo.dashi.live.room.ui.component.impl.im;

/**
 * Listeners of the share card in the message list.
 */
public final class ShareActionListener {

    private ShareActionListener() {
    }

    /** The share button of a share card was tapped. */
    public interface OnShareListener {
        void onShare();
    }
}

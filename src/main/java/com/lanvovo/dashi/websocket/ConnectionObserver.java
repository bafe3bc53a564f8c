package com.lanvovo.dashi.websocket;

import androidx.annotation.NonNull;

/**
 * Follows the state of the socket: lost ({@link #onStart}, reconnecting starts), opened again
 * ({@link #onRetry}) and usable again at its first frame ({@link #onResume}).
 */
public class ConnectionObserver extends WebSocketObserver {

    private boolean lost;
    private boolean waitingFirstFrame;

    /**
     * The socket closed; the connection is tried again.
     */
    public void onStart() {
    }

    /**
     * The socket opened again after it was lost.
     */
    public void onRetry() {
    }

    /**
     * The first frame after the socket opened again arrived.
     */
    public void onResume() {
    }

    @Override
    public void onOpen(@NonNull okhttp3.WebSocket s) {
        super.onOpen(s);
        if (lost) {
            lost = false;
            waitingFirstFrame = true;
            onRetry();
        }
    }

    @Override
    public void onMessage(@NonNull String s) {
        super.onMessage(s);
        if (waitingFirstFrame) {
            waitingFirstFrame = false;
            onResume();
        }
    }

    @Override
    public void onClosed() {
        super.onClosed();
        if (!lost) {
            lost = true;
            onStart();
        }
    }
}

/*
 * Listener for the room connection's states: start, connected, reconnecting, reconnected, failure
 * with its cause, and disconnection.
 */
package com.lanvovo.dashi.answer.consult.msghandle;

public interface OnRoomConnectChangeCallback {
    void onRoomConnectStart();

    void onRoomConnected();

    void onRoomReconnecting();

    void onRoomReconnected();

    void onRoomConnectError(Throwable throwable);

    void onRoomDisconnected();
}

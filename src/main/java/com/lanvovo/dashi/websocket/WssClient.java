package com.lanvovo.dashi.websocket;

import io.reactivex.Observable;

/**
 * Sends the text frames of a consulting room over its web socket.
 */
public class WssClient {

    private final RxWebSocket webSocket;

    public WssClient(RxWebSocket webSocket) {
        this.webSocket = webSocket;
    }

    /**
     * @param subscriberName the subscriber the frame is sent for
     * @return true when the frame was handed to the socket
     */
    public Observable<Boolean> send(String subscriberName, String message) {
        return webSocket.sendMessage(subscriberName, message);
    }
}

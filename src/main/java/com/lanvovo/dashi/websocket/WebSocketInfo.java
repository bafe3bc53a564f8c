package com.lanvovo.dashi.websocket;

import okhttp3.WebSocket;
import okio.ByteString;

/**
 * One event of a web socket connection: opened (with the socket), a text or bytes message while
 * open, a ping or pong, or closed.
 */
public class WebSocketInfo {

    private WebSocket socket;
    private boolean open;
    private String text;
    private ByteString bytes;
    private boolean ping;
    private boolean pong;

    private WebSocketInfo() {
    }

    static WebSocketInfo opened(WebSocket socket) {
        WebSocketInfo info = new WebSocketInfo();
        info.socket = socket;
        info.open = true;
        return info;
    }

    static WebSocketInfo text(WebSocket socket, String text) {
        WebSocketInfo info = opened(socket);
        info.text = text;
        return info;
    }

    static WebSocketInfo bytes(WebSocket socket, ByteString bytes) {
        WebSocketInfo info = opened(socket);
        info.bytes = bytes;
        return info;
    }

    static WebSocketInfo closed() {
        return new WebSocketInfo();
    }

    public WebSocket getSocket() {
        return socket;
    }

    public boolean isOpen() {
        return open;
    }

    public String getText() {
        return text;
    }

    public ByteString getBytes() {
        return bytes;
    }

    public boolean isPing() {
        return ping;
    }

    public boolean isPong() {
        return pong;
    }
}

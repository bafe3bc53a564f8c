package com.lanvovo.dashi.livestream.im;

/**
 * Told the state of the chat IM connection (ImHelper): connected, or failed with a code and
 * message. Every method does nothing unless overridden.
 */
public class SimpleImListener {

    public void onConnected() {
    }

    public void onError(int code, String errorMsg) {
    }
}

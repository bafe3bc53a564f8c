/*
 * Receives WebSocketInfo events as an RxJava Observer and routes each one to a single empty hook
 * that subclasses override. The open flag records whether the last state seen was open.
 */
package com.lanvovo.dashi.websocket;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.WebSocket;

import okio.ByteString;

public class WebSocketObserver implements Observer<WebSocketInfo> {

    private boolean open;
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        onSubscribed(d);
    }

    public void onSubscribed(Disposable d) {

    }
    @Override
    public void onNext(WebSocketInfo info) {
        handleInfo(info);
    }

    /**
     * Checks run in this order: an open info delivers its text if present, else its bytes, else
     * counts as the open event itself; ping and pong are checked only when not open, and anything
     * else marks the socket closed.
     */
    public void handleInfo(WebSocketInfo info) {
        if (info.isOpen()) {
            open = true;
            if (info.getText() != null) {
                onMessage(info.getText());
            } else if (info.getBytes() != null) {
                onBytesMessage(info.getBytes());
            } else {
                onOpen(info.getSocket());
            }
        } else if (info.isPing()) {
            onPing();
        } else if (info.isPong()) {
            onPong();
        }else if (!info.isOpen()) {
            open = false;
            onClosed();
        }
    }
    @Override
    public void onError(Throwable e) {
        // By default an error only prints its stack trace; subclasses override this to react.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        // A stream that ends before ever opening reports no close.
        if (open) {
            onClosed();
        }
    }

    public void onPong() {

    }

    public void onPing() {

    }

    public void onOpen(@NonNull WebSocket s) {

    }

    public void onClosed() {

    }

    public void onMessage(@NonNull String s) {

    }

    public void onBytesMessage(@NonNull ByteString byteString) {

    }


}

package com.lanvovo.dashi.websocket;

import io.reactivex.ObservableSource;

/**
 * Takes the text frames that {@link #matches} accepts, turns each into a model and hands it to
 * {@link #onMessage(Object)}.
 */
public abstract class WssObserver<T> extends WebSocketGenericObserver<T> {

    protected abstract boolean matches(String message);

    protected abstract ObservableSource<T> createObservable(String message);

    protected abstract void onMessage(T model);

    @Override
    protected ObservableSource<T> createSource(String s) {
        return createObservable(s);
    }

    @Override
    protected boolean shouldAccept(String msg) {
        return matches(msg);
    }

    @Override
    protected void onResult(T t) {
        onMessage(t);
    }
}

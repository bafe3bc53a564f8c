package com.lanvovo.dashi.livestream.im;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the state of the chat IM connection and tells its listeners each change, on the main
 * thread.
 */
public final class ImHelper {

    /**
     * The code of a connection that could not be made because no user is logged in.
     */
    public static final int CODE_NOT_LOGIN = -1;

    private static final CopyOnWriteArrayList<SimpleImListener> listeners = new CopyOnWriteArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static volatile boolean connected;

    private ImHelper() {
    }

    public static void addListener(SimpleImListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(SimpleImListener listener) {
        listeners.remove(listener);
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void notifyConnected() {
        connected = true;
        main.post(() -> {
            for (SimpleImListener listener : listeners) {
                listener.onConnected();
            }
        });
    }

    public static void notifyError(int code, String errorMsg) {
        connected = false;
        main.post(() -> {
            for (SimpleImListener listener : listeners) {
                listener.onError(code, errorMsg);
            }
        });
    }
}

/*
 * Keeps one live-room listener per class key in a static map shared by every store, and sends
 * events out to all of them on the main thread. Subclasses pass listenerInvoke a callback that
 * calls the chosen listener method. Each listener runs in its own task, and an exception from one
 * goes to the crash reporter without stopping the others.
 */
package com.lanvovo.dashi.live.room;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanvovo.dashi.live.room.ui.component.base.LiveRoomComponents;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.ConcurrentHashMap;

public class LiveRoomDataStore {
    /**
     * Static, so LiveRoomManager and every other subclass share one set of registrations; putting
     * a second listener under the same class replaces the first.
     */
    private static ConcurrentHashMap<Class<?>, LiveRoomListener> mListenerMap = new ConcurrentHashMap<>();

    private Handler mMainHandler;
    private Context mContext;

    /**
     * Runs inline on the main thread; from any other thread it posts to a main-looper Handler
     * created on first need, so the task runs later.
     */
    private void ensureMainRun(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            if (mMainHandler == null) {
                mMainHandler = new Handler(Looper.getMainLooper());
            }
            mMainHandler.post(runnable);
        }
    }

    protected Context getContext() {
        if (mContext == null) {
            mContext = ContextProvider.getInstance().getContext();
        }
        return mContext;
    }

    protected void listenerInvoke(ListenerCallback callback) {
        if (mListenerMap == null) {
            return;
        }
        for (LiveRoomListener value : mListenerMap.values()) {
            ensureMainRun(() -> {
                try {
                    callback.dispatch(value);
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            });
        }
    }

    // Keeps only the listener registered under exceptClass; null removes all.
    protected void removeAllListener(Class<?> exceptClass) {
        if (exceptClass != null) {
            // ConcurrentHashMap's key view allows removal while iterating, so this loop does not
            // throw; keys are compared by identity.
            for (Class<?> aClass : mListenerMap.keySet()) {
                if (exceptClass != aClass) {
                    mListenerMap.remove(aClass);
                }
            }
        } else {
            mListenerMap.clear();
        }
    }

    protected void removeComponentDataStoreListener() {
        removeAllListener(LiveRoomComponents.class);
    }

    public void removeLiveRoomDataStoreListener(Class<?> clazz) {
        mListenerMap.remove(clazz);
    }

    public void setLiveRoomDataStoreListener(Class<?> clazz, LiveRoomListener listener) {
        mListenerMap.put(clazz, listener);
    }

    public interface ListenerCallback {
        void dispatch(LiveRoomListener listener);
    }

    /**
     * The room's stores as LiveRoomManager holds them.
     */
    public static LiveRoomManager getInstance() {
        return LiveRoomManager.getInstance();
    }

    /**
     * The room's features that cool down between uses (rewards and server recommendations).
     */
    public com.lanvovo.dashi.live.room.user.RoomUserViewModel getRoomFeature() {
        return LiveRoomManager.getInstance().getRoomUserViewModel();
    }
}

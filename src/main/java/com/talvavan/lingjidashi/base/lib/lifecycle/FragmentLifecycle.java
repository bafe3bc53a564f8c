/*
 * Records which Fragment lifecycle stages have happened and fans each event out to registered
 * listeners. The host is expected to call the on* methods in lifecycle order, and each one updates
 * its flag first, then notifies every listener in registration order. A listener added late
 * receives replayed callbacks matching the current flags, so it catches up without the host
 * re-sending events.
 */
package com.talvavan.lingjidashi.base.lib.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public class FragmentLifecycle {
    /**
     * 监听器列表
     */
    private final CopyOnWriteArrayList<FragmentLifecycleListener> listeners
            = new CopyOnWriteArrayList<>();
    private boolean created;
    private boolean started;
    private boolean resumed;
    /**
     * 视图是否已销毁
     */
    private boolean viewDestroyed;
    /**
     * 是否可见（初始为 true，onPause 后为 false）
     */
    private boolean visible = true;

    /**
     * 添加监听器，并按当前状态补发已发生的回调
     */
    public void addListener(FragmentLifecycleListener listener) {
        // Duplicates are detected with equals, so registering the same listener twice neither adds
        // it again nor replays any callback.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (created) {
            listener.onCreate();
        }
        if (started) {
            listener.onStart();
        }
        if (resumed) {
            listener.onResume();
        }
        // Teardown callbacks are replayed only after a pause has happened; for example, after
        // create, start, resume and pause, the flags give onCreate, onStart, then onPause, with no
        // onStop because started is still true.
        if (!visible) {
            if (!started) {
                listener.onStop();
            }
            if (!resumed) {
                listener.onPause();
            }
            if (!created) {
                listener.onDestroy();
            }
            if (viewDestroyed) {
                listener.onDestroyView();
            }
        }
    }

    public void removeListener(FragmentLifecycleListener listener) {
        if (listeners.size() <= 0) {
            return;
        }
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void clearListeners() {
        if (listeners.size() <= 0) {
            return;
        }
        listeners.clear();
    }

    public void onCreate() {
        created = true;
        // The copy-on-write list iterates over a snapshot, so a listener added or removed from
        // inside a callback does not change this loop.
        for (FragmentLifecycleListener listener : listeners) {
            listener.onCreate();
        }
    }


    public void onStart() {
        started = true;
        for (FragmentLifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    public void onResume() {
        resumed = true;
        visible = true;
        for (FragmentLifecycleListener listener : listeners) {
            listener.onResume();
        }

    }


    public void onPause() {
        resumed = false;
        visible = false;
        for (FragmentLifecycleListener listener : listeners) {
            listener.onPause();
        }
    }


    public void onStop() {
        started = false;
        for (FragmentLifecycleListener listener : listeners) {
            listener.onStop();
        }

    }

    /**
     * 销毁视图
     */
    public void onDestroyView() {
        viewDestroyed = true;
        for (FragmentLifecycleListener listener : listeners) {
            listener.onDestroyView();
        }
    }


    /**
     * Fragment 销毁
     */
    public void onDestroy() {
        created = false;
        for (FragmentLifecycleListener listener : listeners) {
            listener.onDestroy();
        }
    }
}

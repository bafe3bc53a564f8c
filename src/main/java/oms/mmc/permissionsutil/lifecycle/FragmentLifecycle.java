/*
 * Tracks a fragment's lifecycle state in flags and fans each dispatch call out to the registered
 * listeners, setting the flag before notifying them in registration order. The flags let
 * addListener replay past events to a listener that joins late.
 */
package oms.mmc.permissionsutil.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public class FragmentLifecycle {

    /**
     * Copy-on-write, so a dispatch loop walks a snapshot and listeners added or removed from
     * inside a callback do not affect the loop in progress.
     */
    private final CopyOnWriteArrayList<FragmentLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    private boolean created;
    private boolean started;
    private boolean resumed;
    private boolean viewCreated;
    /**
     * True at start and after dispatchResume, false after dispatchPause; when false, addListener
     * also replays teardown events.
     */
    private boolean hidden = true;

    public void addListener(FragmentLifecycleListener listener) {
        // Duplicates are ignored, so a listener is never replayed twice.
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

        // Example: after create, pause and stop, a new listener gets onCreate, then onStop (not
        // started) and onPause (not resumed), but no onDestroy while created stays true.
        if (!hidden) {
            if (!started) {
                listener.onStop();
            }

            if (!resumed) {
                listener.onPause();
            }

            if (!created) {
                listener.onDestroy();
            }
        }

        if (viewCreated) {
            listener.onViewCreated();
        }
    }

    public void removeListener(FragmentLifecycleListener listener) {
        if (listeners.size() > 0 && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void clearListeners() {
        if (listeners.size() > 0) {
            listeners.clear();
        }
    }

    public void dispatchCreate() {
        created = true;
        for (FragmentLifecycleListener listener : listeners) {
            listener.onCreate();
        }
    }

    public void dispatchStart() {
        started = true;
        for (FragmentLifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    public void dispatchResume() {
        resumed = true;
        hidden = true;
        for (FragmentLifecycleListener listener : listeners) {
            listener.onResume();
        }
    }

    public void dispatchPause() {
        resumed = false;
        hidden = false;
        for (FragmentLifecycleListener listener : listeners) {
            listener.onPause();
        }
    }

    public void dispatchStop() {
        started = false;
        for (FragmentLifecycleListener listener : listeners) {
            listener.onStop();
        }
    }

    public void dispatchViewCreated() {
        viewCreated = true;
        for (FragmentLifecycleListener listener : listeners) {
            listener.onViewCreated();
        }
    }

    public void dispatchDestroy() {
        created = false;
        for (FragmentLifecycleListener listener : listeners) {
            listener.onDestroy();
        }
    }


}

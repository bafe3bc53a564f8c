package com.talvavan.lingjidashi.base.lib.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Tasks kept under a key that run once after a delay, off the main thread, unless the key is
 * removed first.
 */
public class DelayTaskMap<K, V> {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    private final Map<K, Entry<V>> tasks = new HashMap<>();

    private static final class Entry<V> {
        final V value;
        ScheduledFuture<?> future;

        Entry(V value) {
            this.value = value;
        }
    }

    /**
     * Runs task after delayMillis; a task already kept under the key is cancelled.
     */
    public synchronized void put(K key, V value, Runnable task, long delayMillis) {
        remove(key);
        final Entry<V> entry = new Entry<>(value);
        tasks.put(key, entry);
        entry.future = EXECUTOR.schedule(() -> {
            synchronized (DelayTaskMap.this) {
                if (tasks.get(key) != entry) {
                    return;
                }
                tasks.remove(key);
            }
            task.run();
        }, Math.max(0, delayMillis), TimeUnit.MILLISECONDS);
    }

    public synchronized boolean hasKey(K key) {
        return tasks.containsKey(key);
    }

    public synchronized V get(K key) {
        Entry<V> entry = tasks.get(key);
        return entry == null ? null : entry.value;
    }

    /** Cancels the task under the key if it has not run yet. */
    public synchronized void remove(K key) {
        Entry<V> entry = tasks.remove(key);
        if (entry != null && entry.future != null) {
            entry.future.cancel(false);
        }
    }
}

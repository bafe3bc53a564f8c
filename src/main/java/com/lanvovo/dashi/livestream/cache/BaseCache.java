package com.lanvovo.dashi.livestream.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small pool of reusable event objects. Each key keeps at most getMaxSize() instances; once the
 * pool is full, getCached hands them out again in turn, so a stream of engine callbacks does not
 * allocate an object per event.
 */
public abstract class BaseCache<T> {

    private final Map<String, List<T>> pools = new HashMap<>();
    private final Map<String, Integer> cursors = new HashMap<>();

    public abstract int getMaxSize();

    public abstract T createRequest();

    protected synchronized T getCached(String key) {
        List<T> pool = pools.get(key);
        if (pool == null) {
            pool = new ArrayList<>();
            pools.put(key, pool);
        }
        if (pool.size() < Math.max(1, getMaxSize())) {
            T item = createRequest();
            pool.add(item);
            return item;
        }
        Integer cursor = cursors.get(key);
        int index = cursor == null ? 0 : cursor;
        cursors.put(key, (index + 1) % pool.size());
        return pool.get(index);
    }
}

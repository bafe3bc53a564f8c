package com.lanvovo.dashi.live;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps what the "browse live" statistic needs: the lives already reported and how long the user
 * has been looking (the scan time, in milliseconds, counted from the last reset).
 */
public class BrowseLiveRecorder {

    private static final BrowseLiveRecorder INSTANCE = new BrowseLiveRecorder();

    private final Set<String> reported = new HashSet<>();
    private long startTime = SystemClock.elapsedRealtime();

    public static BrowseLiveRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized boolean hasReported(String liveId) {
        return reported.contains(liveId);
    }

    public synchronized long getScanTime(String liveId) {
        reported.add(liveId);
        return SystemClock.elapsedRealtime() - startTime;
    }

    public synchronized void reset() {
        startTime = SystemClock.elapsedRealtime();
    }
}

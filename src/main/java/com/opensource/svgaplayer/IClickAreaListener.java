package com.opensource.svgaplayer;

/**
 * Like the key-only callback, but also receives the area's corners (x0, y0) and (x1, y1).
 */
public interface IClickAreaListener {
    void onResponseArea(@androidx.annotation.NonNull String key, int x0, int y0, int x1, int y1);
}

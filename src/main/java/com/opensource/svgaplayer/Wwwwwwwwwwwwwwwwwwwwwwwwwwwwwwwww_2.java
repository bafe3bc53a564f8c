package com.opensource.svgaplayer;

/**
 * Like the key-only callback, but also receives x, y, width and height.
 */
public interface Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(@androidx.annotation.NonNull String key, int x, int y, int width, int height);
}

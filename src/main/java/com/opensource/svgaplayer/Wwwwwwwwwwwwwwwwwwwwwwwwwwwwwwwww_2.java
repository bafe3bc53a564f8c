package com.opensource.svgaplayer;

/**
 * Like the key-only callback, but also receives x, y, width and height.
 */
public interface Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(@y.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 String key, int x, int y, int width, int height);
}

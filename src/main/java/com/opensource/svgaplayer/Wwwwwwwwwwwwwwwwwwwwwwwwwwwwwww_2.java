package com.opensource.svgaplayer;

/**
 * Single-method callback receiving only a key, unlike the variant that also takes a rectangle.
 */
public interface Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 {
    void Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(@androidx.annotation.NonNull String key);
}

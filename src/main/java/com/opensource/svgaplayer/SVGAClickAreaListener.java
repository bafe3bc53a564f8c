/*
 * Callback that receives the key of a clicked area as a non-null string.
 */
package com.opensource.svgaplayer;

public interface SVGAClickAreaListener {
    void onClick(@androidx.annotation.NonNull String clickKey);
}

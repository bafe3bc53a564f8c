// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android, not served by Maven), an
// animation engine: told as an SVGAImageView plays, repeats, pauses and finishes.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}

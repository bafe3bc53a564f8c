// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android, not served by Maven), an
// animation engine (plain stand-in): a loaded animation, known by its frame rate and frame count
// only; nothing of it is drawn.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int fps;
    private final int frames;

    public SVGAVideoEntity(int fps, int frames) {
        this.fps = fps;
        this.frames = frames;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }
}

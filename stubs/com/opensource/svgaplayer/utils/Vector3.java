// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android, not served by Maven), an
// animation engine: a point (x, y, z), as the tree's entities/SvgPathParser.kt uses it.
package com.opensource.svgaplayer.utils;

public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}

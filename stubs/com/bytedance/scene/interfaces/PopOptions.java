// Stand-in for ByteDance Scene (com.bytedance.scene:scene, not served by Maven): how a scene is popped: its
// exit animation and the enter animation of the one below.
package com.bytedance.scene.interfaces;

import android.app.Activity;

public class PopOptions {
    final int enterAnim;
    final int exitAnim;

    PopOptions(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    public int getEnterAnimation() {
        return enterAnim;
    }

    public int getExitAnimation() {
        return exitAnim;
    }

    public static class Builder {
        private int enterAnim;
        private int exitAnim;

        public Builder setAnimation(Activity activity, int enterAnim, int exitAnim) {
            this.enterAnim = enterAnim;
            this.exitAnim = exitAnim;
            return this;
        }

        public PopOptions build() {
            return new PopOptions(enterAnim, exitAnim);
        }
    }
}

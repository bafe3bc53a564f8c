// Stand-in for ByteDance Scene (com.bytedance.scene:scene, not served by Maven): how a scene is pushed: the
// enter animation of the new scene and the exit animation of the one below.
package com.bytedance.scene.interfaces;

import android.app.Activity;

public class PushOptions {
    final int enterAnim;
    final int exitAnim;

    PushOptions(int enterAnim, int exitAnim) {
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

        public PushOptions build() {
            return new PushOptions(enterAnim, exitAnim);
        }
    }
}

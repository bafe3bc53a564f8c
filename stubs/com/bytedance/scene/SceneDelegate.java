// Stand-in for ByteDance Scene (com.bytedance.scene:scene, not served by Maven): what an activity keeps of the
// scenes it shows, to hand them the back press.
package com.bytedance.scene;

public interface SceneDelegate {
    /** @return true when a scene was closed, false when the activity should handle it */
    boolean onBackPressed();

    NavigationScene getNavigationScene();
}

// Stand-in for ByteDance Scene (com.bytedance.scene:scene, not served by Maven): sets an activity up to show a
// root scene of the given class (with the given arguments) in its content view.
package com.bytedance.scene;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class NavigationSceneUtility {

    public static Builder setupWithActivity(@NonNull Activity activity, @NonNull Class<? extends Scene> rootScene) {
        return new Builder(activity, rootScene);
    }

    public static final class Builder {
        private final Activity activity;
        private final Class<? extends Scene> rootScene;
        private Bundle rootSceneArguments;
        private boolean supportRestore = true;

        Builder(Activity activity, Class<? extends Scene> rootScene) {
            this.activity = activity;
            this.rootScene = rootScene;
        }

        public Builder rootSceneArguments(Bundle rootSceneArguments) {
            this.rootSceneArguments = rootSceneArguments;
            return this;
        }

        public Builder supportRestore(boolean supportRestore) {
            this.supportRestore = supportRestore;
            return this;
        }

        public SceneDelegate build() {
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            final NavigationScene navigationScene = new NavigationScene(activity, container);
            navigationScene.push(rootScene, rootSceneArguments);
            return new SceneDelegate() {
                @Override
                public boolean onBackPressed() {
                    return navigationScene.onBackPressed();
                }

                @Override
                public NavigationScene getNavigationScene() {
                    return navigationScene;
                }
            };
        }
    }
}

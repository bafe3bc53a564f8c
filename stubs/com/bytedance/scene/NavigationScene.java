// Stand-in for ByteDance Scene (com.bytedance.scene:scene, not served by Maven): the stack of scenes shown in
// an activity's content: push makes a scene of the given class (no-argument constructor) with the
// arguments and shows it over the others, with the animations asked for; pop closes the top one.
package com.bytedance.scene;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.scene.interfaces.PopOptions;
import com.bytedance.scene.interfaces.PushOptions;

import java.util.ArrayList;
import java.util.List;

public final class NavigationScene {
    private final Activity activity;
    private final FrameLayout container;
    private final List<Scene> stack = new ArrayList<>();

    NavigationScene(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void push(@NonNull Class<? extends Scene> clazz) {
        push(clazz, null, null);
    }

    public void push(@NonNull Class<? extends Scene> clazz, @Nullable Bundle argument) {
        push(clazz, argument, null);
    }

    public void push(@NonNull Class<? extends Scene> clazz, @Nullable Bundle argument, @Nullable PushOptions pushOptions) {
        Scene scene;
        try {
            scene = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Scene " + clazz.getName() + " needs a public no-argument constructor", e);
        }
        if (argument != null) {
            scene.setArguments(argument);
        }
        push(scene, pushOptions);
    }

    public void push(@NonNull Scene scene) {
        push(scene, null);
    }

    public void push(@NonNull Scene scene, @Nullable PushOptions pushOptions) {
        scene.activity = activity;
        scene.navigationScene = this;
        Scene below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        stack.add(scene);
        View view = scene.create(container, null);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (below != null) {
            below.onPause();
            if (pushOptions != null) {
                animate(below.getView(), pushOptions.getExitAnimation());
            }
        }
        if (pushOptions != null) {
            animate(view, pushOptions.getEnterAnimation());
        }
        scene.onResume();
    }

    public boolean pop() {
        return pop(null);
    }

    public boolean pop(@Nullable PopOptions popOptions) {
        if (stack.size() <= 1) {
            return false;
        }
        Scene top = stack.remove(stack.size() - 1);
        top.onPause();
        View view = top.getView();
        if (view != null) {
            container.removeView(view);
        }
        top.destroy();
        Scene now = stack.get(stack.size() - 1);
        if (popOptions != null) {
            animate(now.getView(), popOptions.getEnterAnimation());
        }
        now.onResume();
        return true;
    }

    @Nullable
    public Scene getCurrentScene() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    boolean onBackPressed() {
        return pop();
    }

    private void animate(View view, int anim) {
        if (view == null || anim == 0) {
            return;
        }
        try {
            Animation animation = AnimationUtils.loadAnimation(activity, anim);
            view.startAnimation(animation);
        } catch (RuntimeException ignored) {
            // an animation that cannot be loaded is skipped
        }
    }
}

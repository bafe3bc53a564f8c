/*
 * Binds the live_room_animation_layer_view layout, whose FrameLayout root has no child lookups.
 * The root and animationContainer are the same FrameLayout, so views added to the container go
 * straight into the root.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

import java.util.Objects;

public final class LiveRoomAnimationLayerViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout animationContainer;

    private LiveRoomAnimationLayerViewBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout animationContainer) {
        this.rootView = frameLayout;
        this.animationContainer = animationContainer;
    }

    @NonNull
    public static LiveRoomAnimationLayerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root rather than the parent.
        // Passing viewGroup still lets the root take layout params from it. attachToParent true
        // needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.live_room_animation_layer_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LiveRoomAnimationLayerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LiveRoomAnimationLayerViewBinding bind(@NonNull View view) {
        // With no child ids to check, the only checks are that the view is non-null and, through
        // the cast, a FrameLayout. If either check fails, bind throws.
        Objects.requireNonNull(view, "rootView");
        FrameLayout frameLayout = (FrameLayout) view;
        return new LiveRoomAnimationLayerViewBinding(frameLayout, frameLayout);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

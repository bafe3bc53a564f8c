/*
 * Binds the live_room_audioliveroom_layout layout, whose only bound view is its FrameLayout root.
 * That root is exposed both through getRoot and as audioContainer. Because no child lookups
 * happen, bind cannot fail for a missing id.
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

public final class LiveRoomAudioliveroomLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout audioContainer;

    private LiveRoomAudioliveroomLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout audioContainer) {
        this.rootView = frameLayout;
        this.audioContainer = audioContainer;
    }

    @NonNull
    public static LiveRoomAudioliveroomLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root for bind.
        // attachToParent true needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.live_room_audioliveroom_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LiveRoomAudioliveroomLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LiveRoomAudioliveroomLayoutBinding bind(@NonNull View view) {
        // Only a null view, or a root that is not a FrameLayout, makes bind throw. The same object
        // then fills both fields.
        Objects.requireNonNull(view, "rootView");
        FrameLayout frameLayout = (FrameLayout) view;
        return new LiveRoomAudioliveroomLayoutBinding(frameLayout, frameLayout);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

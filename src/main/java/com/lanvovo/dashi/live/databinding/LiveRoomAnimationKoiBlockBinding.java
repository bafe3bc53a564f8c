/*
 * Binds the live_room_animation_koi_block layout, which holds an SVGAImageView and an
 * AnimVideoView under a FrameLayout root. inflate builds the view tree and hands its root to bind.
 * bind looks up both children by id and throws if either is absent, so a built binding never holds
 * a null field.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.video.AnimVideoView;
import com.opensource.svgaplayer.SVGAImageView;

public final class LiveRoomAnimationKoiBlockBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SVGAImageView pkResultSvgaAnim;
    @NonNull
    public final AnimVideoView videoView;

    private LiveRoomAnimationKoiBlockBinding(@NonNull FrameLayout frameLayout, @NonNull SVGAImageView pkResultSvgaAnim, @NonNull AnimVideoView videoView) {
        this.rootView = frameLayout;
        this.pkResultSvgaAnim = pkResultSvgaAnim;
        this.videoView = videoView;
    }

    @NonNull
    public static LiveRoomAnimationKoiBlockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root, which bind
        // needs, rather than the parent. The parent is still passed so the root gets layout params
        // from it. When attachToParent is true, viewGroup must be non-null or addView throws.
        View view = layoutInflater.inflate(R.layout.live_room_animation_koi_block, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LiveRoomAnimationKoiBlockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LiveRoomAnimationKoiBlockBinding bind(@NonNull View view) {
        // i holds the id looked up last, so the exception below names the first missing view. For
        // example, if pk_result_svga_anim is found but video_view is not, the message names
        // video_view.
        int i = R.id.pk_result_svga_anim;
        SVGAImageView pkResultSvgaAnim = (SVGAImageView) ViewBindings.findChildViewById(view, i);
        if (pkResultSvgaAnim != null) {
            i = R.id.video_view;
            AnimVideoView videoView = (AnimVideoView) ViewBindings.findChildViewById(view, i);
            if (videoView != null) {
                // The root is cast to FrameLayout, so a root of any other type fails with
                // ClassCastException.
                return new LiveRoomAnimationKoiBlockBinding((FrameLayout) view, pkResultSvgaAnim, videoView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

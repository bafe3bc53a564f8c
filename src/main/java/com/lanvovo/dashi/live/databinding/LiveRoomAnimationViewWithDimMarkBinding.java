/*
 * Binds the live_room_animation_view_with_dim_mark layout, a FrameLayout root holding an ImageView
 * dimMark and an SVGAImageView. It has the same children as the pai_pan block binding except the
 * tip TextView. It follows the same path: inflate, then bind, which yields either two non-null
 * fields or an exception.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LiveRoomAnimationViewWithDimMarkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView dimMark;
    @NonNull
    public final SVGAImageView pkResultSvgaAnim;

    private LiveRoomAnimationViewWithDimMarkBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView dimMark, @NonNull SVGAImageView pkResultSvgaAnim) {
        this.rootView = frameLayout;
        this.dimMark = dimMark;
        this.pkResultSvgaAnim = pkResultSvgaAnim;
    }

    @NonNull
    public static LiveRoomAnimationViewWithDimMarkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that bind gets the layout root. When attachToParent is true,
        // viewGroup must be non-null.
        View view = layoutInflater.inflate(R.layout.live_room_animation_view_with_dim_mark, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LiveRoomAnimationViewWithDimMarkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LiveRoomAnimationViewWithDimMarkBinding bind(@NonNull View view) {
        // dim_mark is checked first, so if both children are missing, the message names dim_mark
        // and pk_result_svga_anim is never looked up.
        int i = R.id.dim_mark;
        ImageView dimMark = (ImageView) ViewBindings.findChildViewById(view, i);
        if (dimMark != null) {
            i = R.id.pk_result_svga_anim;
            SVGAImageView pkResultSvgaAnim = (SVGAImageView) ViewBindings.findChildViewById(view, i);
            if (pkResultSvgaAnim != null) {
                return new LiveRoomAnimationViewWithDimMarkBinding((FrameLayout) view, dimMark, pkResultSvgaAnim);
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

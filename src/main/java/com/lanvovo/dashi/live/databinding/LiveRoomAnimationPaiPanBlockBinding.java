/*
 * Binds the live_room_animation_pai_pan_block layout, which holds an ImageView dimMark, an
 * SVGAImageView and a TextView tip under a FrameLayout root. inflate builds the view tree and
 * hands its root to bind. bind resolves the children in a fixed order and either returns a binding
 * holding all of them or throws, so a built binding never has a null field.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LiveRoomAnimationPaiPanBlockBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView dimMark;
    @NonNull
    public final SVGAImageView pkResultSvgaAnim;
    @NonNull
    public final TextView tip;

    private LiveRoomAnimationPaiPanBlockBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView dimMark, @NonNull SVGAImageView pkResultSvgaAnim, @NonNull TextView tip) {
        this.rootView = frameLayout;
        this.dimMark = dimMark;
        this.pkResultSvgaAnim = pkResultSvgaAnim;
        this.tip = tip;
    }

    @NonNull
    public static LiveRoomAnimationPaiPanBlockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root and not the parent. A
        // true attachToParent needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.live_room_animation_pai_pan_block, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LiveRoomAnimationPaiPanBlockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LiveRoomAnimationPaiPanBlockBinding bind(@NonNull View view) {
        // i tracks the id being looked up, and the nested checks stop at the first null. If
        // dim_mark and pk_result_svga_anim are found but tip is not, i equals R.id.tip when the
        // exception is built.
        int i = R.id.dim_mark;
        ImageView dimMark = (ImageView) ViewBindings.findChildViewById(view, i);
        if (dimMark != null) {
            i = R.id.pk_result_svga_anim;
            SVGAImageView pkResultSvgaAnim = (SVGAImageView) ViewBindings.findChildViewById(view, i);
            if (pkResultSvgaAnim != null) {
                i = R.id.tip;
                TextView tip = (TextView) ViewBindings.findChildViewById(view, i);
                if (tip != null) {
                    return new LiveRoomAnimationPaiPanBlockBinding((FrameLayout) view, dimMark, pkResultSvgaAnim, tip);
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message. A
        // missing view ends in NullPointerException, never in a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

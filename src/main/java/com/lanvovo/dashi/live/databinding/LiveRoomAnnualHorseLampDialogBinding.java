/*
 * Binds the live_room_annual_horse_lamp_dialog layout, which holds two ImageViews, bgAnim and
 * icon, and a MarqueeTextView tvHorse inside a ConstraintLayout root. inflate produces the tree,
 * and bind resolves the children in the order bgAnim, icon, tvHorse. bind returns a binding only
 * when all three exist, and otherwise throws an exception naming the first one missing.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.MarqueeTextView;

public final class LiveRoomAnnualHorseLampDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView bgAnim;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MarqueeTextView tvHorse;

    private LiveRoomAnnualHorseLampDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView bgAnim, @NonNull ImageView icon, @NonNull MarqueeTextView tvHorse) {
        this.rootView = constraintLayout;
        this.bgAnim = bgAnim;
        this.icon = icon;
        this.tvHorse = tvHorse;
    }

    @NonNull
    public static LiveRoomAnnualHorseLampDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // inflate returns the layout root here because attachToRoot is false, and bind relies on
        // that. When attachToParent is true, viewGroup must be non-null or addView throws.
        View view = layoutInflater.inflate(R.layout.live_room_annual_horse_lamp_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LiveRoomAnnualHorseLampDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LiveRoomAnnualHorseLampDialogBinding bind(@NonNull View view) {
        // i is reassigned before each lookup. If bgAnim is found but icon is missing, i is
        // R.id.icon when the exception is built, and tvHorse is never searched.
        int i = R.id.bgAnim;
        ImageView bgAnim = (ImageView) ViewBindings.findChildViewById(view, i);
        if (bgAnim != null) {
            i = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, i);
            if (icon != null) {
                i = R.id.tvHorse;
                MarqueeTextView tvHorse = (MarqueeTextView) ViewBindings.findChildViewById(view, i);
                if (tvHorse != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException
                    // after all three children were found.
                    return new LiveRoomAnnualHorseLampDialogBinding((ConstraintLayout) view, bgAnim, icon, tvHorse);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the live_room_annual_layout layout, which holds an RCImageView, a RedPacketProgressBar and
 * a TextView time under a LinearLayout root. The root also serves as annualLayout, so those two
 * fields reference one view. bind checks the three children in order and throws, naming the first
 * one absent.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.RedPacketProgressBar;

public final class LiveRoomAnnualLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout annualLayout;
    @NonNull
    public final RCImageView img;
    @NonNull
    public final RedPacketProgressBar progress;
    @NonNull
    public final TextView time;

    private LiveRoomAnnualLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout annualLayout, @NonNull RCImageView img, @NonNull RedPacketProgressBar progress, @NonNull TextView time) {
        this.rootView = linearLayout;
        this.annualLayout = annualLayout;
        this.img = img;
        this.progress = progress;
        this.time = time;
    }

    @NonNull
    public static LiveRoomAnnualLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that the layout root, not the parent, reaches bind.
        // attachToParent true requires a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.live_room_annual_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LiveRoomAnnualLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LiveRoomAnnualLayoutBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when every child is present.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.img;
        RCImageView img = (RCImageView) ViewBindings.findChildViewById(view, i);
        if (img != null) {
            i = R.id.progress;
            RedPacketProgressBar progress = (RedPacketProgressBar) ViewBindings.findChildViewById(view, i);
            if (progress != null) {
                i = R.id.time;
                TextView time = (TextView) ViewBindings.findChildViewById(view, i);
                if (time != null) {
                    // linearLayout is passed twice, once as rootView and once as annualLayout, so
                    // getRoot() and annualLayout return the same object.
                    return new LiveRoomAnnualLayoutBinding(linearLayout, linearLayout, img, progress, time);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the recharge-success dialog layout, whose only bound view is its FrameLayout root. inflate
 * inflates the layout and passes the root to bind, which checks it for null and casts it, so
 * getRoot() is the only way to reach the view.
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

public final class LiveRoomDialogRechargeSuccessBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LiveRoomDialogRechargeSuccessBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomDialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomDialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself. Attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.live_room_dialog_recharge_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomDialogRechargeSuccessBinding bind(@NonNull View rootView) {
        // No child lookups happen here, so an explicit check is the only place a null root is
        // caught.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new LiveRoomDialogRechargeSuccessBinding((FrameLayout) rootView);
    }
}

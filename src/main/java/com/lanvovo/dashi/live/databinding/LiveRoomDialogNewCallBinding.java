/*
 * Holds the views of the incoming-call dialog layout: the ConstraintLayout root, agree and reject
 * ImageViews, an LImageView avatar, and content and title TextViews. Both inflate overloads
 * inflate the layout and then pass its root to bind. bind resolves all five ids one after another
 * and builds the object only when every lookup succeeds. If a lookup fails, it throws at once and
 * names the first missing id, so a returned binding never holds a null view.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

/**
 * Immutable holder whose fields are fixed by the private constructor. Callers obtain one only from
 * inflate or bind.
 */
public final class LiveRoomDialogNewCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView agree;
    /**
     * Declared as LImageView rather than ImageView, so the view behind the avatar id in the layout
     * must be of that type, or a compatible one, for the lookup to type-check at runtime.
     */
    @NonNull
    public final LImageView avatar;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView reject;
    @NonNull
    public final TextView title;

    private LiveRoomDialogNewCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView agree,
            @NonNull LImageView avatar, @NonNull TextView content, @NonNull ImageView reject,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.agree = agree;
        this.avatar = avatar;
        this.content = content;
        this.reject = reject;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomDialogNewCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomDialogNewCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that the returned view is the inflated root and not the
        // parent. The parent is only used for layout params, and attaching is done explicitly
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.live_room_dialog_new_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomDialogNewCallBinding bind(@NonNull View rootView) {
        // Records the id being checked, so that after a break the exception can report which view
        // was absent.
        int id;
        missingId: {
            id = R.id.agree;
            ImageView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.avatar;
            LImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.reject;
            ImageView reject = ViewBindings.findChildViewById(rootView, id);
            if (reject == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the root is not a ConstraintLayout.
            return new LiveRoomDialogNewCallBinding((ConstraintLayout) rootView, agree, avatar, content, reject,
                    title);
        }
        // Resolves the id to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the kick-out confirmation layout so that its root ConstraintLayout and its four TextViews
 * (cancel, confirm, content, name) can be reached as fields instead of through repeated lookups.
 * Callers either inflate the layout through inflate, which always ends in bind, or hand an already
 * inflated view straight to bind. bind looks up the four ids in a fixed order and stops at the
 * first one it cannot find, so every field of a returned object is non-null.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

/**
 * Only bind creates instances, through the private constructor, and an instance holds nothing
 * beyond the view references it gets at construction.
 */
public final class LiveRoomDialogKickOutSeatQueueConfirmContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView name;

    private LiveRoomDialogKickOutSeatQueueConfirmContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull TextView content, @NonNull TextView name) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomDialogKickOutSeatQueueConfirmContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomDialogKickOutSeatQueueConfirmContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and bind needs that root; the parent still supplies layout params. Attaching is done by
        // hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.live_room_dialog_kick_out_seat_queue_confirm_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomDialogKickOutSeatQueueConfirmContentBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was missing.
        // For example, if cancel is found but confirm is not, the error names confirm.
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the view is not a ConstraintLayout.
            return new LiveRoomDialogKickOutSeatQueueConfirmContentBinding((ConstraintLayout) rootView, cancel,
                    confirm, content, name);
        }
        // Turns the numeric id into its resource name so the exception names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

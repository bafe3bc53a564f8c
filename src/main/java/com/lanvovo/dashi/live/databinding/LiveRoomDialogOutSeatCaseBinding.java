/*
 * Binds the out-seat case dialog, whose root is a ConstraintLayout holding a close ImageView, a
 * confirm TextView, a RecyclerView named content and a title TextView. Callers go through inflate,
 * which inflates the layout and hands the root to bind, or call bind on a view they already have.
 * bind finds the four children in a set order and throws on the first one that is absent, naming
 * it, so a returned binding has all four views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDialogOutSeatCaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView confirm;
    /**
     * content is a RecyclerView, not a TextView, so its rows come from whatever adapter a caller
     * attaches.
     */
    @NonNull
    public final RecyclerView content;
    @NonNull
    public final TextView title;

    private LiveRoomDialogOutSeatCaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull TextView confirm, @NonNull RecyclerView content, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.confirm = confirm;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomDialogOutSeatCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomDialogOutSeatCaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes inflate return the layout root that bind expects, while the
        // parent still shapes layout params. When attachToParent is true, the root is added
        // manually, and a null parent then fails.
        View root = inflater.inflate(R.layout.live_room_dialog_out_seat_case, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomDialogOutSeatCaseBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so that the code after the labeled block knows which
        // view was missing.
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.content;
            // The generic lookup is assigned to a RecyclerView, so a view of another type under
            // this id fails with ClassCastException.
            RecyclerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new LiveRoomDialogOutSeatCaseBinding((ConstraintLayout) rootView, close, confirm, content, title);
        }
        // Gives the exception the resource name of the first id that failed, in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

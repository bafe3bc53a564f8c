/*
 * Binds one row of the case list, a LinearLayout root with a content TextView and a select
 * ImageView. inflate inflates the row layout and passes its root to bind; bind looks up the two
 * ids in turn and throws on the first absent one, so both fields of a returned binding are
 * non-null.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

/**
 * Instances carry only the view references passed to the private constructor.
 */
public final class LiveRoomDialogOutSeatCaseItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView select;

    /**
     * The parameter order matches the call in bind, with content first and then select.
     */
    private LiveRoomDialogOutSeatCaseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
            @NonNull ImageView select) {
        this.rootView = rootView;
        this.content = content;
        this.select = select;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomDialogOutSeatCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomDialogOutSeatCaseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with attachToRoot false returns the row's own root. Attaching is manual, so
        // parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.live_room_dialog_out_seat_case_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomDialogOutSeatCaseItemBinding bind(@NonNull View rootView) {
        // After a break, id names the view that was not found. For example, if content exists but
        // select does not, the message names select.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.select;
            ImageView select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            // Casting throws ClassCastException if the row's root is not a LinearLayout.
            return new LiveRoomDialogOutSeatCaseItemBinding((LinearLayout) rootView, content, select);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

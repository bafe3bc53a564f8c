/*
 * Binds the live_dialog_pk_victory layout, a LinearLayout root holding a close ImageView and a
 * content TextView. inflate builds the view tree and passes it to bind, which looks up iv_close
 * and then tv_content. bind throws naming the first id that is missing, so both public fields are
 * non-null once a binding exists.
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

public final class LiveDialogPkVictoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView contentText;

    private LiveDialogPkVictoryBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView closeButton,
                                       @NonNull TextView contentText) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveDialogPkVictoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveDialogPkVictoryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params. A true
        // attachToParent needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.live_dialog_pk_victory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveDialogPkVictoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // If both ids are missing, the break happens at iv_close and the message names that id;
        // tv_content is never checked.
        missingId: {
            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; a root of any other view type throws
            // ClassCastException here.
            return new LiveDialogPkVictoryBinding((LinearLayout) rootView, closeButton, contentText);
        }
        // id still holds the lookup that failed, and getResourceName turns it into the full
        // resource name shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

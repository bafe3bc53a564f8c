/*
 * Binds the live_fans_group_join_view layout, which is inflated directly into a required parent
 * that then serves as the root. inflate attaches the layout's views and calls bind on the parent.
 * bind resolves follow, follow_layout, gold, tip and yes in that order and throws on the first
 * absent id, so a returned binding holds all five views.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveFansGroupJoinViewBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view was given to bind; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView followText;

    @NonNull
    public final ConstraintLayout followLayout;

    @NonNull
    public final ImageView goldIcon;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final ImageView yesIcon;

    private LiveFansGroupJoinViewBinding(@NonNull View rootView, @NonNull TextView followText,
                                         @NonNull ConstraintLayout followLayout, @NonNull ImageView goldIcon,
                                         @NonNull TextView tipText, @NonNull ImageView yesIcon) {
        this.rootView = rootView;
        this.followText = followText;
        this.followLayout = followLayout;
        this.goldIcon = goldIcon;
        this.tipText = tipText;
        this.yesIcon = yesIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveFansGroupJoinViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent) {
        // @NonNull is only an annotation, so a null parent is caught here with a
        // NullPointerException naming the argument, before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Adds the layout's views to parent alongside any children it already has, and bind then
        // searches all of them by id.
        inflater.inflate(R.layout.live_fans_group_join_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LiveFansGroupJoinViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Lookups stop at the first miss: if tip and yes are both missing, the break at tip
        // reports that id and yes is never looked up.
        missingId: {
            id = R.id.follow;
            TextView followText = ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            id = R.id.follow_layout;
            ConstraintLayout followLayout = ViewBindings.findChildViewById(rootView, id);
            if (followLayout == null) {
                break missingId;
            }

            id = R.id.gold;
            ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
            if (goldIcon == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.yes;
            ImageView yesIcon = ViewBindings.findChildViewById(rootView, id);
            if (yesIcon == null) {
                break missingId;
            }

            // The root is kept as a plain View with no cast, so bind accepts any view type as long
            // as the five ids resolve beneath it.
            return new LiveFansGroupJoinViewBinding(rootView, followText, followLayout, goldIcon, tipText, yesIcon);
        }
        // Reached only through a break; id holds the failed lookup, and getResourceName expands it
        // to a full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

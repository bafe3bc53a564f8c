/*
 * Gives typed access to the views of the live_room_im_item_activity layout, so callers avoid
 * repeated lookups. Both inflate methods end in bind, and bind can also be called on a view tree
 * that already exists. bind looks for nine child views in a fixed order and builds the object only
 * when it finds all of them. A missing view stops it with an exception that names that view's id,
 * so no instance ever holds a null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveRoomImItemActivityBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same view handed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final LImageView cover;
    @NonNull
    public final TextView hint;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final Guideline rightGuideline;
    @NonNull
    public final TextView title;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final LImageView userAvatar;
    @NonNull
    public final ImageView userAvatarWear;

    /**
     * Private, so bind is the only caller, and it calls this only after every lookup has returned
     * a non-null view.
     */
    private LiveRoomImItemActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline, @NonNull LImageView cover, @NonNull TextView hint, @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline, @NonNull TextView title, @NonNull Guideline topGuideline, @NonNull LImageView userAvatar, @NonNull ImageView userAvatarWear) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.cover = cover;
        this.hint = hint;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.title = title;
        this.topGuideline = topGuideline;
        this.userAvatar = userAvatar;
        this.userAvatarWear = userAvatarWear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LiveRoomImItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root stays detached and has no container to build
        // layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so the inflater returns the new root and not the
        // parent; a non-null parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.live_room_im_item_activity, parent, false);
        // Attaching is done by hand, so attachToParent true with a null parent ends in a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomImItemActivityBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the id that
        // was not found. The lookups follow the field names in alphabetical order and stop at the
        // first miss, so only one missing view is ever reported.
        int id = R.id.bottom_guideline;
        Guideline _bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (_bottomGuideline != null) {
            id = R.id.cover;
            LImageView _cover = ((LImageView) ViewBindings.findChildViewById(rootView, id));
            if (_cover != null) {
                id = R.id.hint;
                TextView _hint = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (_hint != null) {
                    id = R.id.left_guideline;
                    Guideline _leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (_leftGuideline != null) {
                        id = R.id.right_guideline;
                        Guideline _rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (_rightGuideline != null) {
                            id = R.id.title;
                            TextView _title = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (_title != null) {
                                id = R.id.top_guideline;
                                Guideline _topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (_topGuideline != null) {
                                    id = R.id.user_avatar;
                                    LImageView _userAvatar = ((LImageView) ViewBindings.findChildViewById(rootView, id));
                                    if (_userAvatar != null) {
                                        id = R.id.user_avatar_wear;
                                        ImageView _userAvatarWear = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (_userAvatarWear != null) {
                                            // Throws ClassCastException if the layout's root view
                                            // is not a ConstraintLayout.
                                            return new LiveRoomImItemActivityBinding((ConstraintLayout) rootView, _bottomGuideline, _cover, _hint, _leftGuideline, _rightGuideline, _title, _topGuideline, _userAvatar, _userAvatarWear);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if top_guideline is absent, the chain stops there with id equal to
        // R.id.top_guideline. getResourceName turns that id into its full package:id/top_guideline
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds direct references to the thirteen required children of the live_room_im_item_free_connect
 * layout, whose root is a ConstraintLayout. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up every child by id in a fixed order and either returns a fully filled
 * binding or throws on the first id it cannot find. The fields are final and set once in the
 * private constructor, so a binding stays tied to one view tree for its whole life.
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
import com.talvavan.lingjidashi.base.lib.view.SmartTextView;

public final class LiveRoomImItemFreeConnectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final ConstraintLayout leftLayout;
    @NonNull
    public final ImageView newUserSymbol;
    @NonNull
    public final Guideline rightGuideline;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final LImageView userAvatar;
    @NonNull
    public final ImageView userAvatarWear;
    @NonNull
    public final SmartTextView userContent;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView userRole;
    @NonNull
    public final TextView userSymbolGroupLevel;
    @NonNull
    public final ImageView userSymbolLevel;

    /**
     * Private, so instances come only from bind, which has already checked that each argument is
     * non-null.
     */
    private LiveRoomImItemFreeConnectBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull Guideline bottomGuideline,
                                            @NonNull Guideline leftGuideline,
                                            @NonNull ConstraintLayout leftLayout,
                                            @NonNull ImageView newUserSymbol,
                                            @NonNull Guideline rightGuideline,
                                            @NonNull Guideline topGuideline,
                                            @NonNull LImageView userAvatar,
                                            @NonNull ImageView userAvatarWear,
                                            @NonNull SmartTextView userContent,
                                            @NonNull TextView userName,
                                            @NonNull ImageView userRole, @NonNull TextView userSymbolGroupLevel, @NonNull ImageView userSymbolLevel) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.leftGuideline = leftGuideline;
        this.leftLayout = leftLayout;
        this.newUserSymbol = newUserSymbol;
        this.rightGuideline = rightGuideline;
        this.topGuideline = topGuideline;
        this.userAvatar = userAvatar;
        this.userAvatarWear = userAvatarWear;
        this.userContent = userContent;
        this.userName = userName;
        this.userRole = userRole;
        this.userSymbolGroupLevel = userSymbolGroupLevel;
        this.userSymbolLevel = userSymbolLevel;
    }

    /**
     * Returns the same ConstraintLayout that bind received; for inflate callers this is the
     * freshly inflated root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no LayoutParams from its XML layout attributes and is left
     * unattached.
     */
    @NonNull
    public static LiveRoomImItemFreeConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImItemFreeConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the layout root rather than parent,
        // which bind needs for its ConstraintLayout cast; parent only supplies the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.live_room_im_item_free_connect, parent, false);
        // When true, the root is appended as the last child of parent before the children are
        // bound.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind both checks the children and builds the instance, so an incomplete layout fails
        // inflate in the same way it fails bind.
        return bind(root);
    }

    /**
     * Works on any already inflated tree, not only one made by inflate; rootView must be a
     * ConstraintLayout because of the cast at the end.
     */
    @NonNull
    public static LiveRoomImItemFreeConnectBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id still set.
        int id;
        // Each break jumps past the return to the error path below, carrying the id that was being
        // looked up.
        missingId:
        {
            // Ids are checked in alphabetical order of name, so when several are absent only the
            // first is reported; with both left_layout and user_name missing, the error names
            // left_layout.
            id = R.id.bottom_guideline;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // gives null when no view has the id.
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.left_guideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.left_layout;
            ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.new_user_symbol;
            ImageView newUserSymbol = ViewBindings.findChildViewById(rootView, id);
            if (newUserSymbol == null) {
                break missingId;
            }

            id = R.id.right_guideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            LImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_avatar_wear;
            ImageView userAvatarWear = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarWear == null) {
                break missingId;
            }

            id = R.id.user_content;
            // The found view is cast to SmartTextView on assignment, so a different view class
            // under user_content throws ClassCastException here instead of taking the missing-id
            // path.
            SmartTextView userContent = ViewBindings.findChildViewById(rootView, id);
            if (userContent == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_role;
            ImageView userRole = ViewBindings.findChildViewById(rootView, id);
            if (userRole == null) {
                break missingId;
            }

            id = R.id.user_symbol_group_level;
            TextView userSymbolGroupLevel = ViewBindings.findChildViewById(rootView, id);
            if (userSymbolGroupLevel == null) {
                break missingId;
            }

            id = R.id.user_symbol_level;
            ImageView userSymbolLevel = ViewBindings.findChildViewById(rootView, id);
            if (userSymbolLevel == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded.
            return new LiveRoomImItemFreeConnectBinding((ConstraintLayout) rootView, bottomGuideline,
                    leftGuideline, leftLayout, newUserSymbol, rightGuideline, topGuideline,
                    userAvatar, userAvatarWear, userContent, userName, userRole, userSymbolGroupLevel, userSymbolLevel);
        }
        // Turns the numeric id back into its package:type/entry name, e.g. one ending in
        // id/user_role when that view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message appends that resource name, so the exception names the exact view id the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the live_room_im_item_bazicard layout to seven typed view fields plus its ConstraintLayout
 * root. The inflate overloads inflate the layout and then call bind. bind checks each required
 * child id in turn and creates the binding only when all seven views exist. Otherwise it throws
 * and names the first id it could not find.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveRoomImItemBazicardBinding implements ViewBinding {
    /**
     * Returned by getRoot and never reassigned, so every reference from this binding points into
     * this one view tree.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final Guideline rightGuideline;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final LImageView userAvatar;
    @NonNull
    public final ImageView userAvatarWear;
    @NonNull
    public final ImageView userImage;

    private LiveRoomImItemBazicardBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline, @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline, @NonNull LImageView userAvatar, @NonNull ImageView userAvatarWear, @NonNull ImageView userImage) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.topGuideline = topGuideline;
        this.userAvatar = userAvatar;
        this.userAvatarWear = userAvatarWear;
        this.userImage = userImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LiveRoomImItemBazicardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImItemBazicardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses false here even when attaching is requested, so the returned view is the layout
        // root itself, which bind needs.
        View root = inflater.inflate(R.layout.live_room_im_item_bazicard, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomImItemBazicardBinding bind(@NonNull View rootView) {
        // Each id is stored before its lookup so the failure path below can read it. The checks
        // run in alphabetical field order, from bottom_guideline to user_image.
        int id = R.id.bottom_guideline;
        Guideline _bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (_bottomGuideline != null) {
            id = R.id.left_guideline;
            Guideline _leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (_leftGuideline != null) {
                id = R.id.right_guideline;
                Guideline _rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (_rightGuideline != null) {
                    id = R.id.top_guideline;
                    Guideline _topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (_topGuideline != null) {
                        id = R.id.user_avatar;
                        LImageView _userAvatar = ((LImageView) ViewBindings.findChildViewById(rootView, id));
                        if (_userAvatar != null) {
                            id = R.id.user_avatar_wear;
                            ImageView _userAvatarWear = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (_userAvatarWear != null) {
                                id = R.id.user_image;
                                ImageView _userImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (_userImage != null) {
                                    // The root cast requires the layout's top-level view to be a
                                    // ConstraintLayout; any other type throws ClassCastException
                                    // here.
                                    return new LiveRoomImItemBazicardBinding((ConstraintLayout) rootView, _bottomGuideline, _leftGuideline, _rightGuideline, _topGuideline, _userAvatar, _userAvatarWear, _userImage);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. Example: if user_avatar_wear is missing, id still
        // holds R.id.user_avatar_wear and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Maps the live_room_im_item_class layout onto twelve typed view fields and its ConstraintLayout
 * root. Callers either inflate the layout through one of the inflate overloads, which hand the
 * result to bind, or pass an existing view tree to bind. bind searches for each required child id
 * in order. It returns a binding only when every view is found, and otherwise throws with the name
 * of the first missing id.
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
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class LiveRoomImItemClassBinding implements ViewBinding {
    /**
     * The layout root, exposed only through getRoot; it holds every view referenced by the public
     * fields.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView recommend;
    @NonNull
    public final TextView remainCount;
    @NonNull
    public final Guideline rightGuideline;
    @NonNull
    public final TextView startTime;
    /**
     * Holds the view found under tag_layout; bind casts it to TagFlowLayout, so the layout must
     * declare that class or a subclass there.
     */
    @NonNull
    public final TagFlowLayout tagLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final LImageView userAvatar;
    @NonNull
    public final ImageView userAvatarWear;

    /**
     * The parameters follow the same alphabetical order as the lookups in bind. Only bind calls
     * this constructor, after confirming all twelve views are present.
     */
    private LiveRoomImItemClassBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline, @NonNull Guideline leftGuideline, @NonNull TextView price, @NonNull TextView recommend, @NonNull TextView remainCount, @NonNull Guideline rightGuideline, @NonNull TextView startTime, @NonNull TagFlowLayout tagLayout, @NonNull TextView title, @NonNull Guideline topGuideline, @NonNull LImageView userAvatar, @NonNull ImageView userAvatarWear) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.leftGuideline = leftGuideline;
        this.price = price;
        this.recommend = recommend;
        this.remainCount = remainCount;
        this.rightGuideline = rightGuideline;
        this.startTime = startTime;
        this.tagLayout = tagLayout;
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
    public static LiveRoomImItemClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching, so the root is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with the attach flag false, so the call returns the layout root rather
        // than parent; a given parent is still used for layout params.
        View root = inflater.inflate(R.layout.live_room_im_item_class, parent, false);
        // With attachToParent true the parent is used directly, so a null parent causes a
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomImItemClassBinding bind(@NonNull View rootView) {
        // id changes before every lookup and is not updated after a success. When the chain
        // breaks, id holds exactly the view that was missing.
        int id = R.id.bottom_guideline;
        Guideline _bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (_bottomGuideline != null) {
            id = R.id.left_guideline;
            Guideline _leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (_leftGuideline != null) {
                id = R.id.price;
                TextView _price = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (_price != null) {
                    id = R.id.recommend;
                    TextView _recommend = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (_recommend != null) {
                        id = R.id.remain_count;
                        TextView _remainCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (_remainCount != null) {
                            id = R.id.right_guideline;
                            Guideline _rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (_rightGuideline != null) {
                                id = R.id.start_time;
                                TextView _startTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (_startTime != null) {
                                    id = R.id.tag_layout;
                                    // If the view under tag_layout is not a TagFlowLayout, this
                                    // cast throws ClassCastException before the null check runs.
                                    TagFlowLayout _tagLayout = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (_tagLayout != null) {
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
                                                        // Every nested check has passed at this point. The
                                                        // root cast requires the inflated or supplied root
                                                        // to be a ConstraintLayout.
                                                        return new LiveRoomImItemClassBinding((ConstraintLayout) rootView, _bottomGuideline, _leftGuideline, _price, _recommend, _remainCount, _rightGuideline, _startTime, _tagLayout, _title, _topGuideline, _userAvatar, _userAvatarWear);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if remain_count is missing, the lookups for bottom_guideline, left_guideline,
        // price and recommend have already succeeded. The chain then exits with id equal to
        // R.id.remain_count, and getResourceName puts its full name into the message. Any views
        // that come later in the order are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

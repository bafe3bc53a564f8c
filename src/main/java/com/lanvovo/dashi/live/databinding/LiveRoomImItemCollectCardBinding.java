/*
 * Wraps the live_room_im_item_collect_card layout in nine typed view fields, including an
 * RCImageView, plus its ConstraintLayout root. Both inflate overloads inflate the layout and pass
 * it to bind, and bind can also wrap a tree built elsewhere. bind walks the required ids one by
 * one and creates the binding only if all of them resolve. It throws at the first id it cannot
 * find.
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

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveRoomImItemCollectCardBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; the public fields all refer to views inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final RCImageView img;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final TextView pick;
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
     * Reached only from bind after all nine lookups have returned views, which keeps every field
     * non-null.
     */
    private LiveRoomImItemCollectCardBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline, @NonNull RCImageView img, @NonNull Guideline leftGuideline, @NonNull TextView pick, @NonNull Guideline rightGuideline, @NonNull TextView title, @NonNull Guideline topGuideline, @NonNull LImageView userAvatar, @NonNull ImageView userAvatarWear) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.img = img;
        this.leftGuideline = leftGuideline;
        this.pick = pick;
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
    public static LiveRoomImItemCollectCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller gets a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImItemCollectCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach, so the returned view is always the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.live_room_im_item_collect_card, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomImItemCollectCardBinding bind(@NonNull View rootView) {
        // Lookups go in alphabetical field order, with id updated first each time. When a view is
        // missing, id still names it for the exception below.
        int id = R.id.bottom_guideline;
        Guideline _bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (_bottomGuideline != null) {
            id = R.id.img;
            // The view under img must be an RCImageView or a subclass, or this cast throws
            // ClassCastException.
            RCImageView _img = ((RCImageView) ViewBindings.findChildViewById(rootView, id));
            if (_img != null) {
                id = R.id.left_guideline;
                Guideline _leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (_leftGuideline != null) {
                    id = R.id.pick;
                    TextView _pick = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (_pick != null) {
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
                                            // Throws ClassCastException if the root view is not a
                                            // ConstraintLayout.
                                            return new LiveRoomImItemCollectCardBinding((ConstraintLayout) rootView, _bottomGuideline, _img, _leftGuideline, _pick, _rightGuideline, _title, _topGuideline, _userAvatar, _userAvatarWear);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if pick is absent, bottom_guideline, img and left_guideline have already been
        // found. The chain stops with id equal to R.id.pick, and the message carries that id's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

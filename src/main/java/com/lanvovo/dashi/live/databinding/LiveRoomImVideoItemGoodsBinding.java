/*
 * Holds direct references to the views of one goods message item so callers can fill in text and
 * images without searching the tree again. Both inflate overloads build the item layout without
 * attaching it during inflation and pass the new root to bind. bind finds twelve child views by id
 * in a fixed order and stops at the first one that is missing. It then wraps them, together with
 * the root cast to ConstraintLayout, in an object whose fields cannot be reassigned.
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

/**
 * <p>文件描述：消息item商品viewbinding<p>
 */
public final class LiveRoomImVideoItemGoodsBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it as a ConstraintLayout rather
     * than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The four Guideline fields are bound like any other child, so a layout that lacks one of them
     * cannot be bound at all.
     */
    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final TextView buyCount;

    @NonNull
    public final RCImageView cover;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final TextView originPrice;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView recommend;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final TextView title;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final ImageView userAvatar;

    @NonNull
    public final ImageView userAvatarWear;

    /**
     * Private, so instances come only from bind, which passes a view for every argument; the
     * constructor just stores them.
     */
    private LiveRoomImVideoItemGoodsBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline bottomGuideline,
            @NonNull TextView buyCount, @NonNull RCImageView cover, @NonNull Guideline leftGuideline,
            @NonNull TextView originPrice, @NonNull TextView price, @NonNull TextView recommend,
            @NonNull Guideline rightGuideline, @NonNull TextView title, @NonNull Guideline topGuideline,
            @NonNull ImageView userAvatar, @NonNull ImageView userAvatarWear) {
        this.rootLayout = rootLayout;
        this.bottomGuideline = bottomGuideline;
        this.buyCount = buyCount;
        this.cover = cover;
        this.leftGuideline = leftGuideline;
        this.originPrice = originPrice;
        this.price = price;
        this.recommend = recommend;
        this.rightGuideline = rightGuideline;
        this.title = title;
        this.topGuideline = topGuideline;
        this.userAvatar = userAvatar;
        this.userAvatarWear = userAvatarWear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the rootView that was handed to bind, after the cast.
        return rootLayout;
    }

    @NonNull
    public static LiveRoomImVideoItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created with no parent, so nothing is attached and the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImVideoItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater apply parent's layout
        // params to the root without adding it. Adding is left to the explicit addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.live_room_im_video_item_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches only beneath rootView. Any null result breaks out of
     * the labelled block, leaving id set to the view that failed.
     */
    @NonNull
    public static LiveRoomImVideoItemGoodsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its resource name.
        int id;
        // The lookup order decides which id is reported. For example, if both cover and title are
        // absent, the message names cover because it is checked first.
        missingId: {
            id = R.id.bottom_guideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.buy_count;
            TextView buyCount = ViewBindings.findChildViewById(rootView, id);
            if (buyCount == null) {
                break missingId;
            }

            id = R.id.cover;
            RCImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.left_guideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.origin_price;
            TextView originPrice = ViewBindings.findChildViewById(rootView, id);
            if (originPrice == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.recommend;
            TextView recommend = ViewBindings.findChildViewById(rootView, id);
            if (recommend == null) {
                break missingId;
            }

            id = R.id.right_guideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_avatar_wear;
            ImageView userAvatarWear = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarWear == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout, for instance when a view from another layout is
            // passed in.
            return new LiveRoomImVideoItemGoodsBinding((ConstraintLayout) rootView, bottomGuideline, buyCount,
                    cover, leftGuideline, originPrice, price, recommend, rightGuideline, title, topGuideline,
                    userAvatar, userAvatarWear);
        }
        // getResourceName turns the numeric id into its package:type/entry form. A layout without
        // price, for example, gives a message ending in id/price.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning a partial binding, so callers can use every
        // public field without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

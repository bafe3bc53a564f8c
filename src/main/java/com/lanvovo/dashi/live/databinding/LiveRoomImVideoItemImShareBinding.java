/*
 * Keeps references to the views of one share message item, so callers can set its content and wire
 * up its button without looking views up again. The inflate overloads build the layout detached
 * during inflation, optionally add it to a parent, and then call bind. bind checks nine child ids
 * one after another and throws on the first that is absent. The result holds the root cast to
 * ConstraintLayout together with those children.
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

/**
 * <p>文件描述：im分享消息viewbinding<p>
 */
public final class LiveRoomImVideoItemImShareBinding implements ViewBinding {
    /**
     * Exposed only via getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Guideline bottomGuideline;

    /**
     * A nested ConstraintLayout separate from the root. It is found by id like the other children,
     * not taken from rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final TextView shareBtn;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final ImageView userAvatar;

    @NonNull
    public final ImageView userAvatarWear;

    @NonNull
    public final TextView userContent;

    /**
     * Callable only from bind, so every argument has already been checked for null.
     */
    private LiveRoomImVideoItemImShareBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline bottomGuideline,
            @NonNull ConstraintLayout contentLayout, @NonNull Guideline leftGuideline,
            @NonNull Guideline rightGuideline, @NonNull TextView shareBtn, @NonNull Guideline topGuideline,
            @NonNull ImageView userAvatar, @NonNull ImageView userAvatarWear, @NonNull TextView userContent) {
        this.rootLayout = rootLayout;
        this.bottomGuideline = bottomGuideline;
        this.contentLayout = contentLayout;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.shareBtn = shareBtn;
        this.topGuideline = topGuideline;
        this.userAvatar = userAvatar;
        this.userAvatarWear = userAvatarWear;
        this.userContent = userContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveRoomImVideoItemImShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller is responsible for placing getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImVideoItemImShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root, while attachToRoot false defers adding it to
        // the addView call below. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.live_room_im_video_item_im_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView, so a missing child leaves the root already
        // inside parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Each failed lookup breaks out of the labelled block with id still naming that view.
     */
    @NonNull
    public static LiveRoomImVideoItemImShareBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its resource name.
        int id;
        missingId: {
            id = R.id.bottom_guideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            // findChildViewById returns whatever view has this id. If that view is not a
            // ConstraintLayout, the assignment fails with ClassCastException instead of being
            // reported as missing.
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.left_guideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.right_guideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.share_btn;
            TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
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

            id = R.id.user_content;
            TextView userContent = ViewBindings.findChildViewById(rootView, id);
            if (userContent == null) {
                break missingId;
            }

            // Reached only after all nine lookups return non-null. rootView must itself be a
            // ConstraintLayout, or the cast throws.
            return new LiveRoomImVideoItemImShareBinding((ConstraintLayout) rootView, bottomGuideline, contentLayout,
                    leftGuideline, rightGuideline, shareBtn, topGuideline, userAvatar, userAvatarWear, userContent);
        }
        // The numeric id becomes its resource name. A layout without share_btn, for example,
        // produces a message ending in id/share_btn.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding exists with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

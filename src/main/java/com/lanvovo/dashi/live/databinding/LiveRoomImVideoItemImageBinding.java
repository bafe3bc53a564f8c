/*
 * Keeps the views of one image message item so callers can load the avatar and picture directly.
 * inflate creates the layout without attaching it during inflation, adds it to parent only when
 * asked, and then calls bind. bind finds seven child ids in order and aborts on the first one it
 * cannot find. The binding stores the root as a ConstraintLayout alongside those children.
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

/**
 * <p>文件描述：im图片消息viewbinding<p>
 */
public final class LiveRoomImVideoItemImageBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final ImageView userAvatar;

    @NonNull
    public final ImageView userAvatarWear;

    /**
     * userImage is the only child here besides the two avatar views and the four guidelines.
     */
    @NonNull
    public final ImageView userImage;

    /**
     * Only bind constructs this, after confirming that each view exists.
     */
    private LiveRoomImVideoItemImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline bottomGuideline,
            @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
            @NonNull ImageView userAvatar, @NonNull ImageView userAvatarWear, @NonNull ImageView userImage) {
        this.rootLayout = rootLayout;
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
        return rootLayout;
    }

    @NonNull
    public static LiveRoomImVideoItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImVideoItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only for layout params during inflation; the actual
        // attach is the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.live_room_im_video_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind then throws, the root has already been added to parent.
        return bind(root);
    }

    /**
     * A lookup that returns null jumps past the constructor call to the error path, with id still
     * set to that view.
     */
    @NonNull
    public static LiveRoomImVideoItemImageBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its resource name.
        int id;
        missingId: {
            // Checking starts here, so when several ids are missing the message names the first in
            // this sequence: bottom_guideline before user_image, for example.
            id = R.id.bottom_guideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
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

            id = R.id.user_image;
            ImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            // Reached only when all seven children were found. The cast needs rootView to be a
            // ConstraintLayout.
            return new LiveRoomImVideoItemImageBinding((ConstraintLayout) rootView, bottomGuideline, leftGuideline,
                    rightGuideline, topGuideline, userAvatar, userAvatarWear, userImage);
        }
        // The id is converted to its resource name, so a missing user_image is reported by name
        // rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

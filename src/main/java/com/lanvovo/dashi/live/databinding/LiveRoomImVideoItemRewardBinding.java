/*
 * Keeps the views of a reward message item so callers can set its text, count and images directly.
 * The inflate overloads build the layout without attaching it during inflation, add it to parent
 * only when requested, and then call bind. bind finds four child ids in sequence and throws on the
 * first missing one. It wraps them with the root cast to LinearLayout.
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

/**
 * <p>文件描述：打赏消息viewbinding<p>
 */
public final class LiveRoomImVideoItemRewardBinding implements ViewBinding {
    /**
     * Returned from getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView bag;

    @NonNull
    public final TextView count;

    /**
     * Bound from the id iv_notice, not an id named notice.
     */
    @NonNull
    public final ImageView notice;

    @NonNull
    public final TextView userContent;

    /**
     * Only reachable through bind, so each argument has already been found and is non-null.
     */
    private LiveRoomImVideoItemRewardBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView bag,
            @NonNull TextView count, @NonNull ImageView notice, @NonNull TextView userContent) {
        this.rootLayout = rootLayout;
        this.bag = bag;
        this.count = count;
        this.notice = notice;
        this.userContent = userContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveRoomImVideoItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImVideoItemRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, parent supplies the root's layout params. The addView below does the
        // attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.live_room_im_video_item_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed lookup leaves the root inside parent.
        return bind(root);
    }

    @NonNull
    public static LiveRoomImVideoItemRewardBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its resource name.
        int id;
        // Each lookup that returns null exits the labelled block with id still identifying that
        // view.
        missingId: {
            id = R.id.bag;
            ImageView bag = ViewBindings.findChildViewById(rootView, id);
            if (bag == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            // The id differs from the field name, so a layout that renames iv_notice fails here.
            id = R.id.iv_notice;
            ImageView notice = ViewBindings.findChildViewById(rootView, id);
            if (notice == null) {
                break missingId;
            }

            id = R.id.user_content;
            TextView userContent = ViewBindings.findChildViewById(rootView, id);
            if (userContent == null) {
                break missingId;
            }

            // All four lookups succeeded. The cast needs rootView to be a LinearLayout.
            return new LiveRoomImVideoItemRewardBinding((LinearLayout) rootView, bag, count, notice, userContent);
        }
        // Lookups run bag, count, iv_notice, user_content. If count and user_content are both
        // missing, for example, the message names count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

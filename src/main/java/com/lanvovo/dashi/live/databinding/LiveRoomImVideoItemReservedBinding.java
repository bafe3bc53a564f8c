/*
 * Keeps the two views of a reservation message item: its text and its icon. inflate builds the
 * layout detached during inflation, adds it to parent on request, and calls bind. bind looks up
 * content and then iv_notice, and throws on the first that is absent. It returns a binding whose
 * root is cast to LinearLayout.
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
 * <p>文件描述：预约消息viewbinding<p>
 */
public final class LiveRoomImVideoItemReservedBinding implements ViewBinding {
    /**
     * getRoot returns this as a LinearLayout, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView content;

    /**
     * The field is named notice, but it is bound from the id iv_notice; renaming one does not
     * rename the other.
     */
    @NonNull
    public final ImageView notice;

    private LiveRoomImVideoItemReservedBinding(@NonNull LinearLayout rootLayout, @NonNull TextView content,
            @NonNull ImageView notice) {
        this.rootLayout = rootLayout;
        this.content = content;
        this.notice = notice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveRoomImVideoItemReservedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomImVideoItemReservedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Adding happens below, and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.live_room_im_video_item_reserved, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind then throws, the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static LiveRoomImVideoItemReservedBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its resource name.
        int id;
        missingId: {
            // content is checked first, so when both views are missing the error names content.
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_notice;
            ImageView notice = ViewBindings.findChildViewById(rootView, id);
            if (notice == null) {
                break missingId;
            }

            // Both views were found. rootView must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new LiveRoomImVideoItemReservedBinding((LinearLayout) rootView, content, notice);
        }
        // The id of the view that failed becomes its resource name in the message, for example
        // ending in id/iv_notice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

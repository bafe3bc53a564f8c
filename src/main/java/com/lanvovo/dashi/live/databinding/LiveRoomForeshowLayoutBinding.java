/*
 * Binds the views of the live room foreshow layout to typed fields, so callers can reach them
 * without repeated lookups. Callers either call inflate, which builds the view tree from
 * R.layout.live_room_foreshow_layout and hands its root to bind, or call bind directly on a root
 * that is already inflated. bind looks up each required child by ID in a fixed order. It either
 * builds the binding or fails on the first absent view, so every field of a returned instance is
 * non-null. The root ConstraintLayout is held twice: as the private root returned by getRoot and
 * as the public constraintRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.tv.DrawableTextView;

public final class LiveRoomForeshowLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RCImageView avatar;
    @NonNull
    public final DrawableTextView callOrConsult;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final View fakeStatusBar;
    @NonNull
    public final TextView followCount;
    @NonNull
    public final TextView followTeacher;
    @NonNull
    public final TextView goCenter;
    @NonNull
    public final TextView goFm;
    @NonNull
    public final TextView goLive;
    @NonNull
    public final TextView liveAnnounce;
    @NonNull
    public final ImageView liveRoomBg;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final TextView teacherComing;
    @NonNull
    public final TextView tipContent;

    /**
     * Only bind calls this, and only after every child view has been found, which is what lets
     * each field be marked NonNull.
     */
    private LiveRoomForeshowLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull RCImageView avatar, @NonNull DrawableTextView callOrConsult, @NonNull ImageView closeButton, @NonNull View fakeStatusBar, @NonNull TextView followCount, @NonNull TextView followTeacher, @NonNull TextView goCenter, @NonNull TextView goFm, @NonNull TextView goLive, @NonNull TextView liveAnnounce, @NonNull ImageView liveRoomBg, @NonNull ConstraintLayout constraintLayout, @NonNull TextView teacherComing, @NonNull TextView tipContent) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.callOrConsult = callOrConsult;
        this.closeButton = closeButton;
        this.fakeStatusBar = fakeStatusBar;
        this.followCount = followCount;
        this.followTeacher = followTeacher;
        this.goCenter = goCenter;
        this.goFm = goFm;
        this.goLive = goLive;
        this.liveAnnounce = liveAnnounce;
        this.liveRoomBg = liveRoomBg;
        this.constraintRoot = constraintLayout;
        this.teacherComing = teacherComing;
        this.tipContent = tipContent;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveRoomForeshowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's own root instead of
        // parent, and bind needs that root; parent still supplies layout params, and the view is
        // added by hand below.
        View root = inflater.inflate(R.layout.live_room_foreshow_layout, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomForeshowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomForeshowLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block while id still holds the ID being looked up,
        // so the error below names only the first missing view; views later in the order are never
        // looked up.
        missingId:
        {
            id = R.id.avatar;
            RCImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.call_or_consult;
            DrawableTextView callOrConsult = ViewBindings.findChildViewById(rootView, id);
            if (callOrConsult == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.fake_status_bar;
            View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (fakeStatusBar == null) {
                break missingId;
            }

            id = R.id.follow_count;
            TextView followCount = ViewBindings.findChildViewById(rootView, id);
            if (followCount == null) {
                break missingId;
            }

            id = R.id.follow_teacher;
            TextView followTeacher = ViewBindings.findChildViewById(rootView, id);
            if (followTeacher == null) {
                break missingId;
            }

            id = R.id.go_center;
            TextView goCenter = ViewBindings.findChildViewById(rootView, id);
            if (goCenter == null) {
                break missingId;
            }

            id = R.id.go_fm;
            TextView goFm = ViewBindings.findChildViewById(rootView, id);
            if (goFm == null) {
                break missingId;
            }

            id = R.id.go_live;
            TextView goLive = ViewBindings.findChildViewById(rootView, id);
            if (goLive == null) {
                break missingId;
            }

            id = R.id.live_announce;
            TextView liveAnnounce = ViewBindings.findChildViewById(rootView, id);
            if (liveAnnounce == null) {
                break missingId;
            }

            id = R.id.live_room_bg;
            ImageView liveRoomBg = ViewBindings.findChildViewById(rootView, id);
            if (liveRoomBg == null) {
                break missingId;
            }

            // The root is cast rather than looked up by ID, so a root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.teacher_coming;
            TextView teacherComing = ViewBindings.findChildViewById(rootView, id);
            if (teacherComing == null) {
                break missingId;
            }

            id = R.id.tip_content;
            TextView tipContent = ViewBindings.findChildViewById(rootView, id);
            if (tipContent == null) {
                break missingId;
            }

            // rootView is passed twice, once for rootLayout and once, through constraintLayout,
            // for constraintRoot.
            return new LiveRoomForeshowLayoutBinding((ConstraintLayout) rootView, avatar, callOrConsult, closeButton, fakeStatusBar, followCount, followTeacher, goCenter, goFm, goLive, liveAnnounce, liveRoomBg, constraintLayout, teacherComing, tipContent);
        }
        // For example, if avatar and call_or_consult are found but close_button is not, id is
        // R.id.close_button, and the message ends with that ID's full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the live_room_annual_ticket_nitice_dialog layout, a ConstraintLayout root with seven
 * required children: ImageViews, TextViews and a RedPacketProgressBar. inflate creates the tree
 * and passes its root to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all seven are found. A missing child aborts with an exception that names it,
 * so callers never receive a partly filled binding.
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

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.RedPacketProgressBar;

public final class LiveRoomAnnualTicketNiticeDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView hotValue;
    @NonNull
    public final TextView invite;
    @NonNull
    public final RedPacketProgressBar progress;
    @NonNull
    public final TextView remainCount;
    @NonNull
    public final ImageView tik;

    /**
     * The constructor is private, so instances come only from bind. Every argument has already
     * been checked as non-null there.
     */
    private LiveRoomAnnualTicketNiticeDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView bg, @NonNull ImageView close, @NonNull TextView hotValue, @NonNull TextView invite, @NonNull RedPacketProgressBar progress, @NonNull TextView remainCount, @NonNull ImageView tik) {
        this.rootView = constraintLayout;
        this.bg = bg;
        this.close = close;
        this.hotValue = hotValue;
        this.invite = invite;
        this.progress = progress;
        this.remainCount = remainCount;
        this.tik = tik;
    }

    @NonNull
    public static LiveRoomAnnualTicketNiticeDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects. When
        // attachToParent is true, viewGroup must be non-null or addView throws.
        View view = layoutInflater.inflate(R.layout.live_room_annual_ticket_nitice_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LiveRoomAnnualTicketNiticeDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LiveRoomAnnualTicketNiticeDialogBinding bind(@NonNull View view) {
        // The lookups run in the order bg, close, hot_value, invite, progress, remain_count, tik,
        // and i is reassigned before each one. If the first five are found and remain_count is
        // missing, i equals R.id.remain_count, the message names that resource, and tik is never
        // looked up.
        int i = R.id.bg;
        ImageView bg = (ImageView) ViewBindings.findChildViewById(view, i);
        if (bg != null) {
            i = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(view, i);
            if (close != null) {
                i = R.id.hot_value;
                TextView hotValue = (TextView) ViewBindings.findChildViewById(view, i);
                if (hotValue != null) {
                    i = R.id.invite;
                    TextView invite = (TextView) ViewBindings.findChildViewById(view, i);
                    if (invite != null) {
                        i = R.id.progress;
                        RedPacketProgressBar progress = (RedPacketProgressBar) ViewBindings.findChildViewById(view, i);
                        if (progress != null) {
                            i = R.id.remain_count;
                            TextView remainCount = (TextView) ViewBindings.findChildViewById(view, i);
                            if (remainCount != null) {
                                i = R.id.tik;
                                ImageView tik = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (tik != null) {
                                    // The root is cast only after all children are found, so a
                                    // root that is not a ConstraintLayout throws
                                    // ClassCastException at this point.
                                    return new LiveRoomAnnualTicketNiticeDialogBinding((ConstraintLayout) view, bg, close, hotValue, invite, progress, remainCount, tik);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached from whichever nested check failed first. getResourceName converts
        // that id to a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

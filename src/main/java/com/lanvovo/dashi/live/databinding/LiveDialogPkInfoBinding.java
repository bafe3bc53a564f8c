/*
 * Gives typed access to the eighteen child views of the live_dialog_pk_info layout under its
 * ConstraintLayout root. The inflate overloads create the view tree and hand it to bind. bind
 * resolves each id in a fixed order and returns a binding only when every lookup succeeded;
 * otherwise it throws with the name of the first id that was not found. Every field is final and
 * is set once by the private constructor, so callers obtain views only through inflate or bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLView;

public final class LiveDialogPkInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final LImageView avatar;

    @NonNull
    public final ImageView bgContribute;

    @NonNull
    public final ImageView bgFans;

    @NonNull
    public final BLView bgView;

    @NonNull
    public final View divider;

    /**
     * Comes from the id divider1 rather than a name matching the field, so renaming that id in the
     * layout breaks the R.id reference in bind at compile time.
     */
    @NonNull
    public final View secondDivider;

    /**
     * Comes from the id divider2; like secondDivider, the field name and the layout id differ.
     */
    @NonNull
    public final View thirdDivider;

    /**
     * A ConstraintLayout Group draws nothing itself and applies visibility to the views it
     * references, yet it is found by id and required like every other view here.
     */
    @NonNull
    public final Group contributeAndFansGroup;

    @NonNull
    public final ImageView headWear;

    @NonNull
    public final TextView answerCount;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final TextView contributeTitle;

    @NonNull
    public final TextView fansCount;

    @NonNull
    public final TextView fansTitle;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView pkTip;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView teacherName;

    /**
     * Private, so instances come only from bind after all eighteen lookups have passed. The
     * argument order must match the call in bind, because many parameters share the TextView or
     * ImageView type and a swapped pair would still compile.
     */
    private LiveDialogPkInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull LImageView avatar,
                                    @NonNull ImageView bgContribute, @NonNull ImageView bgFans, @NonNull BLView bgView,
                                    @NonNull View divider, @NonNull View secondDivider, @NonNull View thirdDivider,
                                    @NonNull Group contributeAndFansGroup, @NonNull ImageView headWear,
                                    @NonNull TextView answerCount, @NonNull TextView centerText,
                                    @NonNull TextView contributeTitle, @NonNull TextView fansCount,
                                    @NonNull TextView fansTitle, @NonNull TextView leftText, @NonNull TextView pkTip,
                                    @NonNull TextView rightText, @NonNull TextView teacherName) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.bgContribute = bgContribute;
        this.bgFans = bgFans;
        this.bgView = bgView;
        this.divider = divider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.contributeAndFansGroup = contributeAndFansGroup;
        this.headWear = headWear;
        this.answerCount = answerCount;
        this.centerText = centerText;
        this.contributeTitle = contributeTitle;
        this.fansCount = fansCount;
        this.fansTitle = fansTitle;
        this.leftText = leftText;
        this.pkTip = pkTip;
        this.rightText = rightText;
        this.teacherName = teacherName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveDialogPkInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveDialogPkInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params. When
        // attachToParent is true, parent is dereferenced and must be non-null.
        View root = inflater.inflate(R.layout.live_dialog_pk_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveDialogPkInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Checks run top to bottom, so this order decides which id is reported. For example, if
        // both bg_fans and divider are absent, the block breaks at bg_fans and divider is never
        // looked up.
        missingId: {
            id = R.id.avatar;
            LImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.bg_contribute;
            ImageView bgContribute = ViewBindings.findChildViewById(rootView, id);
            if (bgContribute == null) {
                break missingId;
            }

            id = R.id.bg_fans;
            ImageView bgFans = ViewBindings.findChildViewById(rootView, id);
            if (bgFans == null) {
                break missingId;
            }

            id = R.id.bg_view;
            BLView bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider1;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            id = R.id.group_contribute_and_fans;
            Group contributeAndFansGroup = ViewBindings.findChildViewById(rootView, id);
            if (contributeAndFansGroup == null) {
                break missingId;
            }

            id = R.id.head_wear;
            ImageView headWear = ViewBindings.findChildViewById(rootView, id);
            if (headWear == null) {
                break missingId;
            }

            // From here on every lookup is typed as TextView. findChildViewById casts to the
            // requested type, so a view of an unrelated class under one of these ids throws
            // ClassCastException rather than being reported as missing.
            id = R.id.tv_answer_count;
            TextView answerCount = ViewBindings.findChildViewById(rootView, id);
            if (answerCount == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView centerText = ViewBindings.findChildViewById(rootView, id);
            if (centerText == null) {
                break missingId;
            }

            id = R.id.tv_contribute_title;
            TextView contributeTitle = ViewBindings.findChildViewById(rootView, id);
            if (contributeTitle == null) {
                break missingId;
            }

            id = R.id.tv_fans_count;
            TextView fansCount = ViewBindings.findChildViewById(rootView, id);
            if (fansCount == null) {
                break missingId;
            }

            id = R.id.tv_fans_title;
            TextView fansTitle = ViewBindings.findChildViewById(rootView, id);
            if (fansTitle == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.tv_pk_tip;
            TextView pkTip = ViewBindings.findChildViewById(rootView, id);
            if (pkTip == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.tv_teacher_name;
            TextView teacherName = ViewBindings.findChildViewById(rootView, id);
            if (teacherName == null) {
                break missingId;
            }

            // Requires the inflated root to be a ConstraintLayout. The arguments are passed in the
            // constructor's parameter order, which has to be kept in step whenever a view is added
            // or removed.
            return new LiveDialogPkInfoBinding((ConstraintLayout) rootView, avatar, bgContribute, bgFans, bgView,
                    divider, secondDivider, thirdDivider, contributeAndFansGroup, headWear, answerCount, centerText,
                    contributeTitle, fansCount, fansTitle, leftText, pkTip, rightText, teacherName);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        // getResourceName turns that int into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked exception, so callers that do not catch it fail at bind time with
        // the missing id named in the text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

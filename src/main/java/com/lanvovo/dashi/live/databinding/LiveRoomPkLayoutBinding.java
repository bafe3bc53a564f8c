/*
 * Binds the views of the live_room_pk_layout resource to typed fields, so callers can reach each
 * child without looking it up by id. A caller either inflates the layout through inflate, which
 * hands the new root to bind, or passes an already inflated root to bind directly. bind looks up
 * every required child in a fixed order. It stops at the first child that is absent and throws
 * with that child's resource name; otherwise it builds the binding through the private
 * constructor. The fields are final and set once, so a binding always refers to the view tree it
 * was built from.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds one reference per required child view plus the root. The constructor is private, so
 * instances only come from bind, which means no field can be null on any binding a caller holds.
 */
public final class LiveRoomPkLayoutBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot; it is the same object as pkLayout because
     * bind passes the one root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to cl_pk_status_container and typed as the background library's BLConstraintLayout
     * rather than a plain ConstraintLayout.
     */
    @NonNull
    public final BLConstraintLayout statusContainer;

    @NonNull
    public final ConstraintLayout pkTargetContainer;

    @NonNull
    public final ConstraintLayout selfContainer;

    @NonNull
    public final FrameLayout pkTargetContribute;

    /**
     * The FrameLayout for fl_pk_target_power_value. It is distinct from pkTargetPowerText, the
     * TextView for tv_pk_target_power_value; the two ids differ only in their fl_/tv_ prefix.
     */
    @NonNull
    public final FrameLayout pkTargetPowerValue;

    @NonNull
    public final FrameLayout selfContribute;

    /**
     * The FrameLayout for fl_self_power_value, paired with the separate TextView selfPowerText for
     * tv_self_power_value, just as on the target side.
     */
    @NonNull
    public final FrameLayout selfPowerValue;

    /**
     * A ConstraintLayout Group, which applies its visibility to the views it references rather
     * than drawing anything itself.
     */
    @NonNull
    public final Group attachmentGroup;

    @NonNull
    public final ImageView followOrPk;

    @NonNull
    public final ImageView pkTargetAvatar;

    /**
     * Bound to iv_pk_target_contribute_list. The similarly named rv_pk_target_contribute_list is a
     * different view, held in pkTargetContributeRecycler.
     */
    @NonNull
    public final ImageView pkTargetContributeIcon;

    @NonNull
    public final ImageView pkTargetMic;

    /**
     * The only avatar typed as the base library's LImageView instead of a plain ImageView, so code
     * that configures it can use that subclass.
     */
    @NonNull
    public final LImageView pkTargetSmallAvatar;

    @NonNull
    public final ImageView selfAvatar;

    /**
     * Bound to iv_self_contribute_list, while the list itself, rv_self_contribute_list, is
     * selfContributeRecycler.
     */
    @NonNull
    public final ImageView selfContributeIcon;

    /**
     * Bound to liveView1; secondLiveView below is bound to liveView2.
     */
    @NonNull
    public final TextureView firstLiveView;

    @NonNull
    public final TextureView secondLiveView;

    @NonNull
    public final LinearLayout contributePower;

    @NonNull
    public final BLLinearLayout personalInfoContainer;

    /**
     * Not looked up by id: bind assigns the root itself here, so this and getRoot return the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout pkLayout;

    /**
     * An SVGA player view; the Lottie view startPkAnim and the BaseLiveRoomAnim playAnim are
     * separate animation views with their own ids.
     */
    @NonNull
    public final SVGAImageView pkResultSvgaAnim;

    @NonNull
    public final BaseLiveRoomAnim playAnim;

    @NonNull
    public final RecyclerView pkTargetContributeRecycler;

    @NonNull
    public final RecyclerView selfContributeRecycler;

    @NonNull
    public final LottieAnimationView startPkAnim;

    @NonNull
    public final TextView inAttachmentText;

    @NonNull
    public final TextView pkCountDownText;

    @NonNull
    public final TextView pkTargetPowerText;

    @NonNull
    public final TextView pkTargetTeacherName;

    @NonNull
    public final TextView pkWinCountText;

    @NonNull
    public final TextView selfPowerText;

    /**
     * Only bind calls this, after every lookup has succeeded, and each argument is stored
     * unchanged. Many neighbouring parameters share a type, for example the four FrameLayouts and
     * the six trailing TextViews, so bind must pass them in this exact order; a swap would still
     * compile but bind the wrong views.
     */
    private LiveRoomPkLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLConstraintLayout statusContainer,
            @NonNull ConstraintLayout pkTargetContainer, @NonNull ConstraintLayout selfContainer,
            @NonNull FrameLayout pkTargetContribute, @NonNull FrameLayout pkTargetPowerValue,
            @NonNull FrameLayout selfContribute, @NonNull FrameLayout selfPowerValue,
            @NonNull Group attachmentGroup, @NonNull ImageView followOrPk,
            @NonNull ImageView pkTargetAvatar, @NonNull ImageView pkTargetContributeIcon,
            @NonNull ImageView pkTargetMic, @NonNull LImageView pkTargetSmallAvatar,
            @NonNull ImageView selfAvatar, @NonNull ImageView selfContributeIcon,
            @NonNull TextureView firstLiveView, @NonNull TextureView secondLiveView,
            @NonNull LinearLayout contributePower, @NonNull BLLinearLayout personalInfoContainer,
            @NonNull ConstraintLayout pkLayout, @NonNull SVGAImageView pkResultSvgaAnim,
            @NonNull BaseLiveRoomAnim playAnim, @NonNull RecyclerView pkTargetContributeRecycler,
            @NonNull RecyclerView selfContributeRecycler,
            @NonNull LottieAnimationView startPkAnim, @NonNull TextView inAttachmentText,
            @NonNull TextView pkCountDownText, @NonNull TextView pkTargetPowerText,
            @NonNull TextView pkTargetTeacherName, @NonNull TextView pkWinCountText,
            @NonNull TextView selfPowerText) {
        this.rootView = rootView;
        this.statusContainer = statusContainer;
        this.pkTargetContainer = pkTargetContainer;
        this.selfContainer = selfContainer;
        this.pkTargetContribute = pkTargetContribute;
        this.pkTargetPowerValue = pkTargetPowerValue;
        this.selfContribute = selfContribute;
        this.selfPowerValue = selfPowerValue;
        this.attachmentGroup = attachmentGroup;
        this.followOrPk = followOrPk;
        this.pkTargetAvatar = pkTargetAvatar;
        this.pkTargetContributeIcon = pkTargetContributeIcon;
        this.pkTargetMic = pkTargetMic;
        this.pkTargetSmallAvatar = pkTargetSmallAvatar;
        this.selfAvatar = selfAvatar;
        this.selfContributeIcon = selfContributeIcon;
        this.firstLiveView = firstLiveView;
        this.secondLiveView = secondLiveView;
        this.contributePower = contributePower;
        this.personalInfoContainer = personalInfoContainer;
        this.pkLayout = pkLayout;
        this.pkResultSvgaAnim = pkResultSvgaAnim;
        this.playAnim = playAnim;
        this.pkTargetContributeRecycler = pkTargetContributeRecycler;
        this.selfContributeRecycler = selfContributeRecycler;
        this.startPkAnim = startPkAnim;
        this.inAttachmentText = inAttachmentText;
        this.pkCountDownText = pkCountDownText;
        this.pkTargetPowerText = pkTargetPowerText;
        this.pkTargetTeacherName = pkTargetTeacherName;
        this.pkWinCountText = pkWinCountText;
        this.selfPowerText = selfPowerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent forced to false, so LayoutInflater returns the layout's own
     * root rather than parent, while parent still supplies layout params; the root is then
     * attached by hand. parent must be non-null whenever attachToParent is true, because addView
     * is called on it.
     */
    @NonNull
    public static LiveRoomPkLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_room_pk_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added to parent, so if a child is missing the
        // exception is thrown with the root already attached.
        return bind(root);
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static LiveRoomPkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Looks up each child among the descendants of rootView, in field order. findChildViewById
     * never matches rootView itself. The first null leaves the labelled block with id holding the
     * failing id. If every child is found, the binding is returned from inside the block, so the
     * code after the block runs only on failure.
     */
    @NonNull
    public static LiveRoomPkLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.cl_pk_status_container;
            BLConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
            if (statusContainer == null) {
                break missingId;
            }

            id = R.id.cl_pk_target_container;
            ConstraintLayout pkTargetContainer = ViewBindings.findChildViewById(rootView, id);
            if (pkTargetContainer == null) {
                break missingId;
            }

            id = R.id.cl_self_container;
            ConstraintLayout selfContainer = ViewBindings.findChildViewById(rootView, id);
            if (selfContainer == null) {
                break missingId;
            }

            id = R.id.fl_pk_target_contribute;
            FrameLayout pkTargetContribute = ViewBindings.findChildViewById(rootView, id);
            if (pkTargetContribute == null) {
                break missingId;
            }

            id = R.id.fl_pk_target_power_value;
            FrameLayout pkTargetPowerValue = ViewBindings.findChildViewById(rootView, id);
            if (pkTargetPowerValue == null) {
                break missingId;
            }

            id = R.id.fl_self_contribute;
            FrameLayout selfContribute = ViewBindings.findChildViewById(rootView, id);
            if (selfContribute == null) {
                break missingId;
            }

            id = R.id.fl_self_power_value;
            FrameLayout selfPowerValue = ViewBindings.findChildViewById(rootView, id);
            if (selfPowerValue == null) {
                break missingId;
            }

            id = R.id.group_attachment;
            Group attachmentGroup = ViewBindings.findChildViewById(rootView, id);
            if (attachmentGroup == null) {
                break missingId;
            }

            id = R.id.iv_follow_or_pk;
            ImageView followOrPk = ViewBindings.findChildViewById(rootView, id);
            if (followOrPk == null) {
                break missingId;
            }

            id = R.id.iv_pk_target_avatar;
            ImageView pkTargetAvatar = ViewBindings.findChildViewById(rootView, id);
            if (pkTargetAvatar == null) {
                break missingId;
            }

            id = R.id.iv_pk_target_contribute_list;
            ImageView pkTargetContributeIcon = ViewBindings.findChildViewById(rootView, id);
            if (pkTargetContributeIcon == null) {
                break missingId;
            }

            id = R.id.iv_pk_target_mic;
            ImageView pkTargetMic = ViewBindings.findChildViewById(rootView, id);
            if (pkTargetMic == null) {
                break missingId;
            }

            id = R.id.iv_pk_target_small_avatar;
            LImageView pkTargetSmallAvatar = ViewBindings.findChildViewById(rootView, id);
            if (pkTargetSmallAvatar == null) {
                break missingId;
            }

            id = R.id.iv_self_avatar;
            ImageView selfAvatar = ViewBindings.findChildViewById(rootView, id);
            if (selfAvatar == null) {
                break missingId;
            }

            id = R.id.iv_self_contribute_list;
            ImageView selfContributeIcon = ViewBindings.findChildViewById(rootView, id);
            if (selfContributeIcon == null) {
                break missingId;
            }

            id = R.id.liveView1;
            TextureView firstLiveView = ViewBindings.findChildViewById(rootView, id);
            if (firstLiveView == null) {
                break missingId;
            }

            id = R.id.liveView2;
            TextureView secondLiveView = ViewBindings.findChildViewById(rootView, id);
            if (secondLiveView == null) {
                break missingId;
            }

            id = R.id.ll_contribute_power;
            LinearLayout contributePower = ViewBindings.findChildViewById(rootView, id);
            if (contributePower == null) {
                break missingId;
            }

            id = R.id.ll_personal_info_container;
            BLLinearLayout personalInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoContainer == null) {
                break missingId;
            }

            // Uses the root itself instead of a lookup, because the child search would not find
            // it. The cast throws ClassCastException if the root is not a ConstraintLayout, and
            // that only happens after the seventeen lookups above have passed.
            ConstraintLayout pkLayout = (ConstraintLayout) rootView;

            id = R.id.pk_result_svga_anim;
            SVGAImageView pkResultSvgaAnim = ViewBindings.findChildViewById(rootView, id);
            if (pkResultSvgaAnim == null) {
                break missingId;
            }

            id = R.id.play_anim;
            BaseLiveRoomAnim playAnim = ViewBindings.findChildViewById(rootView, id);
            if (playAnim == null) {
                break missingId;
            }

            id = R.id.rv_pk_target_contribute_list;
            RecyclerView pkTargetContributeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (pkTargetContributeRecycler == null) {
                break missingId;
            }

            id = R.id.rv_self_contribute_list;
            RecyclerView selfContributeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (selfContributeRecycler == null) {
                break missingId;
            }

            id = R.id.start_pk_anim;
            LottieAnimationView startPkAnim = ViewBindings.findChildViewById(rootView, id);
            if (startPkAnim == null) {
                break missingId;
            }

            id = R.id.tv_in_attachment;
            TextView inAttachmentText = ViewBindings.findChildViewById(rootView, id);
            if (inAttachmentText == null) {
                break missingId;
            }

            id = R.id.tv_pk_count_down;
            TextView pkCountDownText = ViewBindings.findChildViewById(rootView, id);
            if (pkCountDownText == null) {
                break missingId;
            }

            id = R.id.tv_pk_target_power_value;
            TextView pkTargetPowerText = ViewBindings.findChildViewById(rootView, id);
            if (pkTargetPowerText == null) {
                break missingId;
            }

            id = R.id.tv_pk_target_teacher_name;
            TextView pkTargetTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (pkTargetTeacherName == null) {
                break missingId;
            }

            id = R.id.tv_pk_win_count;
            TextView pkWinCountText = ViewBindings.findChildViewById(rootView, id);
            if (pkWinCountText == null) {
                break missingId;
            }

            id = R.id.tv_self_power_value;
            TextView selfPowerText = ViewBindings.findChildViewById(rootView, id);
            if (selfPowerText == null) {
                break missingId;
            }

            // The root is cast again for the rootView field; it is the same view passed as
            // pkLayout.
            return new LiveRoomPkLayoutBinding((ConstraintLayout) rootView, statusContainer,
                    pkTargetContainer, selfContainer, pkTargetContribute, pkTargetPowerValue,
                    selfContribute, selfPowerValue, attachmentGroup, followOrPk, pkTargetAvatar,
                    pkTargetContributeIcon, pkTargetMic, pkTargetSmallAvatar, selfAvatar,
                    selfContributeIcon, firstLiveView, secondLiveView, contributePower,
                    personalInfoContainer, pkLayout, pkResultSvgaAnim, playAnim,
                    pkTargetContributeRecycler, selfContributeRecycler, startPkAnim,
                    inAttachmentText, pkCountDownText, pkTargetPowerText, pkTargetTeacherName,
                    pkWinCountText, selfPowerText);
        }
        // getResourceName returns package:type/entry form. For example, a missing
        // cl_self_container gives a message ending in :id/cl_self_container. Lookups after the
        // first missing view are never tried, so a layout missing several views reports only the
        // earliest one in this order.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the @NonNull contract of bind: a caller never receives a partly
        // bound layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the live_room_question_item layout, whose root is a FrameLayout, to typed
 * fields. inflate creates the view tree and passes its root to bind, and bind also accepts a root
 * inflated elsewhere. bind resolves the children one id at a time in a fixed order and throws,
 * naming the first id it cannot find. Otherwise it hands all the children to the private
 * constructor, whose final fields hold them for the life of the binding.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.SoundLevelView;

/**
 * Instances exist only through bind, so each of the 21 public view fields is non-null on any
 * binding a caller holds.
 */
public final class LiveRoomQuestionItemBinding implements ViewBinding {
    /**
     * No public field names the root; callers reach it only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView addTime;

    @NonNull
    public final LinearLayout bg;

    @NonNull
    public final TextView connectTime;

    @NonNull
    public final ImageView ivMic;

    /**
     * Typed as RCImageView from the gcssloop widget library, as is userAvatar; the matching wear
     * images are separate ImageView fields.
     */
    @NonNull
    public final RCImageView ivTeacherAvatar;

    /**
     * A ConstraintLayout Guideline, which positions other views and draws nothing. It is still
     * required like every other child, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline liveGuideline;

    @NonNull
    public final LinearLayout llQuestion;

    /**
     * One of two Lottie views in this item; speakSymbol is the other, bound to speak_symbol.
     */
    @NonNull
    public final LottieAnimationView lottieBg;

    @NonNull
    public final ImageView micStatus;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView question;

    /**
     * Bound to sl_left; slRight is bound to sl_right. Both are this module's SoundLevelView type,
     * so swapping the ids in the layout would still bind without error.
     */
    @NonNull
    public final SoundLevelView slLeft;

    @NonNull
    public final SoundLevelView slRight;

    @NonNull
    public final ImageView speakBg;

    /**
     * A ConstraintLayout Group that applies its visibility to the views it references.
     */
    @NonNull
    public final Group speakGroup;

    @NonNull
    public final LottieAnimationView speakSymbol;

    @NonNull
    public final ImageView teacherAvatarWear;

    @NonNull
    public final TextView teacherName;

    @NonNull
    public final TextView tvFreeVocTime;

    @NonNull
    public final RCImageView userAvatar;

    @NonNull
    public final ImageView userAvatarWear;

    /**
     * Only bind calls this, with the arguments in this order. Adjacent parameters of the same
     * type, such as addTime, connectTime and the two SoundLevelViews, would still compile if
     * swapped but would bind the wrong views.
     */
    private LiveRoomQuestionItemBinding(@NonNull FrameLayout rootView, @NonNull TextView addTime,
            @NonNull LinearLayout bg, @NonNull TextView connectTime, @NonNull ImageView ivMic,
            @NonNull RCImageView ivTeacherAvatar, @NonNull Guideline liveGuideline,
            @NonNull LinearLayout llQuestion, @NonNull LottieAnimationView lottieBg,
            @NonNull ImageView micStatus, @NonNull TextView name, @NonNull TextView question,
            @NonNull SoundLevelView slLeft, @NonNull SoundLevelView slRight,
            @NonNull ImageView speakBg, @NonNull Group speakGroup,
            @NonNull LottieAnimationView speakSymbol, @NonNull ImageView teacherAvatarWear,
            @NonNull TextView teacherName, @NonNull TextView tvFreeVocTime,
            @NonNull RCImageView userAvatar, @NonNull ImageView userAvatarWear) {
        this.rootView = rootView;
        this.addTime = addTime;
        this.bg = bg;
        this.connectTime = connectTime;
        this.ivMic = ivMic;
        this.ivTeacherAvatar = ivTeacherAvatar;
        this.liveGuideline = liveGuideline;
        this.llQuestion = llQuestion;
        this.lottieBg = lottieBg;
        this.micStatus = micStatus;
        this.name = name;
        this.question = question;
        this.slLeft = slLeft;
        this.slRight = slRight;
        this.speakBg = speakBg;
        this.speakGroup = speakGroup;
        this.speakSymbol = speakSymbol;
        this.teacherAvatarWear = teacherAvatarWear;
        this.teacherName = teacherName;
        this.tvFreeVocTime = tvFreeVocTime;
        this.userAvatar = userAvatar;
        this.userAvatarWear = userAvatarWear;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so LayoutInflater returns the item's own root rather than
     * parent, then adds it to parent by hand. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static LiveRoomQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_room_question_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached, so a missing child throws with the root already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static LiveRoomQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Each lookup searches the descendants of rootView, not rootView itself. The first null exits
     * the labelled block with id set to the failing id; a full match returns from inside the
     * block. The final cast to FrameLayout throws ClassCastException if the root is some other
     * type, and only after all 21 lookups succeed.
     */
    @NonNull
    public static LiveRoomQuestionItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.add_time;
            TextView addTime = ViewBindings.findChildViewById(rootView, id);
            if (addTime == null) {
                break missingId;
            }

            id = R.id.bg;
            LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.connect_time;
            TextView connectTime = ViewBindings.findChildViewById(rootView, id);
            if (connectTime == null) {
                break missingId;
            }

            id = R.id.iv_mic;
            ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
            if (ivMic == null) {
                break missingId;
            }

            id = R.id.iv_teacher_avatar;
            RCImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivTeacherAvatar == null) {
                break missingId;
            }

            id = R.id.live_guideline;
            Guideline liveGuideline = ViewBindings.findChildViewById(rootView, id);
            if (liveGuideline == null) {
                break missingId;
            }

            id = R.id.ll_question;
            LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
            if (llQuestion == null) {
                break missingId;
            }

            id = R.id.lottie_bg;
            LottieAnimationView lottieBg = ViewBindings.findChildViewById(rootView, id);
            if (lottieBg == null) {
                break missingId;
            }

            id = R.id.mic_status;
            ImageView micStatus = ViewBindings.findChildViewById(rootView, id);
            if (micStatus == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.question;
            TextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            id = R.id.sl_left;
            SoundLevelView slLeft = ViewBindings.findChildViewById(rootView, id);
            if (slLeft == null) {
                break missingId;
            }

            id = R.id.sl_right;
            SoundLevelView slRight = ViewBindings.findChildViewById(rootView, id);
            if (slRight == null) {
                break missingId;
            }

            id = R.id.speak_bg;
            ImageView speakBg = ViewBindings.findChildViewById(rootView, id);
            if (speakBg == null) {
                break missingId;
            }

            id = R.id.speak_group;
            Group speakGroup = ViewBindings.findChildViewById(rootView, id);
            if (speakGroup == null) {
                break missingId;
            }

            id = R.id.speak_symbol;
            LottieAnimationView speakSymbol = ViewBindings.findChildViewById(rootView, id);
            if (speakSymbol == null) {
                break missingId;
            }

            id = R.id.teacher_avatar_wear;
            ImageView teacherAvatarWear = ViewBindings.findChildViewById(rootView, id);
            if (teacherAvatarWear == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView teacherName = ViewBindings.findChildViewById(rootView, id);
            if (teacherName == null) {
                break missingId;
            }

            id = R.id.tv_free_voc_time;
            TextView tvFreeVocTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeVocTime == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            RCImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_avatar_wear;
            ImageView userAvatarWear = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarWear == null) {
                break missingId;
            }

            return new LiveRoomQuestionItemBinding((FrameLayout) rootView, addTime, bg, connectTime,
                    ivMic, ivTeacherAvatar, liveGuideline, llQuestion, lottieBg, micStatus, name,
                    question, slLeft, slRight, speakBg, speakGroup, speakSymbol, teacherAvatarWear,
                    teacherName, tvFreeVocTime, userAvatar, userAvatarWear);
        }
        // For example, a layout lacking user_avatar_wear produces a message ending in
        // :id/user_avatar_wear, because getResourceName returns the package:type/entry form. Only
        // the first missing id in lookup order is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a question list item that shows two seats, each with an avatar, an avatar overlay, a name
 * and a mic indicator. It also holds a seat number, a connect-time text and a pair of
 * SoundLevelView views. The ConstraintLayout root is exposed twice: as getRoot() and as
 * itemLayout. Both inflate overloads lead to bind. bind looks up the seventeen child views one by
 * one and stops at the first that is absent. A binding is returned only when every lookup
 * succeeds, so all eighteen public fields are non-null on any instance.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melterio.livesdk.R;
import com.lanvovo.dashi.live.room.widget.SoundLevelView;

public final class LiveSdkRoomQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout anchorSeatLy;

  /**
   * Not a child lookup: this is the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivAnchorAvatarWear;

  @NonNull
  public final ImageView ivAudienceAvatar;

  @NonNull
  public final ImageView ivAudienceAvatarWear;

  @NonNull
  public final ImageView ivAudienceMicState;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSoundLevel;

  @NonNull
  public final LinearLayout oneAndOneLy;

  @NonNull
  public final TextView seatNumTv;

  @NonNull
  public final SoundLevelView slvLeft;

  @NonNull
  public final SoundLevelView slvRight;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvAudienceName;

  @NonNull
  public final TextView tvConnectTime;

  @NonNull
  public final ConstraintLayout userSeatLy;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * itemLayout.
   */
  private LiveSdkRoomQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anchorSeatLy, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView ivAnchorAvatar, @NonNull ImageView ivAnchorAvatarWear,
      @NonNull ImageView ivAudienceAvatar, @NonNull ImageView ivAudienceAvatarWear,
      @NonNull ImageView ivAudienceMicState, @NonNull ImageView ivMic,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSoundLevel,
      @NonNull LinearLayout oneAndOneLy, @NonNull TextView seatNumTv, @NonNull SoundLevelView slvLeft,
      @NonNull SoundLevelView slvRight, @NonNull TextView tvAnchorName,
      @NonNull TextView tvAudienceName, @NonNull TextView tvConnectTime,
      @NonNull ConstraintLayout userSeatLy) {
    this.rootView = rootView;
    this.anchorSeatLy = anchorSeatLy;
    this.itemLayout = itemLayout;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivAnchorAvatarWear = ivAnchorAvatarWear;
    this.ivAudienceAvatar = ivAudienceAvatar;
    this.ivAudienceAvatarWear = ivAudienceAvatarWear;
    this.ivAudienceMicState = ivAudienceMicState;
    this.ivMic = ivMic;
    this.llContent = llContent;
    this.llSoundLevel = llSoundLevel;
    this.oneAndOneLy = oneAndOneLy;
    this.seatNumTv = seatNumTv;
    this.slvLeft = slvLeft;
    this.slvRight = slvRight;
    this.tvAnchorName = tvAnchorName;
    this.tvAudienceName = tvAudienceName;
    this.tvConnectTime = tvConnectTime;
    this.userSeatLy = userSeatLy;
  }

  /**
   * Returns the ConstraintLayout the item was inflated or bound from. Changes made through
   * itemLayout affect this same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root has no layout params from a container until one
    // is added, for example by a list adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRoomQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so the parent only shapes layout params. When
    // attachToParent is true, the view is added below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.live_sdk_room_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRoomQuestionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is set before every lookup and left unchanged otherwise, so the error after the block
    // names the first missing child in lookup order. For example, if llSoundLevel and slvLeft are
    // both absent, the eight children before llSoundLevel resolve, the break happens with id at
    // R.id.llSoundLevel, and slvLeft is never checked.
    missingId: {
      id = R.id.anchorSeatLy;
      ConstraintLayout anchorSeatLy = ViewBindings.findChildViewById(rootView, id);
      if (anchorSeatLy == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot cause a break and does not change id. A
      // root that is not a ConstraintLayout throws a ClassCastException here, before any later
      // lookup runs.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.ivAnchorAvatar;
      ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.ivAnchorAvatarWear;
      ImageView ivAnchorAvatarWear = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatarWear == null) {
        break missingId;
      }

      id = R.id.ivAudienceAvatar;
      ImageView ivAudienceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceAvatar == null) {
        break missingId;
      }

      id = R.id.ivAudienceAvatarWear;
      ImageView ivAudienceAvatarWear = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceAvatarWear == null) {
        break missingId;
      }

      id = R.id.ivAudienceMicState;
      ImageView ivAudienceMicState = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceMicState == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llSoundLevel;
      LinearLayout llSoundLevel = ViewBindings.findChildViewById(rootView, id);
      if (llSoundLevel == null) {
        break missingId;
      }

      id = R.id.oneAndOneLy;
      LinearLayout oneAndOneLy = ViewBindings.findChildViewById(rootView, id);
      if (oneAndOneLy == null) {
        break missingId;
      }

      id = R.id.seatNumTv;
      TextView seatNumTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNumTv == null) {
        break missingId;
      }

      // The two SoundLevelView children come from a separate package and are checked exactly like
      // the plain views; a missing one breaks out the same way.
      id = R.id.slvLeft;
      SoundLevelView slvLeft = ViewBindings.findChildViewById(rootView, id);
      if (slvLeft == null) {
        break missingId;
      }

      id = R.id.slvRight;
      SoundLevelView slvRight = ViewBindings.findChildViewById(rootView, id);
      if (slvRight == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tvAudienceName;
      TextView tvAudienceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceName == null) {
        break missingId;
      }

      id = R.id.tvConnectTime;
      TextView tvConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTime == null) {
        break missingId;
      }

      // The last lookup. When it succeeds, all seventeen children are known to be non-null.
      id = R.id.userSeatLy;
      ConstraintLayout userSeatLy = ViewBindings.findChildViewById(rootView, id);
      if (userSeatLy == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already held in itemLayout, so
      // this cast cannot fail once the earlier one has passed.
      return new LiveSdkRoomQuestionItemBinding((ConstraintLayout) rootView, anchorSeatLy,
          itemLayout, ivAnchorAvatar, ivAnchorAvatarWear, ivAudienceAvatar, ivAudienceAvatarWear,
          ivAudienceMicState, ivMic, llContent, llSoundLevel, oneAndOneLy, seatNumTv, slvLeft,
          slvRight, tvAnchorName, tvAudienceName, tvConnectTime, userSeatLy);
    }
    // getResourceName resolves the recorded id against the root's resources, turning the numeric
    // id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

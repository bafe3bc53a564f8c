/*
 * Binds the room info area layout. bind finds eleven required children under a ConstraintLayout
 * root: a nested ConstraintLayout, an RCImageView avatar, a Lottie animation view, a
 * JoinGroupStaticView, a Barrier and a Guideline, plus several text views and an image. It keeps
 * them in a holder built only by bind through the private constructor. inflate creates the tree,
 * optionally adds it to a parent, then binds it. A missing child throws with the first absent id's
 * resource name.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.JoinGroupStaticView;

public final class LiveRoomInfoAreaViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind's cast requires this root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found inside the root by the area_view_layout id. It is separate
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout areaViewLayout;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final LottieAnimationView cuvAnim;

  @NonNull
  public final TextView follow;

  @NonNull
  public final JoinGroupStaticView followJoinGroup;

  /**
   * The field name drops the prefix of its id: bind looks this up as live_main_area_barrier. An
   * error for it therefore names that id, not mainAreaBarrier.
   */
  @NonNull
  public final Barrier mainAreaBarrier;

  /**
   * Found under the id live_teacher_star_symbol_guideline, so searches by field name will not
   * match the layout entry.
   */
  @NonNull
  public final Guideline teacherStarSymbolGuideline;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView onlineCount;

  @NonNull
  public final TextView popularity;

  @NonNull
  public final ImageView teacherMic;

  private LiveRoomInfoAreaViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaViewLayout, @NonNull RCImageView avatar,
      @NonNull LottieAnimationView cuvAnim, @NonNull TextView follow,
      @NonNull JoinGroupStaticView followJoinGroup, @NonNull Barrier mainAreaBarrier,
      @NonNull Guideline teacherStarSymbolGuideline, @NonNull TextView name,
      @NonNull TextView onlineCount, @NonNull TextView popularity, @NonNull ImageView teacherMic) {
    this.rootView = rootView;
    this.areaViewLayout = areaViewLayout;
    this.avatar = avatar;
    this.cuvAnim = cuvAnim;
    this.follow = follow;
    this.followJoinGroup = followJoinGroup;
    this.mainAreaBarrier = mainAreaBarrier;
    this.teacherStarSymbolGuideline = teacherStarSymbolGuideline;
    this.name = name;
    this.onlineCount = onlineCount;
    this.popularity = popularity;
    this.teacherMic = teacherMic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomInfoAreaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomInfoAreaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call and is done by addView below. The parent still lets
    // the inflater build layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.live_room_info_area_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a missing child throws while the root is already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static LiveRoomInfoAreaViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups go in alphabetical id order, including the two live_-prefixed ids. If avatar and
    // teacher_mic are both absent, only avatar is reported, since the block exits at the first
    // null.
    missingId: {
      id = R.id.area_view_layout;
      ConstraintLayout areaViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaViewLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      RCImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cuv_anim;
      LottieAnimationView cuvAnim = ViewBindings.findChildViewById(rootView, id);
      if (cuvAnim == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_join_group;
      JoinGroupStaticView followJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (followJoinGroup == null) {
        break missingId;
      }

      id = R.id.live_main_area_barrier;
      Barrier mainAreaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mainAreaBarrier == null) {
        break missingId;
      }

      id = R.id.live_teacher_star_symbol_guideline;
      Guideline teacherStarSymbolGuideline = ViewBindings.findChildViewById(rootView, id);
      if (teacherStarSymbolGuideline == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.online_count;
      TextView onlineCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineCount == null) {
        break missingId;
      }

      id = R.id.popularity;
      TextView popularity = ViewBindings.findChildViewById(rootView, id);
      if (popularity == null) {
        break missingId;
      }

      id = R.id.teacher_mic;
      ImageView teacherMic = ViewBindings.findChildViewById(rootView, id);
      if (teacherMic == null) {
        break missingId;
      }

      // All eleven children are found before the root is cast, so a missing child is reported
      // ahead of any root class mismatch.
      return new LiveRoomInfoAreaViewBinding((ConstraintLayout) rootView, areaViewLayout, avatar,
          cuvAnim, follow, followJoinGroup, mainAreaBarrier, teacherStarSymbolGuideline, name,
          onlineCount, popularity, teacherMic);
    }
    // getResourceName gives a package:id/entry string. A layout lacking the barrier, for example,
    // produces a message ending in id/live_main_area_barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

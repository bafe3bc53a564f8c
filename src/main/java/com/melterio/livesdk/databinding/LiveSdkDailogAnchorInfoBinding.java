/*
 * Binds the anchor info dialog's layout: a BLLinearLayout root holding a bottom row, two
 * BLTextView labels, a more text, normal and special teacher info views, a RecyclerView and a
 * teacher info container. Both inflate overloads end in bind, which resolves the eight children by
 * id and builds the holder only if every one is found. The first missing id ends the search, and
 * the thrown NullPointerException carries its resource name, so the later ids are not checked.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;
import com.melterio.livesdk.view.NormalTeacherInfoView;
import com.melterio.livesdk.view.SpecialTeacherInfoView;

public final class LiveSdkDailogAnchorInfoBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Found under R.id.bottomLy.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final BLTextView chatText;

  @NonNull
  public final BLTextView homeText;

  @NonNull
  public final TextView moreText;

  /**
   * Custom view type: the view under normalTeacherView must be a NormalTeacherInfoView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NormalTeacherInfoView normalTeacherInfoView;

  /**
   * Found under R.id.recyclerView; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Required together with normalTeacherInfoView, so a layout that lacks either one fails bind.
   */
  @NonNull
  public final SpecialTeacherInfoView specialTeacherInfoView;

  @NonNull
  public final LinearLayout teacherInfoLayout;

  /**
   * Private, so every instance comes from bind with all eight children found.
   */
  private LiveSdkDailogAnchorInfoBinding(@NonNull BLLinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull BLTextView chatText, @NonNull BLTextView homeText,
      @NonNull TextView moreText, @NonNull NormalTeacherInfoView normalTeacherInfoView,
      @NonNull RecyclerView recyclerView, @NonNull SpecialTeacherInfoView specialTeacherInfoView,
      @NonNull LinearLayout teacherInfoLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.chatText = chatText;
    this.homeText = homeText;
    this.moreText = moreText;
    this.normalTeacherInfoView = normalTeacherInfoView;
    this.recyclerView = recyclerView;
    this.specialTeacherInfoView = specialTeacherInfoView;
    this.teacherInfoLayout = teacherInfoLayout;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkDailogAnchorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkDailogAnchorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that only the addView below attaches, while a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.live_sdk_dailog_anchor_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkDailogAnchorInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the failing view. For example, if
      // only teacherInfo is absent, the first seven lookups pass and id ends as R.id.teacherInfo.
      id = R.id.bottomLy;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chatTv;
      BLTextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.homeTv;
      BLTextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.normalTeacherView;
      NormalTeacherInfoView normalTeacherInfoView = ViewBindings.findChildViewById(rootView, id);
      if (normalTeacherInfoView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.specialTeacherView;
      SpecialTeacherInfoView specialTeacherInfoView = ViewBindings.findChildViewById(rootView, id);
      if (specialTeacherInfoView == null) {
        break missingId;
      }

      id = R.id.teacherInfo;
      LinearLayout teacherInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoLayout == null) {
        break missingId;
      }

      // Casts rootView to BLLinearLayout, which throws ClassCastException for any other root type.
      return new LiveSdkDailogAnchorInfoBinding((BLLinearLayout) rootView, bottomLayout, chatText,
          homeText, moreText, normalTeacherInfoView, recyclerView, specialTeacherInfoView,
          teacherInfoLayout);
    }
    // Resolves the int id to its full resource name, so the error names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the children of the live_sdk_teacher_info_item1 layout, so callers use
 * fields instead of their own findViewById calls. Both inflate overloads build the view tree and
 * pass its root to bind. bind resolves each child by id and calls the private constructor. Callers
 * that already hold an inflated tree call bind directly. An instance never changes after
 * construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

/**
 * Every public field is non-null in any instance, because bind throws rather than construct one
 * when a lookup fails.
 */
public final class LiveSdkTeacherInfoItem1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same rootView for this and for rootLayout, so both fields
   * point at one view.
   */
  @NonNull
  private final BLLinearLayout root;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final TextView areaTv;

  /**
   * Public alias of the root view, filled from the same cast in bind as the private root field.
   */
  @NonNull
  public final BLLinearLayout rootLayout;

  @NonNull
  public final TextView fansTv;

  @NonNull
  public final BLTextView followTv;

  @NonNull
  public final TextView jobTitleTv;

  @NonNull
  public final TextView locationTv;

  /**
   * Filled from the id numLy, not numLayout, so renaming that id in the layout must also be done
   * in bind.
   */
  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView serviceAreaTv;

  @NonNull
  public final ImageView teacherAvatarIv;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final TextView yearTv;

  /**
   * Private, so bind is the only path to an instance and every argument has already been
   * null-checked there.
   */
  private LiveSdkTeacherInfoItem1Binding(@NonNull BLLinearLayout root, @NonNull TextView answerTv,
      @NonNull TextView areaTv, @NonNull BLLinearLayout rootLayout, @NonNull TextView fansTv,
      @NonNull BLTextView followTv, @NonNull TextView jobTitleTv, @NonNull TextView locationTv,
      @NonNull LinearLayout numLayout, @NonNull TextView scoreTv, @NonNull TextView serviceAreaTv,
      @NonNull ImageView teacherAvatarIv, @NonNull TextView teacherNameTv, @NonNull TextView yearTv) {
    this.root = root;
    this.answerTv = answerTv;
    this.areaTv = areaTv;
    this.rootLayout = rootLayout;
    this.fansTv = fansTv;
    this.followTv = followTv;
    this.jobTitleTv = jobTitleTv;
    this.locationTv = locationTv;
    this.numLayout = numLayout;
    this.scoreTv = scoreTv;
    this.serviceAreaTv = serviceAreaTv;
    this.teacherAvatarIv = teacherAvatarIv;
    this.teacherNameTv = teacherNameTv;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent until a caller
   * adds it to one.
   */
  @NonNull
  public static LiveSdkTeacherInfoItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkTeacherInfoItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets it build layout params from the
    // parent and leaves attaching to the flag below.
    View root = inflater.inflate(R.layout.live_sdk_teacher_info_item1, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception comes after the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * rootView must be a BLLinearLayout, or the cast further down throws a ClassCastException.
   */
  @NonNull
  public static LiveSdkTeacherInfoItem1Binding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both followTv and yearTv are
      // absent, the error names followTv because its check comes first.
      id = R.id.answerTv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.areaTv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      // The cast comes after the first two lookups. A root of the wrong type that also lacks
      // answerTv or areaTv therefore reports the missing id instead of a ClassCastException.
      BLLinearLayout rootLayout = (BLLinearLayout) rootView;

      id = R.id.fansTv;
      TextView fansTv = ViewBindings.findChildViewById(rootView, id);
      if (fansTv == null) {
        break missingId;
      }

      id = R.id.followTv;
      BLTextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.jobTitleTv;
      TextView jobTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleTv == null) {
        break missingId;
      }

      id = R.id.locationTv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.numLy;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.serviceAreaTv;
      TextView serviceAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceAreaTv == null) {
        break missingId;
      }

      id = R.id.teacherAvatarIv;
      ImageView teacherAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatarIv == null) {
        break missingId;
      }

      id = R.id.teacherNameTv;
      TextView teacherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTv == null) {
        break missingId;
      }

      id = R.id.yearTv;
      TextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      return new LiveSdkTeacherInfoItem1Binding((BLLinearLayout) rootView, answerTv, areaTv,
          rootLayout, fansTv, followTv, jobTitleTv, locationTv, numLayout, scoreTv, serviceAreaTv,
          teacherAvatarIv, teacherNameTv, yearTv);
    }
    // Reached only by a break. id still holds the failed lookup's resource id, and getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a BLConstraintLayout with four TextViews and one BLTextView,
 * exposing each as a final public field. Both inflate overloads inflate the layout and hand the
 * root to bind. bind resolves the five children in a fixed order and builds the binding only when
 * all are present; the first absent id stops the search and is reported in a NullPointerException.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkDialogRecommendCourseItemBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView peopleTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final BLTextView recommendTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private LiveSdkDialogRecommendCourseItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView peopleTv, @NonNull TextView priceTv, @NonNull BLTextView recommendTv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.peopleTv = peopleTv;
    this.priceTv = priceTv;
    this.recommendTv = recommendTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkDialogRecommendCourseItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkDialogRecommendCourseItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: the parent only shapes the root's layout parameters, so the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.live_sdk_dialog_recommend_course_item, parent, false);
    // The parent must be non-null whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkDialogRecommendCourseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.peopleTv;
      TextView peopleTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // If peopleTv and priceTv are found but recommendTv and titleTv are missing, the search
      // stops here and the message names only recommendTv.
      id = R.id.recommendTv;
      BLTextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // bind must receive this layout's BLConstraintLayout root; any other root type throws
      // ClassCastException on this cast.
      return new LiveSdkDialogRecommendCourseItemBinding((BLConstraintLayout) rootView, peopleTv,
          priceTv, recommendTv, timeTv, titleTv);
    }
    // id keeps the value that caused the break, so the message names exactly the child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

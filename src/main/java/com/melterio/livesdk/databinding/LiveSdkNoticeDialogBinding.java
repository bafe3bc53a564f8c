/*
 * Wraps the notice dialog layout in an object whose public fields point straight at its required
 * child views. Both inflate overloads lead into bind, which looks up each child in turn and throws
 * on the first one it cannot find, so a returned instance never holds a null field. The private
 * constructor leaves these static methods as the only way to build one.
 */
package com.melterio.livesdk.databinding;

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

import com.melterio.livesdk.R;

public final class LiveSdkNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  private LiveSdkNoticeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivIndicator,
      @NonNull TextView tvNotice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivIndicator = ivIndicator;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as container, since bind passes the root view in for both.
    return rootView;
  }

  @NonNull
  public static LiveSdkNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. Attaching is then done by hand, which throws a NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.live_sdk_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkNoticeDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The root doubles as container, so a root that is not a ConstraintLayout fails this cast
      // before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LiveSdkNoticeDialogBinding((ConstraintLayout) rootView, container, ivIndicator,
          tvNotice, tvTitle);
    }
    // Only reached by a break, so id is the lookup that came back null. Checks run ivIndicator,
    // tvNotice, tvTitle, so with the first and last both absent the message names ivIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

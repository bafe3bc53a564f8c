/*
 * Binds the live_list layout: a call button and a RecyclerView under a ConstraintLayout root.
 * inflate creates the tree and delegates to bind, which resolves both children by id. A binding
 * exists only if both are found, so neither field is ever null.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melterio.livesdk.R;

public final class LiveSdkActivityLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callTeacherButton;

  @NonNull
  public final RecyclerView recyclerView;

  private LiveSdkActivityLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button callTeacherButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.callTeacherButton = callTeacherButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_activity_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkActivityLiveListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both views were missing, the error reports callTeacherBtn
      // because it is checked first.
      id = R.id.callTeacherBtn;
      Button callTeacherBtn = ViewBindings.findChildViewById(rootView, id);
      if (callTeacherBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed. A root of a
      // different type throws ClassCastException instead of the missing-view error.
      return new LiveSdkActivityLiveListBinding((ConstraintLayout) rootView, callTeacherBtn,
          recyclerView);
    }
    // id still holds the id of the failed lookup, for example R.id.recyclerView when only the list
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

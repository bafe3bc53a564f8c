/*
 * Binds the live_teacher_dialog_operate_item resource, whose FrameLayout root must contain two
 * TextViews with the ids divider and operate. The inflate methods inflate that resource and
 * delegate to bind, which looks up both views in that order and either returns a holder with final
 * fields or throws, naming the first view that is missing.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveTeacherDialogOperateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView operate;

  private LiveTeacherDialogOperateItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView divider, @NonNull TextView operate) {
    this.rootView = rootView;
    this.divider = divider;
    this.operate = operate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTeacherDialogOperateItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTeacherDialogOperateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null because it receives the inflated
    // root directly; when it is false, a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.live_teacher_dialog_operate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTeacherDialogOperateItemBinding bind(
      @NonNull View rootView) {
    int id;
    TextView divider;
    id = R.id.divider;
    divider = ViewBindings.findChildViewById(rootView, id);
    if (divider != null) {
      TextView operate;
      id = R.id.operate;
      operate = ViewBindings.findChildViewById(rootView, id);
      if (operate != null) {
        // The cast to FrameLayout throws if the root handed to bind is some other view type, even
        // when both children exist.
        return new LiveTeacherDialogOperateItemBinding((FrameLayout) rootView, divider, operate);
      }
    }
    // If divider is missing, operate is never searched, so the message always names the earlier of
    // two missing views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the live_teacher_tools_item resource: an ImageView icon, a
 * TextView name and a CircleProgressWithTextView progress, all required children of a
 * ConstraintLayout root. Either inflate overload produces the root and passes it to bind, which
 * looks up the three views in the order icon, name, progress. The first absent view stops the
 * lookups and its resource name goes into a NullPointerException; otherwise bind returns a holder
 * with final fields.
 */
package com.lanvovo.dashi.live.databinding;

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

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.CircleProgressWithTextView;

public final class LiveTeacherToolsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleProgressWithTextView progress;

  private LiveTeacherToolsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView name,
      @NonNull CircleProgressWithTextView progress) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTeacherToolsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTeacherToolsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root gets layout parameters from parent when one is given, but it is attached only in
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_teacher_tools_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTeacherToolsItemBinding bind(
      @NonNull View rootView) {
    int id;
    ImageView icon;
    id = R.id.icon;
    icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      TextView name;
      id = R.id.name;
      name = ViewBindings.findChildViewById(rootView, id);
      if (name != null) {
        CircleProgressWithTextView progress;
        id = R.id.progress;
        progress = ViewBindings.findChildViewById(rootView, id);
        if (progress != null) {
          return new LiveTeacherToolsItemBinding((ConstraintLayout) rootView, icon, name, progress);
        }
      }
    }
    // Reaching this point means id holds the failed lookup; for instance, with name missing it is
    // R.id.name, and progress was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

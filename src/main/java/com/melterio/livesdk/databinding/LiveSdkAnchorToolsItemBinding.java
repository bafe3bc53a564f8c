/*
 * Wraps an inflated tools item layout so callers reach its icon and name views through typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds the two
 * child views by ID and builds the instance. The one-argument inflate passes no parent and does
 * not attach. A missing child makes bind throw an exception that names that view's resource.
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

public final class LiveSdkAnchorToolsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView toolsIcon;

  @NonNull
  public final TextView toolsName;

  private LiveSdkAnchorToolsItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView toolsIcon, @NonNull TextView toolsName) {
    this.rootLayout = rootLayout;
    this.toolsIcon = toolsIcon;
    this.toolsName = toolsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveSdkAnchorToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkAnchorToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout parameters. Attaching is
    // left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_sdk_anchor_tools_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkAnchorToolsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves the ID of the first
    // view not found; for example, if tvToolsName is missing, the exception names tvToolsName.
    missingId: {
      id = R.id.ivToolsIcon;
      ImageView toolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolsIcon == null) {
        break missingId;
      }

      id = R.id.tvToolsName;
      TextView toolsName = ViewBindings.findChildViewById(rootView, id);
      if (toolsName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LiveSdkAnchorToolsItemBinding((ConstraintLayout) rootView, toolsIcon, toolsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a BLConstraintLayout with two ImageViews, a RecyclerView and a
 * TextView, each exposed as a final public field. inflate passes its result to bind, which
 * resolves all four children before it constructs the binding, so a returned instance never has a
 * null field. A missing child ends in an exception carrying that child's resource name.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.melterio.livesdk.R;

public final class LiveSdkDialogOnlineUserListBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView rvOnlineList;

  @NonNull
  public final TextView tvOnlineCount;

  private LiveSdkDialogOnlineUserListBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivRefresh,
      @NonNull RecyclerView rvOnlineList, @NonNull TextView tvOnlineCount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRefresh = ivRefresh;
    this.rvOnlineList = rvOnlineList;
    this.tvOnlineCount = tvOnlineCount;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkDialogOnlineUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkDialogOnlineUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; attachment is handled separately
    // just below so that the layout root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.live_sdk_dialog_online_user_list, parent, false);
    // A null parent combined with attachToParent set to true makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkDialogOnlineUserListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // If ivClose is present but ivRefresh and rvOnlineList are both missing, the break here
      // fires first and the message names only ivRefresh.
      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.rvOnlineList;
      RecyclerView rvOnlineList = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineList == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      // The cast requires a BLConstraintLayout root; passing any other root type to bind throws
      // ClassCastException at this point.
      return new LiveSdkDialogOnlineUserListBinding((BLConstraintLayout) rootView, ivClose,
          ivRefresh, rvOnlineList, tvOnlineCount);
    }
    // The break leaves id set to the failing child's id, which getResourceName turns into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

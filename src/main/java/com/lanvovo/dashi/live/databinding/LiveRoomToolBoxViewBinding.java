/*
 * Binds the tool-box drawer layout. inflate builds the view tree and passes its root to bind,
 * which collects the dim mask, the drawer container with its close button and title, and the tool
 * list into one holder alongside the root. Every lookup must succeed before the holder is built,
 * so a caller gets either all five child references or an exception naming the absent id. No state
 * is shared between instances, and each bind call does its own lookups.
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
import com.talvavan.lingjidashi.base.lib.view.rvindicator.ToolBoxRecyclerView;
import com.noober.background.view.BLConstraintLayout;

public final class LiveRoomToolBoxViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dimMask;

  /**
   * Typed as BLConstraintLayout, so the view under the drawer id must be that class or a subclass
   * for the assignment in bind to succeed; a mismatch throws ClassCastException instead of
   * reaching the missing-id path.
   */
  @NonNull
  public final BLConstraintLayout drawer;

  @NonNull
  public final ImageView drawerClose;

  @NonNull
  public final TextView drawerTitle;

  @NonNull
  public final ToolBoxRecyclerView toolBoxList;

  private LiveRoomToolBoxViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dimMask,
      @NonNull BLConstraintLayout drawer, @NonNull ImageView drawerClose,
      @NonNull TextView drawerTitle, @NonNull ToolBoxRecyclerView toolBoxList) {
    this.rootView = rootView;
    this.dimMask = dimMask;
    this.drawer = drawer;
    this.drawerClose = drawerClose;
    this.drawerTitle = drawerTitle;
    this.toolBoxList = toolBoxList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomToolBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomToolBoxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // params without attaching it. addView below attaches only on request, and then the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.live_room_tool_box_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomToolBoxViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each id is recorded before its lookup, so the shared error path after the block reports
    // exactly the view that was absent. For example, with drawer_close missing, the message names
    // drawer_close and the title and list are never searched.
    missingId: {
      id = R.id.dim_mask;
      ImageView dimMask = ViewBindings.findChildViewById(rootView, id);
      if (dimMask == null) {
        break missingId;
      }

      id = R.id.drawer;
      BLConstraintLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.drawer_close;
      ImageView drawerClose = ViewBindings.findChildViewById(rootView, id);
      if (drawerClose == null) {
        break missingId;
      }

      id = R.id.drawer_title;
      TextView drawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      id = R.id.tool_box_list;
      ToolBoxRecyclerView toolBoxList = ViewBindings.findChildViewById(rootView, id);
      if (toolBoxList == null) {
        break missingId;
      }

      return new LiveRoomToolBoxViewBinding((ConstraintLayout) rootView, dimMask, drawer,
          drawerClose, drawerTitle, toolBoxList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

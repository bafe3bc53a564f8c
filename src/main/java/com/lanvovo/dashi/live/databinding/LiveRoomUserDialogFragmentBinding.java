/*
 * Binds the user list dialog layout. inflate builds the tree from the layout resource, and bind
 * collects the pull-to-refresh container, its list, the status view, the tab title and two top
 * containers into a holder with the LinearLayout root. The refresh, list and status references
 * come from ids with a base_ prefix that the field names drop, so the layout must keep those ids
 * for bind to succeed. Any absent id ends in one NullPointerException naming it.
 */
package com.lanvovo.dashi.live.databinding;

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

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LiveRoomUserDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView refreshList;

  @NonNull
  public final StatusView stateContainer;

  @NonNull
  public final TextView tabTitle;

  /**
   * Kept as a plain View, so callers get no subtype methods without a cast of their own.
   */
  @NonNull
  public final View topContainer;

  @NonNull
  public final LinearLayout topContainer2;

  private LiveRoomUserDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView refreshList,
      @NonNull StatusView stateContainer, @NonNull TextView tabTitle, @NonNull View topContainer,
      @NonNull LinearLayout topContainer2) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.refreshList = refreshList;
    this.stateContainer = stateContainer;
    this.tabTitle = tabTitle;
    this.topContainer = topContainer;
    this.topContainer2 = topContainer2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomUserDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomUserDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps attachment in one place, the addView
    // call, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_user_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomUserDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order matters only for error reporting: with base_refresh_list and tab_title both absent,
    // the message names base_refresh_list.
    missingId: {
      // Looks up base_refresh_layout, not an id matching the field name. Renaming that id in the
      // layout without changing this line makes every bind fail here.
      id = R.id.base_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView refreshList = ViewBindings.findChildViewById(rootView, id);
      if (refreshList == null) {
        break missingId;
      }

      id = R.id.base_state_container;
      StatusView stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.top_container;
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_container2;
      LinearLayout topContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (topContainer2 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root class throws ClassCastException even after
      // all children were found.
      return new LiveRoomUserDialogFragmentBinding((LinearLayout) rootView, refreshLayout,
          refreshList, stateContainer, tabTitle, topContainer, topContainer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

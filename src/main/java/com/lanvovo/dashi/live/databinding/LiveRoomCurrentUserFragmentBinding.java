/*
 * Binds the live_room_current_user_fragment layout, whose root is a SmartRefreshLayout, to fields
 * for that layout, a RecyclerView and a RoomUserSearchBar. The root serves twice, as rootView for
 * getRoot and as refreshLayout, while the list and the search bar come from ID lookups in bind.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.user.widget.RoomUserSearchBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LiveRoomCurrentUserFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  @NonNull
  public final RoomUserSearchBar searchBar;

  private LiveRoomCurrentUserFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView baseRefreshList,
      @NonNull RoomUserSearchBar searchBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.baseRefreshList = baseRefreshList;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomCurrentUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller attaches getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomCurrentUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_current_user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomCurrentUserFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root view itself is also exposed as the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Only the list and the search bar can trigger the error. If the list is missing, id is
      // R.id.base_refresh_list and the search bar is not checked.
      id = R.id.base_refresh_list;
      RecyclerView baseRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (baseRefreshList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RoomUserSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new LiveRoomCurrentUserFragmentBinding((SmartRefreshLayout) rootView, refreshLayout,
          baseRefreshList, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

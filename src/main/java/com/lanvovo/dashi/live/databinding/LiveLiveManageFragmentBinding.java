/*
 * Holds typed references to the count text, refresh layout, list and status view of the
 * live_live_manage_fragment layout, under a LinearLayout root. inflate builds the layout, adds it
 * to a parent if asked, then calls bind, which also serves as the entry point for a root inflated
 * elsewhere. bind fetches each view by id and returns a binding only when every one is present;
 * otherwise it throws with the first missing id.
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

public final class LiveLiveManageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView stateView;

  private LiveLiveManageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull StatusView stateView) {
    this.rootView = rootView;
    this.countText = countText;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLiveManageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLiveManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_live_manage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLiveManageFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field names differ from the layout ids: refreshLayout comes from base_refresh_layout,
      // recyclerView from base_refresh_list and stateView from base_state_container. Look for
      // these ids when renaming views in the layout.
      id = R.id.base_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.base_state_container;
      StatusView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The count text is checked last, so if it and, say, base_refresh_list are both absent, the
      // error names base_refresh_list.
      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new LiveLiveManageFragmentBinding((LinearLayout) rootView, countText, refreshLayout,
          recyclerView, stateView);
    }
    // The resource name, such as "...:id/tv_count", makes the thrown message show which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the panel built from the live_room_recommend_service_layout layout: a
 * refresh container, its list, a status view and a confirm text view. bind checks the four child
 * IDs in order and throws on the first one it cannot find. inflate only creates the view tree and
 * hands it to bind.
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

public final class LiveRoomRecommendServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Refers to the root itself, because bind fills it by casting rootView, so contentLayout and
   * getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView refreshList;

  @NonNull
  public final StatusView stateContainer;

  @NonNull
  public final TextView confirmRecommend;

  private LiveRoomRecommendServiceLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView refreshList, @NonNull StatusView stateContainer,
      @NonNull TextView confirmRecommend) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.refreshList = refreshList;
    this.stateContainer = stateContainer;
    this.confirmRecommend = confirmRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveRoomRecommendServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRecommendServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.live_room_recommend_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRecommendServiceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any ID lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child is present.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The field names drop the base_ prefix of these IDs: base_refresh_layout fills
      // refreshLayout, base_refresh_list fills refreshList, and base_state_container fills
      // stateContainer.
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

      id = R.id.confirm_recommend;
      TextView confirmRecommend = ViewBindings.findChildViewById(rootView, id);
      if (confirmRecommend == null) {
        break missingId;
      }

      return new LiveRoomRecommendServiceLayoutBinding((LinearLayout) rootView, contentLayout,
          refreshLayout, refreshList, stateContainer, confirmRecommend);
    }
    // id still holds the last ID tried, so a missing confirm_recommend gives "Missing required
    // view with ID: <package>:id/confirm_recommend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

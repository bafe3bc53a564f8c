/*
 * Gives typed access to the topic_more_topic_activity layout, whose LinearLayout root holds a
 * SmartRefreshLayout, a RecyclerView, a StatusView and two included sub-layouts. bind looks each
 * one up in order and stops with an exception at the first missing id. For the two included parts
 * it finds a plain View and wraps it in that part's own binding type. As a result, statusBarView
 * and titleBar expose nested bindings whose own fields reach the inner views.
 */
package com.lanvovo.dashi.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.databinding.BaseFakeStatusBarViewBinding;
import com.talvavan.lingjidashi.base.databinding.BaseTopBarBinding;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TopicMoreTopicActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTopicList;

  /**
   * A nested binding, not a view; its root is the view found under the statusBarView id.
   */
  @NonNull
  public final BaseFakeStatusBarViewBinding statusBarView;

  @NonNull
  public final StatusView statusView;

  /**
   * Also a nested binding rather than a view, built from the view found under the title_bar id.
   */
  @NonNull
  public final BaseTopBarBinding titleBar;

  private TopicMoreTopicActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvTopicList,
      @NonNull BaseFakeStatusBarViewBinding statusBarView, @NonNull StatusView statusView,
      @NonNull BaseTopBarBinding titleBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvTopicList = rvTopicList;
    this.statusBarView = statusBarView;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicMoreTopicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicMoreTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_more_topic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicMoreTopicActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvTopicList;
      RecyclerView rvTopicList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicList == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      // Typed as View because only the nested binding's bind needs the concrete root; the null
      // check still runs first, so a missing include is reported with this id.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      // Delegates the inner lookups to BaseFakeStatusBarViewBinding.bind; id is not updated for
      // those, so this method's own message only ever names ids it set itself.
      BaseFakeStatusBarViewBinding binding_statusBarView = BaseFakeStatusBarViewBinding.bind(statusBarView);

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The resource id is title_bar, so a missing title bar is reported under that name even
      // though the field is titleBar.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      BaseTopBarBinding binding_titleBar = BaseTopBarBinding.bind(titleBar);

      // Receives the nested bindings, not the raw include views, for statusBarView and titleBar;
      // the root cast to LinearLayout throws ClassCastException for any other root type.
      return new TopicMoreTopicActivityBinding((LinearLayout) rootView, refreshLayout, rvTopicList,
          binding_statusBarView, statusView, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

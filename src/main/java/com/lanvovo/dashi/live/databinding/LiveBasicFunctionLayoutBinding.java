/*
 * Binds the live_basic_function_layout layout, a ConstraintLayout root with two RecyclerViews and
 * two TextViews, to final fields. inflate inflates without attaching, attaches on request and then
 * calls bind. bind resolves all four children by id and throws naming the first absent one, so
 * every field of a returned binding is non-null.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveBasicFunctionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from rv_basic_tools; the field and id names differ, so search by the id when editing the
   * layout.
   */
  @NonNull
  public final RecyclerView basicToolsList;

  /**
   * Bound from rv_live_tools, alongside its title view tv_live_tools_title.
   */
  @NonNull
  public final RecyclerView liveToolsList;

  @NonNull
  public final TextView basicToolsTitle;

  @NonNull
  public final TextView liveToolsTitle;

  private LiveBasicFunctionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView basicToolsList, @NonNull RecyclerView liveToolsList,
      @NonNull TextView basicToolsTitle, @NonNull TextView liveToolsTitle) {
    this.rootView = rootView;
    this.basicToolsList = basicToolsList;
    this.liveToolsList = liveToolsList;
    this.basicToolsTitle = basicToolsTitle;
    this.liveToolsTitle = liveToolsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBasicFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add the root to a parent, which then gives it layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBasicFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_basic_function_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBasicFunctionLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // The two lists are checked before the two titles, so a layout missing both rv_live_tools and
    // tv_basic_tools_title reports rv_live_tools.
    missingId: {
      id = R.id.rv_basic_tools;
      RecyclerView basicToolsList = ViewBindings.findChildViewById(rootView, id);
      if (basicToolsList == null) {
        break missingId;
      }

      id = R.id.rv_live_tools;
      RecyclerView liveToolsList = ViewBindings.findChildViewById(rootView, id);
      if (liveToolsList == null) {
        break missingId;
      }

      id = R.id.tv_basic_tools_title;
      TextView basicToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (basicToolsTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_tools_title;
      TextView liveToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveToolsTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise ClassCastException is thrown
      // even after all four lookups succeeded.
      return new LiveBasicFunctionLayoutBinding((ConstraintLayout) rootView, basicToolsList,
          liveToolsList, basicToolsTitle, liveToolsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

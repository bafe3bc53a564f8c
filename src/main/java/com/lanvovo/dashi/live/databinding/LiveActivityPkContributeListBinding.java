/*
 * Inflates or binds the live_activity_pk_contribute_list layout and exposes its root LinearLayout
 * and two child views as final fields. Callers either use inflate, which hands the new root to
 * bind, or call bind on a view that is already inflated. bind looks up each required child by id
 * and throws, naming the first one it cannot find.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.noober.background.view.BLFrameLayout;

public final class LiveActivityPkContributeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLFrameLayout flContainer;

  @NonNull
  public final View outContainer;

  private LiveActivityPkContributeListBinding(@NonNull LinearLayout rootView,
      @NonNull BLFrameLayout flContainer, @NonNull View outContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.outContainer = outContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityPkContributeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityPkContributeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from that parent without attaching it; the root is attached below only when requested.
    View root = inflater.inflate(R.layout.live_activity_pk_contribute_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityPkContributeListBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_container;
      BLFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.out_container;
      View outContainer = ViewBindings.findChildViewById(rootView, id);
      if (outContainer == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LiveActivityPkContributeListBinding((LinearLayout) rootView, flContainer,
          outContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

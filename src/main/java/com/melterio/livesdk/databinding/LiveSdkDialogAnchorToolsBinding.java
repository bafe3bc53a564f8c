/*
 * Binds a layout whose root is a BLConstraintLayout holding two RecyclerViews and two TextViews,
 * and exposes each child as a final public field. Both inflate overloads inflate the layout and
 * pass it to bind. bind resolves all four children by id and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.melterio.livesdk.R;

public final class LiveSdkDialogAnchorToolsBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBasicTools;

  @NonNull
  public final RecyclerView rvLiveTools;

  @NonNull
  public final TextView tvBasicTools;

  @NonNull
  public final TextView tvLiveTools;

  private LiveSdkDialogAnchorToolsBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RecyclerView rvBasicTools, @NonNull RecyclerView rvLiveTools,
      @NonNull TextView tvBasicTools, @NonNull TextView tvLiveTools) {
    this.rootView = rootView;
    this.rvBasicTools = rvBasicTools;
    this.rvLiveTools = rvLiveTools;
    this.tvBasicTools = tvBasicTools;
    this.tvLiveTools = tvLiveTools;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkDialogAnchorToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkDialogAnchorToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. Attaching is done
    // separately so that this method returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.live_sdk_dialog_anchor_tools, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkDialogAnchorToolsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rvBasicTools;
      RecyclerView rvBasicTools = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicTools == null) {
        break missingId;
      }

      // If rvLiveTools and tvBasicTools were both absent, the search stops here and only
      // rvLiveTools is reported.
      id = R.id.rvLiveTools;
      RecyclerView rvLiveTools = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveTools == null) {
        break missingId;
      }

      id = R.id.tvBasicTools;
      TextView tvBasicTools = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicTools == null) {
        break missingId;
      }

      id = R.id.tvLiveTools;
      TextView tvLiveTools = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTools == null) {
        break missingId;
      }

      // The cast requires that bind receive a BLConstraintLayout root, as the layout inflated
      // above provides.
      return new LiveSdkDialogAnchorToolsBinding((BLConstraintLayout) rootView, rvBasicTools,
          rvLiveTools, tvBasicTools, tvLiveTools);
    }
    // id still holds the id whose lookup broke out of the block, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

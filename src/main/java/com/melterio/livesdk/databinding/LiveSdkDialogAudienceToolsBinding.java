/*
 * Binds a layout whose root is a BLLinearLayout with a single RecyclerView child. Both inflate
 * overloads end in bind, which returns a binding only when that RecyclerView is found under the
 * root and otherwise throws with its resource name.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.melterio.livesdk.R;

public final class LiveSdkDialogAudienceToolsBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RecyclerView rvAudienceTools;

  private LiveSdkDialogAudienceToolsBinding(@NonNull BLLinearLayout rootView,
      @NonNull RecyclerView rvAudienceTools) {
    this.rootView = rootView;
    this.rvAudienceTools = rvAudienceTools;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkDialogAudienceToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkDialogAudienceToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_dialog_audience_tools, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkDialogAudienceToolsBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.rvAudienceTools;
      RecyclerView rvAudienceTools = ViewBindings.findChildViewById(rootView, id);
      if (rvAudienceTools == null) {
        break missingId;
      }

      // Casting to BLLinearLayout means bind must be given this layout's root; a root of another
      // type throws ClassCastException.
      return new LiveSdkDialogAudienceToolsBinding((BLLinearLayout) rootView, rvAudienceTools);
    }
    // Only one id is ever tried, so a failure here always names rvAudienceTools.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

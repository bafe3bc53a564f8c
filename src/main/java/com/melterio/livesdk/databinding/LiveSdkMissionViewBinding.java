/*
 * Binds the live_sdk_mission_view layout, whose root ConstraintLayout is exposed twice, as the
 * root and as missionLayout, next to one looked-up TextView. inflate creates the views and passes
 * the root to bind, which does the single lookup and builds the binding.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melterio.livesdk.R;

public final class LiveSdkMissionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout missionLayout;

  @NonNull
  public final TextView textTv;

  private LiveSdkMissionViewBinding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout missionLayout, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.missionLayout = missionLayout;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkMissionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkMissionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_mission_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkMissionViewBinding bind(@NonNull View rootView) {
    // The cast runs before the child lookup, so a root of the wrong type fails with
    // ClassCastException before textTv is checked.
    ConstraintLayout missionLayout = (ConstraintLayout) rootView;

    int id = R.id.textTv;
    TextView textTv = ViewBindings.findChildViewById(rootView, id);
    if (textTv == null) {
      // With only one required child there is no labelled block, and the id is turned into its
      // resource name right here for the message.
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    return new LiveSdkMissionViewBinding(missionLayout, missionLayout, textTv);
  }
}

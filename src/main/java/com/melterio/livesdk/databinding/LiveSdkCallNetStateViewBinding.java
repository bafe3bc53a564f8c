/*
 * Wraps the call network state view, whose root BLLinearLayout also serves as the state layout,
 * along with the text showing network quality. The inflate overloads load the layout and pass it
 * to bind. bind requires only one child lookup.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.melterio.livesdk.R;

public final class LiveSdkCallNetStateViewBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout stateLayout;

  @NonNull
  public final TextView networkQualityTv;

  private LiveSdkCallNetStateViewBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout stateLayout, @NonNull TextView networkQualityTv) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.networkQualityTv = networkQualityTv;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkCallNetStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkCallNetStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // params; the flag below controls adding it.
    View root = inflater.inflate(R.layout.live_sdk_call_net_state_view, parent, false);
    // A true flag needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkCallNetStateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a BLLinearLayout throws
      // ClassCastException before any child is searched.
      BLLinearLayout rootView1 = (BLLinearLayout) rootView;
      id = R.id.networkQualityTv;
      TextView networkQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (networkQualityTv == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and stateLayout. getRoot() and
      // stateLayout therefore always return one view.
      return new LiveSdkCallNetStateViewBinding(rootView1, rootView1, networkQualityTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

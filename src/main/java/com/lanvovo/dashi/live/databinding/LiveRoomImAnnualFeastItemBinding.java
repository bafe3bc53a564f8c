/*
 * Binds the live_room_im_annual_feast_item layout, whose binding holds only the LinearLayout root
 * and no child views. With nothing to look up, bind only checks rootView for null and casts it.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

import java.util.Objects;

public final class LiveRoomImAnnualFeastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private LiveRoomImAnnualFeastItemBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveRoomImAnnualFeastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImAnnualFeastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_im_annual_feast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImAnnualFeastItemBinding bind(@NonNull View rootView) {
    // With no child IDs to check, a null root is the only failure reported here, as a
    // NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root of another class fails here with a ClassCastException.
    return new LiveRoomImAnnualFeastItemBinding((LinearLayout) rootView);
  }
}

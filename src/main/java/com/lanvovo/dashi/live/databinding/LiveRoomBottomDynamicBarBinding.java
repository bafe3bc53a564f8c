/*
 * Wraps a layout whose root is itself a DynamicBar, so the binding holds no child fields and
 * getRoot returns that bar. inflate builds the view, and bind only checks it and casts it.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

public final class LiveRoomBottomDynamicBarBinding implements ViewBinding {
  @NonNull
  private final DynamicBar rootView;

  private LiveRoomBottomDynamicBarBinding(@NonNull DynamicBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DynamicBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomBottomDynamicBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomBottomDynamicBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_bottom_dynamic_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBottomDynamicBarBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is rejected explicitly with the message rootView. A
    // root that is not a DynamicBar fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiveRoomBottomDynamicBarBinding((DynamicBar) rootView);
  }
}

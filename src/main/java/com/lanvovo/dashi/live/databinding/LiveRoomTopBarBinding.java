/*
 * Wraps the top bar layout, whose root is itself the TopBar. inflate and bind therefore produce a
 * holder where getRoot and the topBar field return the same object, and no child lookup is needed.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

public final class LiveRoomTopBarBinding implements ViewBinding {
  @NonNull
  private final TopBar rootView;

  @NonNull
  public final TopBar topBar;

  private LiveRoomTopBarBinding(@NonNull TopBar rootView, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public TopBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomTopBarBinding bind(@NonNull View rootView) {
    // Without this check, the casts below would accept null and the holder would carry null
    // references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TopBar throws ClassCastException here.
    TopBar topBar = (TopBar) rootView;

    return new LiveRoomTopBarBinding((TopBar) rootView, topBar);
  }
}

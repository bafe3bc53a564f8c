/*
 * Binds the user live main layout, exposing its task progress view and its pager. inflate creates
 * the tree and hands it to bind. bind looks up roomTaskProgressView first and then viewPager, and
 * builds the binding only when both exist. Otherwise it throws a NullPointerException naming the
 * first id that was not found.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melterio.livesdk.R;
import com.melterio.livesdk.view.user.RoomTaskProgressView;

public final class LiveSdkActivityUserLiveMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomTaskProgressView roomTaskProgressView;

  @NonNull
  public final ViewPager2 viewPager;

  private LiveSdkActivityUserLiveMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomTaskProgressView roomTaskProgressView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.roomTaskProgressView = roomTaskProgressView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkActivityUserLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkActivityUserLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes the layout parameters. attachToParent
    // true then adds the view to the parent, which must not be null.
    View root = inflater.inflate(R.layout.live_sdk_activity_user_live_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkActivityUserLiveMainBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search, so on a break it names the view that was missing. With
    // both absent, only roomTaskProgressView is reported.
    missingId: {
      id = R.id.roomTaskProgressView;
      RoomTaskProgressView roomTaskProgressView = ViewBindings.findChildViewById(rootView, id);
      if (roomTaskProgressView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found. Any other root
      // type throws ClassCastException instead of the missing-view error.
      return new LiveSdkActivityUserLiveMainBinding((ConstraintLayout) rootView,
          roomTaskProgressView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the live_sdk_im_item_system_broadcase layout. inflate builds a LinearLayout tree and bind
 * finds its notice image and userContent text view, keeping all three views in one instance. A
 * layout lacking either child makes bind throw with the missing id's resource name, so the fields
 * are never null once constructed.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkImItemSystemBroadcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notice;

  @NonNull
  public final BLTextView userContent;

  private LiveSdkImItemSystemBroadcaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notice, @NonNull BLTextView userContent) {
    this.rootView = rootView;
    this.notice = notice;
    this.userContent = userContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkImItemSystemBroadcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkImItemSystemBroadcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_im_item_system_broadcase, parent, false);
    // Requires a non-null parent when attachToParent is true; the one-argument inflate never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkImItemSystemBroadcaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notice;
      ImageView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      // The field is userContent while the id looked up is user_content, so the error message uses
      // the id form.
      id = R.id.user_content;
      BLTextView userContent = ViewBindings.findChildViewById(rootView, id);
      if (userContent == null) {
        break missingId;
      }

      return new LiveSdkImItemSystemBroadcaseBinding((LinearLayout) rootView, notice,
          userContent);
    }
    // Reached only by a break, so id holds notice or user_content, whichever lookup came back null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

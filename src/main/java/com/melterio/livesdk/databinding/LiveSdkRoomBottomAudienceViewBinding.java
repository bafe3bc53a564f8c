/*
 * Binds the audience's bottom-bar layout to typed fields: a LinearLayout root, three ImageViews
 * and one BLTextView. The flow is inflate, then bind, or bind alone on a view tree built
 * elsewhere. bind returns a binding only when all four children are found and otherwise throws, so
 * every public field is non-null on any instance callers receive.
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

public final class LiveSdkRoomBottomAudienceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreTools;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final BLTextView tvComment;

  private LiveSdkRoomBottomAudienceViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreTools, @NonNull ImageView ivReward, @NonNull ImageView ivService,
      @NonNull BLTextView tvComment) {
    this.rootView = rootView;
    this.ivMoreTools = ivMoreTools;
    this.ivReward = ivReward;
    this.ivService = ivService;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomBottomAudienceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRoomBottomAudienceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. The parent only shapes layout params,
    // and addView below attaches the view when asked. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.live_sdk_room_bottom_audience_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRoomBottomAudienceViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in the order ivMoreTools, ivReward, ivService, tvComment. id is reassigned
    // before each one, so the exception reports the first child in this order that is absent. For
    // example, with ivService missing, the message names R.id.ivService even if tvComment is also
    // missing.
    missingId: {
      id = R.id.ivMoreTools;
      ImageView ivMoreTools = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTools == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.ivService;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.tvComment;
      BLTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Reached only after all four children are non-null. The root must be a LinearLayout or this
      // cast throws.
      return new LiveSdkRoomBottomAudienceViewBinding((LinearLayout) rootView, ivMoreTools, ivReward,
          ivService, tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

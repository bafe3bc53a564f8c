/*
 * Binds the live_sdk_fragment_user_live_preview layout, whose only required child is the ImageView
 * backgroundIv under a ConstraintLayout root; inflate builds the tree and hands its root to bind,
 * which checks for that one view before constructing the binding.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melterio.livesdk.R;

public final class LiveSdkFragmentUserLivePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundIv;

  private LiveSdkFragmentUserLivePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundIv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkFragmentUserLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkFragmentUserLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_fragment_user_live_preview, parent, false);
    // attachToParent true requires a non-null parent; the inflater above still uses parent for the
    // root's layout params even though it adds nothing itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkFragmentUserLivePreviewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means backgroundIv is absent, and id still holds
    // R.id.backgroundIv for the message below.
    missingId: {
      id = R.id.backgroundIv;
      ImageView backgroundIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      return new LiveSdkFragmentUserLivePreviewBinding((ConstraintLayout) rootView, backgroundIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

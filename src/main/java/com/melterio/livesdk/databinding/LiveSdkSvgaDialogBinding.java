/*
 * Binds the live_sdk_svga_dialog layout, a ConstraintLayout root with one SVGAImageView child, so
 * callers can reach the animation view as svgaImage. Inflation goes through inflate into bind,
 * which throws a NullPointerException naming the id when that child is absent.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.melterio.livesdk.R;

public final class LiveSdkSvgaDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the child with id svgaImageView; the field name differs from the id.
   */
  @NonNull
  public final SVGAImageView svgaImage;

  private LiveSdkSvgaDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView svgaImage) {
    this.rootView = rootView;
    this.svgaImage = svgaImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkSvgaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkSvgaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params. The root is added
    // afterwards only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_sdk_svga_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkSvgaDialogBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, id still holds R.id.svgaImageView, so the message built after the block
    // names that resource.
    missingId: {
      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      return new LiveSdkSvgaDialogBinding((ConstraintLayout) rootView, svgaImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

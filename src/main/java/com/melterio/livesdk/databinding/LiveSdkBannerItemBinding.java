/*
 * Binds the banner item layout, exposing its image view and text view as fields on top of the
 * ConstraintLayout root. inflate creates the view and passes it to bind. bind can also wrap a view
 * inflated elsewhere, as long as that view holds both IDs.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melterio.livesdk.R;

public final class LiveSdkBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private LiveSdkBannerItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveSdkBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation. parent, when given, only shapes the layout parameters,
    // and addView attaches the view afterwards if asked.
    View root = inflater.inflate(R.layout.live_sdk_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // imageIv is searched before textTv, so when both are absent the exception names imageIv.
    missingId: {
      id = R.id.imageIv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new LiveSdkBannerItemBinding((ConstraintLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

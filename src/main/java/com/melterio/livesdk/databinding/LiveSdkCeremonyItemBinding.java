/*
 * Wraps a ceremony list item, rooted in a LinearLayout, holding a single level image. The inflate
 * overloads load the layout and delegate to bind. bind requires the image child and throws a
 * NullPointerException naming its id when absent.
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

import com.melterio.livesdk.R;

public final class LiveSdkCeremonyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView levelIv;

  private LiveSdkCeremonyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView levelIv) {
    this.rootView = rootView;
    this.levelIv = levelIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkCeremonyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkCeremonyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the item root layout params suited to
    // that parent; the flag below decides whether to add it.
    View root = inflater.inflate(R.layout.live_sdk_ceremony_item, parent, false);
    // When the flag is true the parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkCeremonyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.levelIv;
      ImageView levelIv = ViewBindings.findChildViewById(rootView, id);
      if (levelIv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after levelIv is found, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new LiveSdkCeremonyItemBinding((LinearLayout) rootView, levelIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

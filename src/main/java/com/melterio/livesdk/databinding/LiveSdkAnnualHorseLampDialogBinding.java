/*
 * Binds the horse lamp dialog layout, exposing its root under a second field name along with its
 * marquee text view. The inflate overloads produce a view and hand it to bind. bind casts the root
 * and looks up the single child by ID, throwing with that ID's resource name when the child is
 * absent.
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

import com.melterio.livesdk.R;
import com.lanvovo.dashi.live.room.widget.MarqueeTextView;

public final class LiveSdkAnnualHorseLampDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MarqueeTextView horseText;

  private LiveSdkAnnualHorseLampDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout container, @NonNull MarqueeTextView horseText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.horseText = horseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveSdkAnnualHorseLampDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkAnnualHorseLampDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_annual_horse_lamp_dialog, parent, false);
    // If attachToParent is true while parent is null, addView dereferences null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkAnnualHorseLampDialogBinding bind(@NonNull View rootView) {
    // container is the root itself, so container and getRoot() return the same object. The cast
    // throws ClassCastException if the layout's root is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvHorse;
      MarqueeTextView horseText = ViewBindings.findChildViewById(rootView, id);
      if (horseText == null) {
        break missingId;
      }

      return new LiveSdkAnnualHorseLampDialogBinding((ConstraintLayout) rootView, container,
          horseText);
    }
    // Reached only when tvHorse is absent. getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the connect-end dialog's views: a BLLinearLayout root, a consume row and four text views.
 * inflate always inflates detached, adds the root to a parent only when asked, then hands it to
 * bind. bind resolves the five children in a fixed order (llConsume, returnMoney, tvBottom,
 * vConsume, vTime) and stops at the first absent one, so the thrown message names only that id.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkConnectEndDialogBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Found under R.id.llConsume and typed as a plain LinearLayout.
   */
  @NonNull
  public final LinearLayout consumeLayout;

  @NonNull
  public final TextView returnMoneyText;

  /**
   * Typed as BLTextView, so the view under tvBottom must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView bottomText;

  @NonNull
  public final TextView consumeText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so bind is the only place that creates an instance, after every child is found.
   */
  private LiveSdkConnectEndDialogBinding(@NonNull BLLinearLayout rootView,
      @NonNull LinearLayout consumeLayout, @NonNull TextView returnMoneyText,
      @NonNull BLTextView bottomText, @NonNull TextView consumeText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.consumeLayout = consumeLayout;
    this.returnMoneyText = returnMoneyText;
    this.bottomText = bottomText;
    this.consumeText = consumeText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkConnectEndDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkConnectEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the addView below controls attaching, while a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.live_sdk_connect_end_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkConnectEndDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id at the lookup that failed.
      id = R.id.llConsume;
      LinearLayout consumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (consumeLayout == null) {
        break missingId;
      }

      id = R.id.returnMoney;
      TextView returnMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (returnMoneyText == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      BLTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.vConsume;
      TextView consumeText = ViewBindings.findChildViewById(rootView, id);
      if (consumeText == null) {
        break missingId;
      }

      id = R.id.vTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a BLLinearLayout.
      return new LiveSdkConnectEndDialogBinding((BLLinearLayout) rootView, consumeLayout,
          returnMoneyText, bottomText, consumeText, timeText);
    }
    // Builds the error text from the resource name of the failing id. For example, if only vTime
    // is absent, the first four lookups pass and the message names R.id.vTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

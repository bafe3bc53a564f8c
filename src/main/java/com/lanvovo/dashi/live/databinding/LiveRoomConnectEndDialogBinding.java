/*
 * Binds the live_room_connect_end_dialog layout, a LinearLayout root with a nested LinearLayout
 * and four TextViews, to public final fields. inflate creates the tree, bind checks the five
 * children in a fixed order, and the private constructor stores them. getRoot returns the outer
 * layout for the caller to show.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

public final class LiveRoomConnectEndDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child distinct from the root. bind finds it by ID, like the text views, rather
   * than by casting the root.
   */
  @NonNull
  public final LinearLayout llConsume;

  @NonNull
  public final TextView returnMoney;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView vConsume;

  @NonNull
  public final TextView vTime;

  private LiveRoomConnectEndDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llConsume, @NonNull TextView returnMoney, @NonNull TextView tvBottom,
      @NonNull TextView vConsume, @NonNull TextView vTime) {
    this.rootView = rootView;
    this.llConsume = llConsume;
    this.returnMoney = returnMoney;
    this.tvBottom = tvBottom;
    this.vConsume = vConsume;
    this.vTime = vTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomConnectEndDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not part of any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomConnectEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_connect_end_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomConnectEndDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // If llConsume is missing, id is R.id.llConsume at the break and the four text views are not
    // searched. If only vTime is missing, the first four lookups succeed and the message names
    // vTime.
    missingId: {
      id = R.id.llConsume;
      LinearLayout llConsume = ViewBindings.findChildViewById(rootView, id);
      if (llConsume == null) {
        break missingId;
      }

      id = R.id.returnMoney;
      TextView returnMoney = ViewBindings.findChildViewById(rootView, id);
      if (returnMoney == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.vConsume;
      TextView vConsume = ViewBindings.findChildViewById(rootView, id);
      if (vConsume == null) {
        break missingId;
      }

      id = R.id.vTime;
      TextView vTime = ViewBindings.findChildViewById(rootView, id);
      if (vTime == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root cast assumes a LinearLayout
      // root.
      return new LiveRoomConnectEndDialogBinding((LinearLayout) rootView, llConsume, returnMoney,
          tvBottom, vConsume, vTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

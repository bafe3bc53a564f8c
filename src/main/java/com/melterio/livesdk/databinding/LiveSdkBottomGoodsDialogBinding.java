/*
 * Binds the bottom goods dialog layout, whose BLRelativeLayout root holds one RecyclerView exposed
 * as a field. The inflate overloads inflate and optionally attach the view, then bind finds the
 * list by ID and builds the instance. If the list is missing, bind throws with its resource name.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLRelativeLayout;
import com.melterio.livesdk.R;

public final class LiveSdkBottomGoodsDialogBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recycler;

  private LiveSdkBottomGoodsDialogBinding(@NonNull BLRelativeLayout rootLayout,
      @NonNull RecyclerView recycler) {
    this.rootLayout = rootLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveSdkBottomGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the rule that attaching needs a non-null parent holds
    // trivially.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkBottomGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the view joins the parent only through
    // addView.
    View root = inflater.inflate(R.layout.live_sdk_bottom_goods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkBottomGoodsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a BLRelativeLayout root; any other root type throws ClassCastException.
      return new LiveSdkBottomGoodsDialogBinding((BLRelativeLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

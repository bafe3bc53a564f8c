/*
 * Wraps live_online_price_item, whose root is itself a BLTextView, so no child lookups are needed
 * and priceText and getRoot() return the same view. inflate inflates the layout, optionally
 * attaches it and calls bind.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.noober.background.view.BLTextView;

public final class LiveOnlinePriceItemBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView priceText;

  private LiveOnlinePriceItemBinding(@NonNull BLTextView rootView, @NonNull BLTextView priceText) {
    this.rootView = rootView;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveOnlinePriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveOnlinePriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_online_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveOnlinePriceItemBinding bind(@NonNull View rootView) {
    // With no id lookup that could fail first, an explicit check turns a null root into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a BLTextView; this file has
    // no missing-id error path.
    BLTextView priceText = (BLTextView) rootView;

    return new LiveOnlinePriceItemBinding((BLTextView) rootView, priceText);
  }
}

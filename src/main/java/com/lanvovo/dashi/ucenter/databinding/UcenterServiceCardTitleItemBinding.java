/*
 * Binds the ucenter_service_card_title_item layout, whose root is itself the single TextView. No
 * child lookup is needed, so bind only null-checks and casts.
 */
package com.lanvovo.dashi.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.ucenter.R;

import java.util.Objects;

public final class UcenterServiceCardTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView titleText;

  private UcenterServiceCardTitleItemBinding(@NonNull TextView root,
      @NonNull TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static UcenterServiceCardTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated TextView keeps no layout params from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterServiceCardTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ucenter_service_card_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterServiceCardTitleItemBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // root and titleText are the same TextView object, and a root of any other type throws
    // ClassCastException here.
    return new UcenterServiceCardTitleItemBinding((TextView) rootView, (TextView) rootView);
  }
}

/*
 * Binds the ucenter_service_more_evaluate_item layout: a FrameLayout root holding one TextView,
 * count_tip. inflate defers to bind, which either finds count_tip and returns the holder or throws
 * naming the missing id.
 */
package com.lanvovo.dashi.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.ucenter.R;

public final class UcenterServiceMoreEvaluateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView countTip;

  private UcenterServiceMoreEvaluateItemBinding(@NonNull FrameLayout root,
      @NonNull TextView countTip) {
    this.root = root;
    this.countTip = countTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UcenterServiceMoreEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterServiceMoreEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.ucenter_service_more_evaluate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterServiceMoreEvaluateItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.count_tip;
      TextView countTip = ViewBindings.findChildViewById(rootView, id);
      if (countTip == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here instead of the
      // missing-view error.
      return new UcenterServiceMoreEvaluateItemBinding((FrameLayout) rootView, countTip);
    }
    // With a single lookup, id can only be count_tip when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

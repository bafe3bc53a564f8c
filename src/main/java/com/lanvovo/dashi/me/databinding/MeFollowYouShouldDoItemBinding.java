/*
 * Binds the "you should do" item layout, which has no required child views, so the binding holds
 * only its FrameLayout root. inflate inflates the layout unattached, optionally adds it to the
 * parent, and passes the root to bind.
 */
package com.lanvovo.dashi.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.me.R;

public final class MeFollowYouShouldDoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MeFollowYouShouldDoItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeFollowYouShouldDoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFollowYouShouldDoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.me_follow_you_should_do_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFollowYouShouldDoItemBinding bind(@NonNull View rootView) {
    // Nothing is looked up inside the root, so a null root is the only failure reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails here with ClassCastException.
    return new MeFollowYouShouldDoItemBinding((FrameLayout) rootView);
  }
}

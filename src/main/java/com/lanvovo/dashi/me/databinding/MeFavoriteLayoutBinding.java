/*
 * Wraps the favorites layout, whose root LinearLayout is also exposed as container and holds the
 * required ControllerViewPager. inflate builds the views and hands them to bind, which looks up
 * the pager and throws NullPointerException if it is absent.
 */
package com.lanvovo.dashi.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class MeFavoriteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ControllerViewPager viewPager;

  private MeFavoriteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ControllerViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.me_favorite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFavoriteLayoutBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by its resource name
    int id;
    missingId: {
      // The root itself serves as container, so it is never looked up and only its type matters; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.view_pager;
      ControllerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MeFavoriteLayoutBinding((LinearLayout) rootView, container, viewPager);
    }
    // id still holds R.id.view_pager here, the only lookup that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

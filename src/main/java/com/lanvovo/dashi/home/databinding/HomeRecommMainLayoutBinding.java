/*
 * View binding for the home_recomm_main_layout layout: the inflate overloads build the view tree
 * from that layout and hand its root to bind, which finds each required child by id and keeps a
 * typed reference to it. Callers read the public fields instead of calling findViewById
 * themselves. If any required child is missing, bind throws a NullPointerException that names the
 * resource id it could not find.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;

public final class HomeRecommMainLayoutBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView activityBgIv;

  @NonNull
  public final View bgView;

  /**
   * The same object as the root: bind passes the cast root both as rootView and as this field, so
   * layoutView and getRoot() refer to one view.
   */
  @NonNull
  public final BLConstraintLayout layoutView;

  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final ImageView honorBottomIv;

  @NonNull
  public final ConstraintLayout honorLay;

  @NonNull
  public final TextView honorTimeTv;

  @NonNull
  public final BLImageView reMainSearch;

  @NonNull
  public final ControllerTab reMainSearchTab;

  @NonNull
  public final ControllerViewPager reMainSearchVp;

  @NonNull
  public final ImageView signIv;

  private HomeRecommMainLayoutBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView activityBgIv, @NonNull View bgView, @NonNull BLConstraintLayout layoutView,
      @NonNull ConstraintLayout group, @NonNull ImageView honorBottomIv,
      @NonNull ConstraintLayout honorLay, @NonNull TextView honorTimeTv,
      @NonNull BLImageView reMainSearch, @NonNull ControllerTab reMainSearchTab,
      @NonNull ControllerViewPager reMainSearchVp, @NonNull ImageView signIv) {
    this.rootView = rootView;
    this.activityBgIv = activityBgIv;
    this.bgView = bgView;
    this.layoutView = layoutView;
    this.group = group;
    this.honorBottomIv = honorBottomIv;
    this.honorLay = honorLay;
    this.honorTimeTv = honorTimeTv;
    this.reMainSearch = reMainSearch;
    this.reMainSearchTab = reMainSearchTab;
    this.reMainSearchVp = reMainSearchVp;
    this.signIv = signIv;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_* attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false so that the returned view is the
    // layout's own root and not the parent; bind needs that root. When attachToParent is true, the
    // parent must be non-null, because it is then passed to addView.
    View root = inflater.inflate(R.layout.home_recomm_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommMainLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id always
    // holds the last id tried, so the message names the view that was missing.
    missingId: {
      id = R.id.activityBgIv;
      // ViewBindings.findChildViewById searches the views under rootView, not the root itself, and
      // returns null when nothing has the id.
      ImageView activityBgIv = ViewBindings.findChildViewById(rootView, id);
      if (activityBgIv == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // This cast runs before the later lookups. A root of any other type fails here with a
      // ClassCastException, not with the missing-view error.
      BLConstraintLayout rootView_ = (BLConstraintLayout) rootView;

      id = R.id.group;
      ConstraintLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.honorBottomIv;
      ImageView honorBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (honorBottomIv == null) {
        break missingId;
      }

      id = R.id.honorLay;
      ConstraintLayout honorLay = ViewBindings.findChildViewById(rootView, id);
      if (honorLay == null) {
        break missingId;
      }

      id = R.id.honorTimeTv;
      TextView honorTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (honorTimeTv == null) {
        break missingId;
      }

      id = R.id.re_main_search;
      BLImageView reMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (reMainSearch == null) {
        break missingId;
      }

      id = R.id.re_main_search_tab;
      ControllerTab reMainSearchTab = ViewBindings.findChildViewById(rootView, id);
      if (reMainSearchTab == null) {
        break missingId;
      }

      id = R.id.re_main_search_vp;
      ControllerViewPager reMainSearchVp = ViewBindings.findChildViewById(rootView, id);
      if (reMainSearchVp == null) {
        break missingId;
      }

      id = R.id.signIv;
      ImageView signIv = ViewBindings.findChildViewById(rootView, id);
      if (signIv == null) {
        break missingId;
      }

      // rootView_ fills the layoutView slot, which is why that field and the root are one view.
      return new HomeRecommMainLayoutBinding((BLConstraintLayout) rootView, activityBgIv, bgView,
          rootView_, group, honorBottomIv, honorLay, honorTimeTv, reMainSearch, reMainSearchTab,
          reMainSearchVp, signIv);
    }
    // getResourceName returns the full "package:type/name" form, so the message shows, for
    // example, the re_main_search_vp name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

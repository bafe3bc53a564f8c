/*
 * Binds a follow/fans list item: bind finds six required child views inside a ConstraintLayout
 * root and keeps them as public fields for the caller to fill. Both inflate overloads end in bind,
 * and the no-parent overload passes null and false.
 */
package com.lanvovo.dashi.me.databinding;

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

import com.lanvovo.dashi.me.R;

public final class MeFollowFansItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callPrice;

  @NonNull
  public final TextView meFollowStatus;

  @NonNull
  public final ImageView meUserAvatar;

  @NonNull
  public final TextView meUserExtend;

  @NonNull
  public final TextView meUserName;

  @NonNull
  public final TextView meUserTitle;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private MeFollowFansItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callPrice, @NonNull TextView meFollowStatus,
      @NonNull ImageView meUserAvatar, @NonNull TextView meUserExtend,
      @NonNull TextView meUserName, @NonNull TextView meUserTitle) {
    this.rootView = rootView;
    this.callPrice = callPrice;
    this.meFollowStatus = meFollowStatus;
    this.meUserAvatar = meUserAvatar;
    this.meUserExtend = meUserExtend;
    this.meUserName = meUserName;
    this.meUserTitle = meUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeFollowFansItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFollowFansItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand gives the same result as attaching, but a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.me_follow_fans_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFollowFansItemNewBinding bind(@NonNull View rootView) {
    // The first missing required child view is reported by its resource name
    int id;
    // id is reassigned before each lookup and the block is left on the first null, so the thrown
    // message names exactly the view that was missing. Lookups run in field order, from call_price
    // to me_user_title.
    missingId: {
      id = R.id.call_price;
      TextView callPrice = ViewBindings.findChildViewById(rootView, id);
      if (callPrice == null) {
        break missingId;
      }

      id = R.id.me_follow_status;
      TextView meFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (meFollowStatus == null) {
        break missingId;
      }

      id = R.id.me_user_avatar;
      ImageView meUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (meUserAvatar == null) {
        break missingId;
      }

      id = R.id.me_user_extend;
      TextView meUserExtend = ViewBindings.findChildViewById(rootView, id);
      if (meUserExtend == null) {
        break missingId;
      }

      id = R.id.me_user_name;
      TextView meUserName = ViewBindings.findChildViewById(rootView, id);
      if (meUserName == null) {
        break missingId;
      }

      id = R.id.me_user_title;
      TextView meUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (meUserTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MeFollowFansItemNewBinding((ConstraintLayout) rootView, callPrice, meFollowStatus,
          meUserAvatar, meUserExtend, meUserName, meUserTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

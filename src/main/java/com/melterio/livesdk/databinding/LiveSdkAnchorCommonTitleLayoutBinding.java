/*
 * Binds the common title layout: an avatar image, level image, role image and name text, all under
 * a LinearLayout root. bind casts the root first and uses it for both rootView and
 * containerLayout, so the two fields refer to the same object. It then resolves the four children
 * in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melterio.livesdk.R;

public final class LiveSdkAnchorCommonTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  /**
   * Always the same instance as rootView, because bind passes the cast root for both. Changing its
   * layout params or children changes the root.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView levelIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView roleIv;

  /**
   * Parameters come in a different order than the fields: containerLayout second, then avatarIv,
   * levelIv, roleIv, nameTv. The call in bind must match this order.
   */
  private LiveSdkAnchorCommonTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView avatarIv,
      @NonNull ImageView levelIv, @NonNull ImageView roleIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.containerLayout = containerLayout;
    this.levelIv = levelIv;
    this.nameTv = nameTv;
    this.roleIv = roleIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkAnchorCommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkAnchorCommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_anchor_common_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkAnchorCommonTitleLayoutBinding bind(@NonNull View rootView) {
    // The root view also serves as the container layout
    LinearLayout containerLayout = (LinearLayout) rootView;

    // The root cast above runs before this block. A root that is not a LinearLayout therefore
    // throws ClassCastException before any child lookup or missing-view message.
    int id;
    missingId: {
      // Layout ids use an iv or tv prefix (ivAvatar, ivLevel, ivRole, tvName), while the fields
      // put it last, so the ids and field names do not match directly.
      id = R.id.ivAvatar;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView levelIv = ViewBindings.findChildViewById(rootView, id);
      if (levelIv == null) {
        break missingId;
      }

      id = R.id.ivRole;
      ImageView roleIv = ViewBindings.findChildViewById(rootView, id);
      if (roleIv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // containerLayout is passed twice, filling both rootView and containerLayout with the one
      // root.
      return new LiveSdkAnchorCommonTitleLayoutBinding(containerLayout, containerLayout,
          avatarIv, levelIv, roleIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

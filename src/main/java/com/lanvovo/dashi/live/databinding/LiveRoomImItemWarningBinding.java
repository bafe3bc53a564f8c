/*
 * Gives typed access to two text views in an inflated layout whose root is a LinearLayout. inflate
 * builds the tree from the layout resource and bind resolves the two required children, throwing
 * if either is absent.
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

public final class LiveRoomImItemWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveCivilizedPledge;

  @NonNull
  public final TextView userContent;

  /**
   * Called only from bind after both lookups succeed, so both fields are non-null.
   */
  private LiveRoomImItemWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveCivilizedPledge, @NonNull TextView userContent) {
    this.rootView = rootView;
    this.liveCivilizedPledge = liveCivilizedPledge;
    this.userContent = userContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned; attaching, if requested, happens
    // below.
    View root = inflater.inflate(R.layout.live_room_im_item_warning, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException, despite the nullable
      // annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The resource id is tv_live_civilized_pledge while the field is liveCivilizedPledge, so
      // searching the layout for the field name will not find it.
      id = R.id.tv_live_civilized_pledge;
      TextView liveCivilizedPledge = ViewBindings.findChildViewById(rootView, id);
      if (liveCivilizedPledge == null) {
        break missingId;
      }

      id = R.id.user_content;
      TextView userContent = ViewBindings.findChildViewById(rootView, id);
      if (userContent == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException.
      return new LiveRoomImItemWarningBinding((LinearLayout) rootView, liveCivilizedPledge,
          userContent);
    }
    // id names the first failed lookup; if both are missing, only tv_live_civilized_pledge is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

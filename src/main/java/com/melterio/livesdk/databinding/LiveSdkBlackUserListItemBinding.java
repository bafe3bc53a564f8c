/*
 * Binds the black user list item layout to fields for an avatar image, a name text and a removal
 * text view on a ConstraintLayout root. inflate creates the view and hands it to bind. bind looks
 * up the three children in turn and returns a binding only when all are present. A failed lookup
 * ends bind with an exception carrying the missing view's resource name.
 */
package com.melterio.livesdk.databinding;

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

import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkBlackUserListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final BLTextView removeText;

  private LiveSdkBlackUserListItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView avatar, @NonNull TextView name, @NonNull BLTextView removeText) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.name = name;
    this.removeText = removeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveSdkBlackUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkBlackUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout parameters on the view and leaves the
    // add to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_sdk_black_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkBlackUserListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is avatarIv, nameTv, removeTv. If avatarIv is present and nameTv is
    // missing, id holds R.id.nameTv at the break and removeTv is not searched.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.removeTv;
      BLTextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LiveSdkBlackUserListItemBinding((ConstraintLayout) rootView, avatar, name,
          removeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

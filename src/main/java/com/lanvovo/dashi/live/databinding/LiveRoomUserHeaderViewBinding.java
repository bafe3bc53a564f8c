/*
 * Binds the user header layout. inflate builds the tree, and bind fetches the avatar, name, sex
 * and authentication icons, the subject and introduction texts and a status-bar spacer view. It
 * then stores them with the ConstraintLayout root. Lookups run one after another inside a labelled
 * block and stop at the first absent id, which the shared error path turns into an exception
 * message. Instances hold only these references, and the fields are final.
 */
package com.lanvovo.dashi.live.databinding;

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

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomUserHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authentication;

  /**
   * Typed as RCImageView, so the view under the avatar id must be that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final RCImageView avatar;

  /**
   * A plain View with no content type; bind only checks that a view exists under fake_status_bar.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView subject;

  private LiveRoomUserHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authentication, @NonNull RCImageView avatar,
      @NonNull View fakeStatusBar, @NonNull TextView introduce, @NonNull TextView name,
      @NonNull ImageView sex, @NonNull TextView subject) {
    this.rootView = rootView;
    this.authentication = authentication;
    this.avatar = avatar;
    this.fakeStatusBar = fakeStatusBar;
    this.introduce = introduce;
    this.name = name;
    this.sex = sex;
    this.subject = subject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching happens below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.live_room_user_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomUserHeaderViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Seven lookups run in this order. For example, with sex and subject both absent, the break at
    // sex reports sex, and subject is never searched.
    missingId: {
      id = R.id.authentication;
      ImageView authentication = ViewBindings.findChildViewById(rootView, id);
      if (authentication == null) {
        break missingId;
      }

      id = R.id.avatar;
      RCImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.introduce;
      TextView introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      return new LiveRoomUserHeaderViewBinding((ConstraintLayout) rootView, authentication, avatar,
          fakeStatusBar, introduce, name, sex, subject);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // shows the readable id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

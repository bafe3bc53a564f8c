/*
 * Binds the six child views of the live_sdk_gm_exit_dialog layout under a ConstraintLayout root.
 * inflate builds the view tree and passes its root to bind, which looks up each child in field
 * order and throws on the first absent one, so a returned binding has every field set.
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

public final class LiveSdkGmExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * askTv and jobNameTv are BLTextView, while the others are plain TextView or ImageView; bind
   * casts to exactly these types, so changing a view's class in the layout means changing it here
   * too.
   */
  @NonNull
  public final BLTextView askTv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final BLTextView jobNameTv;

  @NonNull
  public final TextView nameTv;

  private LiveSdkGmExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView askTv, @NonNull ImageView avatarIv, @NonNull ImageView closeIv,
      @NonNull TextView contentTv, @NonNull BLTextView jobNameTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.askTv = askTv;
    this.avatarIv = avatarIv;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.jobNameTv = jobNameTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkGmExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height have no parent to produce
    // params for; callers placing the view in a container should pass that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkGmExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_gm_exit_dialog, parent, false);
    // The view is added only after inflation with attachToRoot false, so the binding's root is the
    // inflated view itself and not parent; parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkGmExitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.askTv;
      BLTextView askTv = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (askTv == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      ImageView avatarIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.jobNameTv;
      BLTextView jobNameTv = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (jobNameTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast to ConstraintLayout then checks the
      // root's type last.
      return new LiveSdkGmExitDialogBinding((ConstraintLayout) rootView, askTv, avatarIv, closeIv,
          contentTv, jobNameTv, nameTv);
    }
    // Turns the int held in id into its resource name for the exception text, so the message names
    // the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the live_sdk_evaluate_item layout: a BLConstraintLayout root holding an avatar image,
 * name, date, score and content texts, and a LingjiRatingBar. Both inflate overloads end in bind,
 * which builds an instance only when every child id is found; otherwise it throws, naming the
 * first missing id. Callers then read the public final fields, which are never reassigned.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.melterio.livesdk.R;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;

public final class LiveSdkEvaluateItemBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LingjiRatingBar ratingBar;

  @NonNull
  public final TextView scoreTv;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private LiveSdkEvaluateItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView avatarIv, @NonNull TextView contentTv, @NonNull TextView dateTv,
      @NonNull TextView nameTv, @NonNull LingjiRatingBar ratingBar, @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.nameTv = nameTv;
    this.ratingBar = ratingBar;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkEvaluateItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkEvaluateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it; attaching is done by the
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_sdk_evaluate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkEvaluateItemBinding bind(
      @NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction, and id still holds the id whose
    // lookup just failed.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      LingjiRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a BLConstraintLayout; any other root type throws
      // ClassCastException.
      return new LiveSdkEvaluateItemBinding((BLConstraintLayout) rootView, avatarIv, contentTv,
          dateTv, nameTv, ratingBar, scoreTv);
    }
    // For example, if avatarIv and contentTv are found but dateTv is not, id is R.id.dateTv here
    // and the message ends with a name of the form package:id/dateTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

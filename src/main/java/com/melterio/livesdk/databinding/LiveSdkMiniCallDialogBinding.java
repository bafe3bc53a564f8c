/*
 * Binds the live_sdk_mini_call_dialog layout: a BLLinearLayout root holding an avatar, a name, a
 * TXCloudVideoView, a time row with its text, and a video container. Both inflate overloads funnel
 * into bind, which fetches the six children by id in a fixed order and hands them, with the root,
 * to the private constructor. Any missing child ends bind with an exception, so a returned binding
 * carries no null view.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.melterio.livesdk.R;

public final class LiveSdkMiniCallDialogBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView smallAvatarIv;

  @NonNull
  public final TextView smallNameTv;

  @NonNull
  public final TXCloudVideoView smallVideoView;

  @NonNull
  public final LinearLayout timeLy;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final RelativeLayout videoLy;

  private LiveSdkMiniCallDialogBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView smallAvatarIv, @NonNull TextView smallNameTv,
      @NonNull TXCloudVideoView smallVideoView, @NonNull LinearLayout timeLy,
      @NonNull TextView timeTv, @NonNull RelativeLayout videoLy) {
    this.rootView = rootView;
    this.smallAvatarIv = smallAvatarIv;
    this.smallNameTv = smallNameTv;
    this.smallVideoView = smallVideoView;
    this.timeLy = timeLy;
    this.timeTv = timeTv;
    this.videoLy = videoLy;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkMiniCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root element are not turned into
    // layout params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkMiniCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The following addView attaches
    // the root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.live_sdk_mini_call_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkMiniCallDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are tried in the order below, and id is updated before every search, so on a break
    // it names the first absent view. If smallAvatarIv and smallNameTv resolve but smallVideoView
    // does not, the message reports smallVideoView's resource name.
    missingId: {
      id = R.id.smallAvatarIv;
      ImageView smallAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (smallAvatarIv == null) {
        break missingId;
      }

      id = R.id.smallNameTv;
      TextView smallNameTv = ViewBindings.findChildViewById(rootView, id);
      if (smallNameTv == null) {
        break missingId;
      }

      id = R.id.smallVideoView;
      TXCloudVideoView smallVideoView = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoView == null) {
        break missingId;
      }

      id = R.id.timeLy;
      LinearLayout timeLy = ViewBindings.findChildViewById(rootView, id);
      if (timeLy == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.videoLy;
      RelativeLayout videoLy = ViewBindings.findChildViewById(rootView, id);
      if (videoLy == null) {
        break missingId;
      }

      return new LiveSdkMiniCallDialogBinding((BLLinearLayout) rootView, smallAvatarIv,
          smallNameTv, smallVideoView, timeLy, timeTv, videoLy);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

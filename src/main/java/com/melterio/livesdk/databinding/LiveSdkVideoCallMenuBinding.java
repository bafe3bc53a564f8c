/*
 * Binds the video call menu layout, whose root is a LinearLayout, to six typed child fields.
 * inflate creates the view tree and hands the root to bind. bind looks up each child id in order
 * and builds the binding only when all six are present. If any is absent, bind throws a
 * NullPointerException carrying that id's resource name instead of returning a partial binding.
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

public final class LiveSdkVideoCallMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name matches its id, R.id.videMicTv, exactly, so renaming either one breaks the
   * lookup or the callers.
   */
  @NonNull
  public final TextView videMicTv;

  @NonNull
  public final ImageView videoAnswer;

  @NonNull
  public final TextView videoCameraTv;

  @NonNull
  public final TextView videoChangeTv;

  @NonNull
  public final ImageView videoClose;

  @NonNull
  public final TextView videoSpeakerTv;

  /**
   * Reached only from bind after every view has been found, which keeps all six NonNull fields
   * non-null.
   */
  private LiveSdkVideoCallMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView videMicTv,
      @NonNull ImageView videoAnswer, @NonNull TextView videoCameraTv,
      @NonNull TextView videoChangeTv, @NonNull ImageView videoClose,
      @NonNull TextView videoSpeakerTv) {
    this.rootView = rootView;
    this.videMicTv = videMicTv;
    this.videoAnswer = videoAnswer;
    this.videoCameraTv = videoCameraTv;
    this.videoChangeTv = videoChangeTv;
    this.videoClose = videoClose;
    this.videoSpeakerTv = videoSpeakerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkVideoCallMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkVideoCallMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root even when a parent
    // is supplied. If attachToParent is true, parent must be non-null for the addView call that
    // follows.
    View root = inflater.inflate(R.layout.live_sdk_video_call_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkVideoCallMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The first id that is not found ends the search. For example, if videoCameraTv and
      // videoClose are both absent, only videoCameraTv is reported.
      id = R.id.videMicTv;
      TextView videMicTv = ViewBindings.findChildViewById(rootView, id);
      if (videMicTv == null) {
        break missingId;
      }

      id = R.id.videoAnswer;
      ImageView videoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (videoAnswer == null) {
        break missingId;
      }

      id = R.id.videoCameraTv;
      TextView videoCameraTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraTv == null) {
        break missingId;
      }

      id = R.id.videoChangeTv;
      TextView videoChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoChangeTv == null) {
        break missingId;
      }

      id = R.id.videoClose;
      ImageView videoClose = ViewBindings.findChildViewById(rootView, id);
      if (videoClose == null) {
        break missingId;
      }

      id = R.id.videoSpeakerTv;
      TextView videoSpeakerTv = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeakerTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException. The cast
      // runs only after all six lookups have succeeded.
      return new LiveSdkVideoCallMenuBinding((LinearLayout) rootView, videMicTv, videoAnswer,
          videoCameraTv, videoChangeTv, videoClose, videoSpeakerTv);
    }
    // Converts the numeric id of the first missing view into its package:type/entry name, e.g. a
    // message ending in ":id/videoAnswer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

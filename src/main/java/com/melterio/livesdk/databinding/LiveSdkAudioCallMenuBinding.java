/*
 * Binds the audio call menu layout, a LinearLayout holding four text views for cancel, connect,
 * microphone and speaker. Both inflate overloads end in bind, which finds each child by ID and
 * builds the binding only after all four are found.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melterio.livesdk.R;

public final class LiveSdkAudioCallMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final TextView micText;

  @NonNull
  public final TextView speakerText;

  private LiveSdkAudioCallMenuBinding(@NonNull LinearLayout rootLayout, @NonNull TextView cancelText,
      @NonNull TextView connectText, @NonNull TextView micText, @NonNull TextView speakerText) {
    this.rootLayout = rootLayout;
    this.cancelText = cancelText;
    this.connectText = connectText;
    this.micText = micText;
    this.speakerText = speakerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveSdkAudioCallMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkAudioCallMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_audio_call_menu, parent, false);
    // This branch must not run with a null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkAudioCallMenuBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order, and the first that returns null breaks out with id still set to
    // its ID. For example, if micTv is missing, cancelText and connectText are found but dropped,
    // and the exception names micTv.
    missingId: {
      id = R.id.audioCancelTv;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.audioConnectTv;
      TextView connectText = ViewBindings.findChildViewById(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      id = R.id.micTv;
      TextView micText = ViewBindings.findChildViewById(rootView, id);
      if (micText == null) {
        break missingId;
      }

      id = R.id.speakerTv;
      TextView speakerText = ViewBindings.findChildViewById(rootView, id);
      if (speakerText == null) {
        break missingId;
      }

      return new LiveSdkAudioCallMenuBinding((LinearLayout) rootView, cancelText, connectText,
          micText, speakerText);
    }
    // getResourceName resolves id to a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

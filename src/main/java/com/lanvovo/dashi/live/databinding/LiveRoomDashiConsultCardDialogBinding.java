/*
 * Binds the live_room_dashi_consult_card_dialog layout to six typed fields: two ImageViews, three
 * TextViews and a nested ConstraintLayout under a ConstraintLayout root. Callers inflate or bind
 * once and then read the fields. bind resolves the children in declaration order and the private
 * constructor only stores them, so a returned binding always holds all six.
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

import com.lanvovo.dashi.live.R;

public final class LiveRoomDashiConsultCardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LiveRoomBeautifyDialogBinding also reads R.id.bottom, but as a ConstraintLayout. Each binding
   * treats the view found under that ID as its own type, so a view of the wrong type there fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView bottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  private LiveRoomDashiConsultCardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottom, @NonNull ConstraintLayout clContent, @NonNull ImageView close,
      @NonNull TextView content, @NonNull ImageView img, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clContent = clContent;
    this.close = close;
    this.content = content;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDashiConsultCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDashiConsultCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added to it on the next step when requested,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.live_room_dashi_consult_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDashiConsultCardDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Six lookups run, bottom first and title last. With cl_content missing, id is R.id.cl_content
    // at the break, so close, content, img and title are not searched and the message names
    // cl_content.
    missingId: {
      id = R.id.bottom;
      TextView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LiveRoomDashiConsultCardDialogBinding((ConstraintLayout) rootView, bottom,
          clContent, close, content, img, title);
    }
    // Runs only after a break, so id is the one that failed. A complete lookup returns above and
    // never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

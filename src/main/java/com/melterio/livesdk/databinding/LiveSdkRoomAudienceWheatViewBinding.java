/*
 * Binds the audience wheat layout, a LinearLayout root with five required children: a
 * RelativeLayout, a BLTextView, two image views and an SVGAImageView. The inflate overloads
 * produce the root detached, optionally add it to the parent, and pass it to bind. bind resolves
 * the children in a fixed order and either returns the binding or throws, naming the first missing
 * ID.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.melterio.livesdk.R;

public final class LiveSdkRoomAudienceWheatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field maps the consulLy ID. Field names do not match the IDs here, so search the layout
   * by the ID used in bind, not by the field name.
   */
  @NonNull
  public final RelativeLayout consulLayout;

  @NonNull
  public final BLTextView freeTime;

  @NonNull
  public final ImageView consult;

  @NonNull
  public final ImageView one2OneConsult;

  /**
   * The view at svgaImageView must be an SVGAImageView; any other class there fails the typed
   * assignment in bind.
   */
  @NonNull
  public final SVGAImageView svgaImage;

  private LiveSdkRoomAudienceWheatViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout consulLayout, @NonNull BLTextView freeTime,
      @NonNull ImageView consult, @NonNull ImageView one2OneConsult,
      @NonNull SVGAImageView svgaImage) {
    this.rootView = rootView;
    this.consulLayout = consulLayout;
    this.freeTime = freeTime;
    this.consult = consult;
    this.one2OneConsult = one2OneConsult;
    this.svgaImage = svgaImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomAudienceWheatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRoomAudienceWheatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the binding wraps the new LinearLayout; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.live_sdk_room_audience_wheat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRoomAudienceWheatViewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if consulLy and freeTimeTv resolve but ivConsult does not, the break leaves
    // R.id.ivConsult in id, and the error names it without checking the two views after it.
    missingId: {
      id = R.id.consulLy;
      RelativeLayout consulLayout = ViewBindings.findChildViewById(rootView, id);
      if (consulLayout == null) {
        break missingId;
      }

      id = R.id.freeTimeTv;
      BLTextView freeTime = ViewBindings.findChildViewById(rootView, id);
      if (freeTime == null) {
        break missingId;
      }

      id = R.id.ivConsult;
      ImageView consult = ViewBindings.findChildViewById(rootView, id);
      if (consult == null) {
        break missingId;
      }

      id = R.id.ivOne2OneConsult;
      ImageView one2OneConsult = ViewBindings.findChildViewById(rootView, id);
      if (one2OneConsult == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException after all five
      // lookups succeeded.
      return new LiveSdkRoomAudienceWheatViewBinding((LinearLayout) rootView, consulLayout,
          freeTime, consult, one2OneConsult, svgaImage);
    }
    // The numeric ID is turned into its full resource name so the error identifies which of the
    // five views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

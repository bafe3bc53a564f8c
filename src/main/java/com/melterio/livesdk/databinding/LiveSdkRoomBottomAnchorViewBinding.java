/*
 * Binds the anchor's bottom-bar layout to one object with typed fields: a LinearLayout root, three
 * ImageViews and two BLTextViews. Both inflate overloads create the view tree and then pass it to
 * bind. bind can also be called on a view tree that was inflated elsewhere. bind looks up every
 * child by resource id. It either returns a binding with all fields filled or throws, so no
 * instance ever holds a null view.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkRoomBottomAnchorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreTools;

  @NonNull
  public final ImageView ivPrivateConsult;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final BLTextView tvComment;

  @NonNull
  public final BLTextView tvUnReadCount;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private LiveSdkRoomBottomAnchorViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreTools, @NonNull ImageView ivPrivateConsult,
      @NonNull ImageView ivRecommend, @NonNull BLTextView tvComment,
      @NonNull BLTextView tvUnReadCount) {
    this.rootView = rootView;
    this.ivMoreTools = ivMoreTools;
    this.ivPrivateConsult = ivPrivateConsult;
    this.ivRecommend = ivRecommend;
    this.tvComment = tvComment;
    this.tvUnReadCount = tvUnReadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkRoomBottomAnchorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent layout params and is
    // not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkRoomBottomAnchorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so the parent still
    // supplies layout params and the view is added by hand afterwards. If attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.live_sdk_room_bottom_anchor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkRoomBottomAnchorViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first
    // missing child. For example, if only ivRecommend is absent, the first two lookups succeed, id
    // is left at R.id.ivRecommend, and the exception names that resource.
    missingId: {
      id = R.id.ivMoreTools;
      ImageView ivMoreTools = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTools == null) {
        break missingId;
      }

      id = R.id.ivPrivateConsult;
      ImageView ivPrivateConsult = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateConsult == null) {
        break missingId;
      }

      id = R.id.ivRecommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.tvComment;
      BLTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvUnReadCount;
      BLTextView tvUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadCount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException, after all lookups have passed.
      return new LiveSdkRoomBottomAnchorViewBinding((LinearLayout) rootView, ivMoreTools,
          ivPrivateConsult, ivRecommend, tvComment, tvUnReadCount);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

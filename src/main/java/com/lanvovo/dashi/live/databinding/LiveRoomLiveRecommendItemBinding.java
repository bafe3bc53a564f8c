/*
 * Binds the live recommend item layout to typed fields so callers reach the cover, the bottom
 * picture and the title without their own lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each required child in turn and builds the binding only
 * when all three are found; otherwise it throws an exception naming the first id it could not
 * find. The fields are final and set once in the private constructor, so a binding keeps the views
 * found at bind time.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomLiveRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView cover;

  @NonNull
  public final RCImageView picBottom;

  @NonNull
  public final TextView title;

  private LiveRoomLiveRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView cover, @NonNull RCImageView picBottom, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.picBottom = picBottom;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static LiveRoomLiveRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomLiveRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the parent shape the root's layout params.
    // Attaching by hand below means bind always receives the layout root, not the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.live_room_live_recommend_item, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomLiveRecommendItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.cover;
      RCImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.pic_bottom;
      RCImageView picBottom = ViewBindings.findChildViewById(rootView, id);
      if (picBottom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LiveRoomLiveRecommendItemBinding((ConstraintLayout) rootView, cover, picBottom,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

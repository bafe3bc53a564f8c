/*
 * Binds the live_room_im_item_reward layout, a LinearLayout root with two images and two texts, to
 * typed fields. The one-argument inflate forwards with no parent and no attachment. The
 * three-argument form inflates, optionally adds the root to the parent, and passes it to bind.
 * bind looks up the bag, count, notice and content views in that order and builds the binding only
 * if all four exist.
 */
package com.lanvovo.dashi.live.databinding;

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

import com.lanvovo.dashi.live.R;

public final class LiveRoomImItemRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bagIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final TextView userContent;

  private LiveRoomImItemRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView bagIcon,
      @NonNull TextView countText, @NonNull ImageView noticeIcon, @NonNull TextView userContent) {
    this.rootView = rootView;
    this.bagIcon = bagIcon;
    this.countText = countText;
    this.noticeIcon = noticeIcon;
    this.userContent = userContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. When attachToParent is true the parent must
    // be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.live_room_im_item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, which skips the constructor and lands on the
    // exception. The exception reports whichever ID was assigned last.
    missingId: {
      id = R.id.bag;
      ImageView bagIcon = ViewBindings.findChildViewById(rootView, id);
      if (bagIcon == null) {
        break missingId;
      }

      id = R.id.count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.user_content;
      TextView userContent = ViewBindings.findChildViewById(rootView, id);
      if (userContent == null) {
        break missingId;
      }

      return new LiveRoomImItemRewardBinding((LinearLayout) rootView, bagIcon, countText,
          noticeIcon, userContent);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message. It
    // throws Resources.NotFoundException if those resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

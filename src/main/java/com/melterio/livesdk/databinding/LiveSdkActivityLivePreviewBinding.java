/*
 * Binds the live_preview layout: a status-bar spacer view, avatar and close images, follow count
 * and tip texts, a coming-live tip, a subject-and-time line, and three BLTextView views for
 * follow, call or consult, and home page. inflate builds the tree and hands it to bind, which
 * resolves ten children by id. A binding is returned only when all ten are present. The root is
 * stored twice: as rootView for getRoot() and as the public rootContainer.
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

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.melterio.livesdk.R;

public final class LiveSdkActivityLivePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a plain View with no narrower type, so only View methods such as layout params or
   * visibility are available without a cast.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final BLImageView avatarImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * Identical to rootView. It is found by casting the root, not by id, so no missing-view error
   * can ever name it.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final BLTextView callOrConsultButton;

  @NonNull
  public final BLTextView followButton;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final TextView followTipText;

  @NonNull
  public final BLTextView goHomePageButton;

  @NonNull
  public final TextView liveComingTipText;

  @NonNull
  public final TextView liveSubjectAndTimeText;

  /**
   * The constructor is private and is reached only from bind, after all ten lookups succeed.
   */
  private LiveSdkActivityLivePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fakeStatusBar, @NonNull BLImageView avatarImage, @NonNull ImageView closeImage,
      @NonNull ConstraintLayout rootContainer, @NonNull BLTextView callOrConsultButton,
      @NonNull BLTextView followButton, @NonNull TextView followCountText,
      @NonNull TextView followTipText, @NonNull BLTextView goHomePageButton,
      @NonNull TextView liveComingTipText, @NonNull TextView liveSubjectAndTimeText) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.avatarImage = avatarImage;
    this.closeImage = closeImage;
    this.rootContainer = rootContainer;
    this.callOrConsultButton = callOrConsultButton;
    this.followButton = followButton;
    this.followCountText = followCountText;
    this.followTipText = followTipText;
    this.goHomePageButton = goHomePageButton;
    this.liveComingTipText = liveComingTipText;
    this.liveSubjectAndTimeText = liveSubjectAndTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent, which
    // bind needs. Attachment follows through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.live_sdk_activity_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkActivityLivePreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ids are checked in declaration order, and each is assigned to id before its lookup. The
    // first null jumps past the return to the error below.
    missingId: {
      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      BLImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups. If it is not a ConstraintLayout, this
      // throws ClassCastException rather than the missing-view NullPointerException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tvCallOrConsult;
      BLTextView tvCallOrConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvCallOrConsult == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      BLTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tvFollowTip;
      TextView tvFollowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTip == null) {
        break missingId;
      }

      id = R.id.tvGoHomePage;
      BLTextView tvGoHomePage = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHomePage == null) {
        break missingId;
      }

      id = R.id.tvLiveComingTip;
      TextView tvLiveComingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveComingTip == null) {
        break missingId;
      }

      id = R.id.tvLiveSubjectAndTime;
      TextView tvLiveSubjectAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSubjectAndTime == null) {
        break missingId;
      }

      // Twelve arguments are passed in constructor order, and rootView and rootContainer receive
      // the same object.
      return new LiveSdkActivityLivePreviewBinding((ConstraintLayout) rootView, fakeStatusBar,
          ivAvatar, ivClose, rootContainer, tvCallOrConsult, tvFollow,
          tvFollowCount, tvFollowTip, tvGoHomePage, tvLiveComingTip,
          tvLiveSubjectAndTime);
    }
    // For example, if tvFollowTip is the first absent view, id holds R.id.tvFollowTip and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the child views of the live_sdk_fragment_user_live_main layout, so
 * callers can reach each one without their own findViewById calls. Both inflate methods build the
 * view tree from that layout and pass its root to bind. bind finds all 23 children by id, checks
 * that each is present, and only then calls the private constructor. Because construction goes
 * only through bind, every public field of a returned object is non-null and stays the same for
 * its lifetime. getRoot hands back the ConstraintLayout at the top of that tree.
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

import com.noober.background.view.BLTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.melterio.livesdk.R;
import com.melterio.livesdk.view.clearScreen.ClearScreenLayout;
import com.melterio.livesdk.view.live.RoomAdView;
import com.melterio.livesdk.view.live.RoomMsgView;
import com.melterio.livesdk.view.user.RoomAudienceWheatView;
import com.melterio.livesdk.view.user.RoomBottomAudienceView;
import com.melterio.livesdk.view.RoomConnectInfoView;
import com.melterio.livesdk.view.user.RoomOverView;
import com.melterio.livesdk.view.user.RoomPreviewView;
import com.melterio.livesdk.view.user.RoomRecommendGoodsView;
import com.melterio.livesdk.view.user.RoomRecommendServiceView;
import com.melterio.livesdk.view.user.RoomRightMenuView;
import com.melterio.livesdk.view.user.RoomUserAnchorInfoView;
import com.melterio.livesdk.view.user.RoomUserVideoConnectInfoView;

/**
 * Implements ViewBinding, so generic code can take any binding and reach its root through getRoot
 * alone, while specific callers read the public final fields directly.
 */
public final class LiveSdkFragmentUserLiveMainBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed only through getRoot; bind casts the
   * passed view to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor to a view inside rootView's
   * tree, found in bind by the id of the same name.
   */
  @NonNull
  public final ImageView anchorAvatarIv;

  @NonNull
  public final ImageView anchorAvatarWearIv;

  @NonNull
  public final ConstraintLayout anchorCameraStateLy;

  @NonNull
  public final TextView anchorCameraStateTv;

  @NonNull
  public final RoomUserAnchorInfoView anchorInfoView;

  @NonNull
  public final ImageView backgroundIv;

  /**
   * A TXCloudVideoView from the imported com.tencent.rtmp.ui package; it is bound like any other
   * child, and nothing in this class starts or stops video on it.
   */
  @NonNull
  public final TXCloudVideoView bigVideoView;

  @NonNull
  public final ClearScreenLayout clearScreen;

  @NonNull
  public final ImageView clearScreenIv;

  /**
   * Held as a plain View, so bind does no cast on it and a view of any class with this id is
   * accepted.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RoomOverView overLy;

  @NonNull
  public final RoomPreviewView previewLy;

  @NonNull
  public final RoomAdView roomAdView;

  @NonNull
  public final RoomAudienceWheatView roomAudienceWheatView;

  @NonNull
  public final RoomBottomAudienceView roomBottomView;

  @NonNull
  public final RoomConnectInfoView roomConnectInfoView;

  @NonNull
  public final RoomMsgView roomMsgView;

  @NonNull
  public final RoomRecommendGoodsView roomRecommendGoodsView;

  @NonNull
  public final RoomRecommendServiceView roomRecommendServiceView;

  @NonNull
  public final RoomRightMenuView roomRightMenuView;

  @NonNull
  public final RoomUserVideoConnectInfoView roomUserVideoConnectInfoView;

  /**
   * An SVGAImageView from the imported svgaplayer library, which plays SVGA animation files; which
   * animation it shows is set by callers, not here.
   */
  @NonNull
  public final SVGAImageView svgaGuideImageView;

  @NonNull
  public final BLTextView tvConsultRecord;

  /**
   * Private, so bind is the only way to get an instance; it stores the views as given and checks
   * nothing itself, relying on bind to have rejected nulls.
   */
  private LiveSdkFragmentUserLiveMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchorAvatarIv, @NonNull ImageView anchorAvatarWearIv,
      @NonNull ConstraintLayout anchorCameraStateLy, @NonNull TextView anchorCameraStateTv,
      @NonNull RoomUserAnchorInfoView anchorInfoView, @NonNull ImageView backgroundIv,
      @NonNull TXCloudVideoView bigVideoView, @NonNull ClearScreenLayout clearScreen,
      @NonNull ImageView clearScreenIv, @NonNull View emptyView, @NonNull RoomOverView overLy,
      @NonNull RoomPreviewView previewLy, @NonNull RoomAdView roomAdView,
      @NonNull RoomAudienceWheatView roomAudienceWheatView,
      @NonNull RoomBottomAudienceView roomBottomView,
      @NonNull RoomConnectInfoView roomConnectInfoView, @NonNull RoomMsgView roomMsgView,
      @NonNull RoomRecommendGoodsView roomRecommendGoodsView,
      @NonNull RoomRecommendServiceView roomRecommendServiceView,
      @NonNull RoomRightMenuView roomRightMenuView,
      @NonNull RoomUserVideoConnectInfoView roomUserVideoConnectInfoView,
      @NonNull SVGAImageView svgaGuideImageView, @NonNull BLTextView tvConsultRecord) {
    this.rootView = rootView;
    this.anchorAvatarIv = anchorAvatarIv;
    this.anchorAvatarWearIv = anchorAvatarWearIv;
    this.anchorCameraStateLy = anchorCameraStateLy;
    this.anchorCameraStateTv = anchorCameraStateTv;
    this.anchorInfoView = anchorInfoView;
    this.backgroundIv = backgroundIv;
    this.bigVideoView = bigVideoView;
    this.clearScreen = clearScreen;
    this.clearScreenIv = clearScreenIv;
    this.emptyView = emptyView;
    this.overLy = overLy;
    this.previewLy = previewLy;
    this.roomAdView = roomAdView;
    this.roomAudienceWheatView = roomAudienceWheatView;
    this.roomBottomView = roomBottomView;
    this.roomConnectInfoView = roomConnectInfoView;
    this.roomMsgView = roomMsgView;
    this.roomRecommendGoodsView = roomRecommendGoodsView;
    this.roomRecommendServiceView = roomRecommendServiceView;
    this.roomRightMenuView = roomRightMenuView;
    this.roomUserVideoConnectInfoView = roomUserVideoConnectInfoView;
    this.svgaGuideImageView = svgaGuideImageView;
    this.tvConsultRecord = tvConsultRecord;
  }

  /**
   * Returns the same ConstraintLayout reference on every call, the very view that was passed to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout_width and layout_height
   * have no parent to build params from; use the three-argument form when the container is known.
   */
  @NonNull
  public static LiveSdkFragmentUserLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkFragmentUserLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always gives false for attachToRoot, so the inflater can build the root's
    // layout params from parent without adding it, and the value returned is the inflated root
    // rather than parent.
    View root = inflater.inflate(R.layout.live_sdk_fragment_user_live_main, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // view is added before bind runs, so a missing child makes bind throw after the root is
    // already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child id in turn beneath rootView and returns a binding only when all
   * of them are found; on the first miss it jumps out of the labelled block and throws, so a
   * partly filled binding is never produced.
   */
  @NonNull
  public static LiveSdkFragmentUserLiveMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the missing view, which
    // the error path below reads.
    int id;
    // A labelled block used as a forward jump: every break lands just past its end at the error
    // path, while success leaves through the return inside it.
    missingId: {
      // Lookups run in a fixed order, anchorAvatarIv first and tvConsultRecord last; if, say, both
      // anchorAvatarIv and roomMsgView were absent, only anchorAvatarIv would be reported.
      id = R.id.anchorAvatarIv;
      // The cast applies to the found view, so a view with this id but a different class fails
      // here with ClassCastException rather than with the NullPointerException below.
      ImageView anchorAvatarIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatarIv == null) {
        break missingId;
      }

      id = R.id.anchorAvatarWearIv;
      ImageView anchorAvatarWearIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatarWearIv == null) {
        break missingId;
      }

      id = R.id.anchorCameraStateLy;
      ConstraintLayout anchorCameraStateLy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (anchorCameraStateLy == null) {
        break missingId;
      }

      id = R.id.anchorCameraStateTv;
      TextView anchorCameraStateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (anchorCameraStateTv == null) {
        break missingId;
      }

      id = R.id.anchorInfoView;
      RoomUserAnchorInfoView anchorInfoView = (RoomUserAnchorInfoView) ViewBindings.findChildViewById(rootView, id);
      if (anchorInfoView == null) {
        break missingId;
      }

      id = R.id.backgroundIv;
      ImageView backgroundIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.bigVideoView;
      TXCloudVideoView bigVideoView = (TXCloudVideoView) ViewBindings.findChildViewById(rootView, id);
      if (bigVideoView == null) {
        break missingId;
      }

      id = R.id.clearScreen;
      ClearScreenLayout clearScreen = (ClearScreenLayout) ViewBindings.findChildViewById(rootView, id);
      if (clearScreen == null) {
        break missingId;
      }

      id = R.id.clearScreenIv;
      ImageView clearScreenIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearScreenIv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.overLy;
      RoomOverView overLy = (RoomOverView) ViewBindings.findChildViewById(rootView, id);
      if (overLy == null) {
        break missingId;
      }

      id = R.id.previewLy;
      RoomPreviewView previewLy = (RoomPreviewView) ViewBindings.findChildViewById(rootView, id);
      if (previewLy == null) {
        break missingId;
      }

      id = R.id.roomAdView;
      RoomAdView roomAdView = (RoomAdView) ViewBindings.findChildViewById(rootView, id);
      if (roomAdView == null) {
        break missingId;
      }

      id = R.id.roomAudienceWheatView;
      RoomAudienceWheatView roomAudienceWheatView = (RoomAudienceWheatView) ViewBindings.findChildViewById(rootView, id);
      if (roomAudienceWheatView == null) {
        break missingId;
      }

      id = R.id.roomBottomView;
      RoomBottomAudienceView roomBottomView = (RoomBottomAudienceView) ViewBindings.findChildViewById(rootView, id);
      if (roomBottomView == null) {
        break missingId;
      }

      id = R.id.roomConnectInfoView;
      RoomConnectInfoView roomConnectInfoView = (RoomConnectInfoView) ViewBindings.findChildViewById(rootView, id);
      if (roomConnectInfoView == null) {
        break missingId;
      }

      id = R.id.roomMsgView;
      RoomMsgView roomMsgView = (RoomMsgView) ViewBindings.findChildViewById(rootView, id);
      if (roomMsgView == null) {
        break missingId;
      }

      id = R.id.roomRecommendGoodsView;
      RoomRecommendGoodsView roomRecommendGoodsView = (RoomRecommendGoodsView) ViewBindings.findChildViewById(rootView, id);
      if (roomRecommendGoodsView == null) {
        break missingId;
      }

      id = R.id.roomRecommendServiceView;
      RoomRecommendServiceView roomRecommendServiceView = (RoomRecommendServiceView) ViewBindings.findChildViewById(rootView, id);
      if (roomRecommendServiceView == null) {
        break missingId;
      }

      id = R.id.roomRightMenuView;
      RoomRightMenuView roomRightMenuView = (RoomRightMenuView) ViewBindings.findChildViewById(rootView, id);
      if (roomRightMenuView == null) {
        break missingId;
      }

      id = R.id.roomUserVideoConnectInfoView;
      RoomUserVideoConnectInfoView roomUserVideoConnectInfoView = (RoomUserVideoConnectInfoView) ViewBindings.findChildViewById(rootView, id);
      if (roomUserVideoConnectInfoView == null) {
        break missingId;
      }

      id = R.id.svgaGuideImageView;
      SVGAImageView svgaGuideImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaGuideImageView == null) {
        break missingId;
      }

      id = R.id.tvConsultRecord;
      BLTextView tvConsultRecord = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsultRecord == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after every child is found, so a root
      // of another type fails here, after all the lookups.
      return new LiveSdkFragmentUserLiveMainBinding((ConstraintLayout) rootView, anchorAvatarIv,
          anchorAvatarWearIv, anchorCameraStateLy, anchorCameraStateTv, anchorInfoView,
          backgroundIv, bigVideoView, clearScreen, clearScreenIv, emptyView, overLy, previewLy,
          roomAdView, roomAudienceWheatView, roomBottomView, roomConnectInfoView, roomMsgView,
          roomRecommendGoodsView, roomRecommendServiceView, roomRightMenuView,
          roomUserVideoConnectInfoView, svgaGuideImageView, tvConsultRecord);
    }
    // getResourceName turns the int id into its full name in the form package:type/entry, so the
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException carrying that name; every missing id in
    // this class reaches this same throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eleven child views of the teacher live main screen layout, among them
 * a video surface, a message list, several panels and a consult record label. inflate creates the
 * tree from the layout resource and hands it to bind. bind resolves every child by id in field
 * order and only then calls the private constructor. A layout lacking any of them produces a
 * NullPointerException naming that id, never a partly filled binding.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.melterio.livesdk.R;
import com.melterio.livesdk.view.anchor.RoomAnchorConnectInfoView;
import com.melterio.livesdk.view.anchor.RoomAnchorInfoView;
import com.melterio.livesdk.view.anchor.RoomAnchorRightMenuView;
import com.melterio.livesdk.view.anchor.RoomAnchorWheatView;
import com.melterio.livesdk.view.anchor.RoomBottomAnchorView;
import com.melterio.livesdk.view.anchor.RoomVideoConnectInfoView;
import com.melterio.livesdk.view.live.RoomAdView;
import com.melterio.livesdk.view.live.RoomMsgView;

public final class LiveSdkActivityTeacherLiveMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomAnchorInfoView anchorInfoView;

  /**
   * Filled from the view whose id is backgroundIv, not an id matching this field's name. A layout
   * must keep that id for bind to succeed.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * Declared as the video view class from the imported rtmp library. The layout entry with id
   * bigVideoView must be that class or a subclass, or the typed lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TXCloudVideoView bigVideoView;

  @NonNull
  public final RoomAdView roomAdView;

  @NonNull
  public final RoomBottomAnchorView roomAnchorBottomView;

  @NonNull
  public final RoomAnchorWheatView roomAnchorWheatView;

  /**
   * Holds a RoomAnchorConnectInfoView. roomVideoConnectInfoView below is a separate view with its
   * own id and its own type, so the two are not interchangeable.
   */
  @NonNull
  public final RoomAnchorConnectInfoView roomConnectInfoView;

  @NonNull
  public final RoomMsgView roomMsgView;

  @NonNull
  public final RoomAnchorRightMenuView roomRightMenuView;

  @NonNull
  public final RoomVideoConnectInfoView roomVideoConnectInfoView;

  @NonNull
  public final BLTextView tvConsultRecord;

  /**
   * Private, so bind is the only way in, and it passes values only once each lookup has returned
   * non-null.
   */
  private LiveSdkActivityTeacherLiveMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomAnchorInfoView anchorInfoView, @NonNull ImageView backgroundImage,
      @NonNull TXCloudVideoView bigVideoView, @NonNull RoomAdView roomAdView,
      @NonNull RoomBottomAnchorView roomAnchorBottomView,
      @NonNull RoomAnchorWheatView roomAnchorWheatView,
      @NonNull RoomAnchorConnectInfoView roomConnectInfoView, @NonNull RoomMsgView roomMsgView,
      @NonNull RoomAnchorRightMenuView roomRightMenuView,
      @NonNull RoomVideoConnectInfoView roomVideoConnectInfoView,
      @NonNull BLTextView tvConsultRecord) {
    this.rootView = rootView;
    this.anchorInfoView = anchorInfoView;
    this.backgroundImage = backgroundImage;
    this.bigVideoView = bigVideoView;
    this.roomAdView = roomAdView;
    this.roomAnchorBottomView = roomAnchorBottomView;
    this.roomAnchorWheatView = roomAnchorWheatView;
    this.roomConnectInfoView = roomConnectInfoView;
    this.roomMsgView = roomMsgView;
    this.roomRightMenuView = roomRightMenuView;
    this.roomVideoConnectInfoView = roomVideoConnectInfoView;
    this.tvConsultRecord = tvConsultRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSdkActivityTeacherLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkActivityTeacherLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. With attachToParent true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.live_sdk_activity_teacher_live_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkActivityTeacherLiveMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from anchorInfoView to tvConsultRecord, and the first null ends the search. If
    // roomMsgView and tvConsultRecord are both absent, the exception names only roomMsgView.
    missingId: {
      id = R.id.anchorInfoView;
      RoomAnchorInfoView anchorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (anchorInfoView == null) {
        break missingId;
      }

      // The id differs from the field name backgroundImage, so searching the layout for the field
      // name will not find it.
      id = R.id.backgroundIv;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bigVideoView;
      TXCloudVideoView bigVideoView = ViewBindings.findChildViewById(rootView, id);
      if (bigVideoView == null) {
        break missingId;
      }

      id = R.id.roomAdView;
      RoomAdView roomAdView = ViewBindings.findChildViewById(rootView, id);
      if (roomAdView == null) {
        break missingId;
      }

      id = R.id.roomAnchorBottomView;
      RoomBottomAnchorView roomAnchorBottomView = ViewBindings.findChildViewById(rootView, id);
      if (roomAnchorBottomView == null) {
        break missingId;
      }

      id = R.id.roomAnchorWheatView;
      RoomAnchorWheatView roomAnchorWheatView = ViewBindings.findChildViewById(rootView, id);
      if (roomAnchorWheatView == null) {
        break missingId;
      }

      id = R.id.roomConnectInfoView;
      RoomAnchorConnectInfoView roomConnectInfoView = ViewBindings.findChildViewById(rootView, id);
      if (roomConnectInfoView == null) {
        break missingId;
      }

      id = R.id.roomMsgView;
      RoomMsgView roomMsgView = ViewBindings.findChildViewById(rootView, id);
      if (roomMsgView == null) {
        break missingId;
      }

      id = R.id.roomRightMenuView;
      RoomAnchorRightMenuView roomRightMenuView = ViewBindings.findChildViewById(rootView, id);
      if (roomRightMenuView == null) {
        break missingId;
      }

      id = R.id.roomVideoConnectInfoView;
      RoomVideoConnectInfoView roomVideoConnectInfoView = ViewBindings.findChildViewById(rootView, id);
      if (roomVideoConnectInfoView == null) {
        break missingId;
      }

      id = R.id.tvConsultRecord;
      BLTextView tvConsultRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultRecord == null) {
        break missingId;
      }

      // The cast of the root is deferred until all eleven children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LiveSdkActivityTeacherLiveMainBinding((ConstraintLayout) rootView, anchorInfoView,
          backgroundImage, bigVideoView, roomAdView, roomAnchorBottomView, roomAnchorWheatView,
          roomConnectInfoView, roomMsgView, roomRightMenuView, roomVideoConnectInfoView,
          tvConsultRecord);
    }
    // id still holds the value set just before the failed lookup, so its resource name, in
    // package:type/entry form, points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

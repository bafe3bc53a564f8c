/*
 * Gives typed, non-null access to the views of the live_room_test_btn_layout layout: a ScrollView
 * root and thirty Button children. inflate builds the views and hands the root to bind, and bind
 * can also be called directly on a root inflated elsewhere. bind searches for each button by id in
 * a fixed order and builds the binding only after all thirty are found, so an instance never has a
 * null field. The scrollView field is the root itself, so it is read by a cast instead of a
 * search, and getRoot returns that same object.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from
 * inflate or bind. Each view reference stays tied to the one tree it was bound from.
 */
public final class LiveRoomTestBtnLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Holds the same ScrollView as scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addOneReward;

  @NonNull
  public final Button addUserEnterRoom;

  @NonNull
  public final Button addWaitSeat;

  @NonNull
  public final Button cleanQuestion;

  /**
   * Not a child view. bind fills it by casting the root, so scrollView == getRoot() for every
   * instance.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button enterMsg;

  @NonNull
  public final Button followCardMsg;

  @NonNull
  public final Button followMsg;

  @NonNull
  public final Button goSitMsg;

  @NonNull
  public final Button hideDebug;

  @NonNull
  public final Button jumpToFirst;

  @NonNull
  public final Button leaveSeat;

  @NonNull
  public final Button liveFreezeMsg;

  @NonNull
  public final Button liveRestoreMsg;

  @NonNull
  public final Button outSitMsg;

  @NonNull
  public final Button replaceQuestion;

  @NonNull
  public final Button rewardCardMsg;

  @NonNull
  public final Button rewardMsg;

  @NonNull
  public final Button seatListMsg;

  @NonNull
  public final Button serverCardMsg;

  @NonNull
  public final Button showShareLayout;

  @NonNull
  public final Button swapSeat;

  @NonNull
  public final Button switchForbidSpeakStatus;

  @NonNull
  public final Button switchManagerStatus;

  @NonNull
  public final Button switchSeatUpUserStatus;

  @NonNull
  public final Button switchTeacherStatus;

  @NonNull
  public final Button switchUserStatus;

  @NonNull
  public final Button switchVisitorStatus;

  @NonNull
  public final Button toggleNotice;

  @NonNull
  public final Button togglePublish;

  @NonNull
  public final Button warnMsg;

  /**
   * Takes the root, then the views in the order bind finds them, with scrollView placed between
   * cleanQuestion and enterMsg. All parameters except the two ScrollViews are Buttons, so swapping
   * two button arguments would still compile but would wire the wrong view to a field.
   */
  private LiveRoomTestBtnLayoutBinding(@NonNull ScrollView rootView, @NonNull Button addOneReward,
      @NonNull Button addUserEnterRoom, @NonNull Button addWaitSeat, @NonNull Button cleanQuestion,
      @NonNull ScrollView scrollView, @NonNull Button enterMsg, @NonNull Button followCardMsg,
      @NonNull Button followMsg, @NonNull Button goSitMsg, @NonNull Button hideDebug,
      @NonNull Button jumpToFirst, @NonNull Button leaveSeat, @NonNull Button liveFreezeMsg,
      @NonNull Button liveRestoreMsg, @NonNull Button outSitMsg, @NonNull Button replaceQuestion,
      @NonNull Button rewardCardMsg, @NonNull Button rewardMsg, @NonNull Button seatListMsg,
      @NonNull Button serverCardMsg, @NonNull Button showShareLayout, @NonNull Button swapSeat,
      @NonNull Button switchForbidSpeakStatus, @NonNull Button switchManagerStatus,
      @NonNull Button switchSeatUpUserStatus, @NonNull Button switchTeacherStatus,
      @NonNull Button switchUserStatus, @NonNull Button switchVisitorStatus,
      @NonNull Button toggleNotice, @NonNull Button togglePublish, @NonNull Button warnMsg) {
    this.rootView = rootView;
    this.addOneReward = addOneReward;
    this.addUserEnterRoom = addUserEnterRoom;
    this.addWaitSeat = addWaitSeat;
    this.cleanQuestion = cleanQuestion;
    this.scrollView = scrollView;
    this.enterMsg = enterMsg;
    this.followCardMsg = followCardMsg;
    this.followMsg = followMsg;
    this.goSitMsg = goSitMsg;
    this.hideDebug = hideDebug;
    this.jumpToFirst = jumpToFirst;
    this.leaveSeat = leaveSeat;
    this.liveFreezeMsg = liveFreezeMsg;
    this.liveRestoreMsg = liveRestoreMsg;
    this.outSitMsg = outSitMsg;
    this.replaceQuestion = replaceQuestion;
    this.rewardCardMsg = rewardCardMsg;
    this.rewardMsg = rewardMsg;
    this.seatListMsg = seatListMsg;
    this.serverCardMsg = serverCardMsg;
    this.showShareLayout = showShareLayout;
    this.swapSeat = swapSeat;
    this.switchForbidSpeakStatus = switchForbidSpeakStatus;
    this.switchManagerStatus = switchManagerStatus;
    this.switchSeatUpUserStatus = switchSeatUpUserStatus;
    this.switchTeacherStatus = switchTeacherStatus;
    this.switchUserStatus = switchUserStatus;
    this.switchVisitorStatus = switchVisitorStatus;
    this.toggleNotice = toggleNotice;
    this.togglePublish = togglePublish;
    this.warnMsg = warnMsg;
  }

  /**
   * The return type is narrowed to ScrollView, so callers can use ScrollView methods without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static LiveRoomTestBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomTestBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to resolve the root's layout params. Attaching is done afterwards
    // so the view is added exactly once, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_test_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whatever the attach choice, the same root goes through bind. A layout missing any of the
    // thirty buttons therefore fails at inflate time, not at first use.
    return bind(root);
  }

  @NonNull
  public static LiveRoomTestBtnLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed search jumps straight to the error code below, with id still set to the view
    // being searched. The return at the end of the block is the only normal way out.
    missingId: {
      // Searches run in this order, so only the first missing view is reported. For example, if
      // both enter_msg and warn_msg are absent, the exception names enter_msg and warn_msg is
      // never searched.
      id = R.id.add_one_reward;
      Button addOneReward = ViewBindings.findChildViewById(rootView, id);
      if (addOneReward == null) {
        break missingId;
      }

      id = R.id.add_user_enter_room;
      Button addUserEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (addUserEnterRoom == null) {
        break missingId;
      }

      id = R.id.add_wait_seat;
      Button addWaitSeat = ViewBindings.findChildViewById(rootView, id);
      if (addWaitSeat == null) {
        break missingId;
      }

      id = R.id.clean_question;
      Button cleanQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cleanQuestion == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a ScrollView throws
      // ClassCastException here, after the first four buttons have already been found.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.enter_msg;
      Button enterMsg = ViewBindings.findChildViewById(rootView, id);
      if (enterMsg == null) {
        break missingId;
      }

      id = R.id.follow_card_msg;
      Button followCardMsg = ViewBindings.findChildViewById(rootView, id);
      if (followCardMsg == null) {
        break missingId;
      }

      id = R.id.follow_msg;
      Button followMsg = ViewBindings.findChildViewById(rootView, id);
      if (followMsg == null) {
        break missingId;
      }

      id = R.id.go_sit_msg;
      Button goSitMsg = ViewBindings.findChildViewById(rootView, id);
      if (goSitMsg == null) {
        break missingId;
      }

      id = R.id.hide_debug;
      Button hideDebug = ViewBindings.findChildViewById(rootView, id);
      if (hideDebug == null) {
        break missingId;
      }

      id = R.id.jump_to_first;
      Button jumpToFirst = ViewBindings.findChildViewById(rootView, id);
      if (jumpToFirst == null) {
        break missingId;
      }

      id = R.id.leave_seat;
      Button leaveSeat = ViewBindings.findChildViewById(rootView, id);
      if (leaveSeat == null) {
        break missingId;
      }

      id = R.id.live_freeze_msg;
      Button liveFreezeMsg = ViewBindings.findChildViewById(rootView, id);
      if (liveFreezeMsg == null) {
        break missingId;
      }

      id = R.id.live_restore_msg;
      Button liveRestoreMsg = ViewBindings.findChildViewById(rootView, id);
      if (liveRestoreMsg == null) {
        break missingId;
      }

      id = R.id.out_sit_msg;
      Button outSitMsg = ViewBindings.findChildViewById(rootView, id);
      if (outSitMsg == null) {
        break missingId;
      }

      id = R.id.replace_question;
      Button replaceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (replaceQuestion == null) {
        break missingId;
      }

      id = R.id.reward_card_msg;
      Button rewardCardMsg = ViewBindings.findChildViewById(rootView, id);
      if (rewardCardMsg == null) {
        break missingId;
      }

      id = R.id.reward_msg;
      Button rewardMsg = ViewBindings.findChildViewById(rootView, id);
      if (rewardMsg == null) {
        break missingId;
      }

      id = R.id.seat_list_msg;
      Button seatListMsg = ViewBindings.findChildViewById(rootView, id);
      if (seatListMsg == null) {
        break missingId;
      }

      id = R.id.server_card_msg;
      Button serverCardMsg = ViewBindings.findChildViewById(rootView, id);
      if (serverCardMsg == null) {
        break missingId;
      }

      id = R.id.show_share_layout;
      Button showShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (showShareLayout == null) {
        break missingId;
      }

      id = R.id.swap_seat;
      Button swapSeat = ViewBindings.findChildViewById(rootView, id);
      if (swapSeat == null) {
        break missingId;
      }

      id = R.id.switch_forbid_speak_status;
      Button switchForbidSpeakStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchForbidSpeakStatus == null) {
        break missingId;
      }

      id = R.id.switch_manager_status;
      Button switchManagerStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchManagerStatus == null) {
        break missingId;
      }

      id = R.id.switch_seat_up_user_status;
      Button switchSeatUpUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchSeatUpUserStatus == null) {
        break missingId;
      }

      id = R.id.switch_teacher_status;
      Button switchTeacherStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchTeacherStatus == null) {
        break missingId;
      }

      id = R.id.switch_user_status;
      Button switchUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchUserStatus == null) {
        break missingId;
      }

      id = R.id.switch_visitor_status;
      Button switchVisitorStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchVisitorStatus == null) {
        break missingId;
      }

      id = R.id.toggle_notice;
      Button toggleNotice = ViewBindings.findChildViewById(rootView, id);
      if (toggleNotice == null) {
        break missingId;
      }

      id = R.id.toggle_publish;
      Button togglePublish = ViewBindings.findChildViewById(rootView, id);
      if (togglePublish == null) {
        break missingId;
      }

      // Last search. Reaching the return below means all thirty buttons were found.
      id = R.id.warn_msg;
      Button warnMsg = ViewBindings.findChildViewById(rootView, id);
      if (warnMsg == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and scrollView refer to the
      // same object.
      return new LiveRoomTestBtnLayoutBinding((ScrollView) rootView, addOneReward, addUserEnterRoom,
          addWaitSeat, cleanQuestion, scrollView, enterMsg, followCardMsg, followMsg, goSitMsg,
          hideDebug, jumpToFirst, leaveSeat, liveFreezeMsg, liveRestoreMsg, outSitMsg,
          replaceQuestion, rewardCardMsg, rewardMsg, seatListMsg, serverCardMsg, showShareLayout,
          swapSeat, switchForbidSpeakStatus, switchManagerStatus, switchSeatUpUserStatus,
          switchTeacherStatus, switchUserStatus, switchVisitorStatus, toggleNotice, togglePublish,
          warnMsg);
    }
    // Reached only by a break. getResourceName maps the stored int back to a name of the form
    // package:id/warn_msg, and throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, matching its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

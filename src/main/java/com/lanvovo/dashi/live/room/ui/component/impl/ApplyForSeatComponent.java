/*
 * Runs the live room's seat-application button and the strip that shows the first seated user.
 * Taps on the consult and list-more icons are held back until a role has been stored. They are
 * then passed to a role listener, which exists only after a successful login has subscribed to
 * createRoleObservable. That subscription asks the server for the user's current room status and,
 * by role, applies for a seat, leaves the queue, asks for login or opens a menu. An apply builds
 * an ApplySeatModel from room and user data and posts it; on success a queue-position dialog
 * opens, and its button can lead to editing the application. The fields userRole, applyEnabled and
 * pendingSeatModel carry state between these asynchronous steps and the activity-result path.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.ui.component.contract.RoomBlackList;
import com.lanvovo.dashi.live.room.ui.component.contract.QuestionController;
import com.lanvovo.dashi.live.room.ui.component.contract.ApplyForSeatContract;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomManager;

import com.lanvovo.dashi.live.room.ui.component.contract.RoomToast;

import com.lanvovo.dashi.live.room.ui.component.contract.ApplyDoneCallback;
import com.lanvovo.dashi.live.room.ui.component.contract.SeatApplyConsumer;

import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveNavigator;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.LiveRequestApi;
import com.lanvovo.dashi.live.enums.UserManagerTypeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.OneToOneConsultDialog;
import com.lanvovo.dashi.live.room.ui.dialog.RoomTipDialog;
import com.lanvovo.dashi.live.room.ui.dialog.base.RoomBaseDialog;
import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.widget.toolbox.LiveTypeEnum;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.service.live.FreezeCoinHelper;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserPersistence;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.PaidState;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.http.rx.BaseObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import mmc.image.ImageLoader;

import oms.mmc.util.ClickListener;

/**
 * <p>Title: ApplyForSeatComponent</p>
 * <p>Description: 申请上麦功能</p>
 */

public class ApplyForSeatComponent extends BaseRoomComponent implements ApplyForSeatContract, QuestionController {

    /**
     * Request tag for the room-user-status query in refreshUserRoleStatus. It equals what getTag()
     * returns for this class itself, though a subclass would return a different tag from getTag().
     */
    private static final String TAG = "ApplyForSeatComponent";
    /**
     * Main apply/quit button. updateRoleView switches its label between apply and quit by role,
     * and both updateRoleView and updateRoomInfo set its colors and background by theme. Its click
     * is not bound in this class.
     */
    private TextView applySeatUpView;
    /**
     * Its clicks go through bindRoleClick. performApplyClick fires the same click from code, so
     * both paths share the role filter.
     */
    private ImageView seatUpListMoreView;

    /**
     * Also bound through bindRoleClick, so a tap here starts the same role-based flow as
     * seatUpListMoreView.
     */
    private ImageView consultView;
    /**
     * Opens the one-to-one consult dialog from initData. Call state and black-list state can block
     * it.
     */
    private ImageView oneToOneConsultView;
    
    /**
     * 当前用户在直播间的角色
     */
    private UserRoleEnum userRole;
    /**
     * 是否可以申请连麦
     */
    private boolean applyEnabled = true;

    /**
     * Visible only while updateRoomInfo finds at least one seated user and the seat view is
     * enabled. A tap opens the first seated user's card through openFirstSeatUser.
     */
    private ConstraintLayout wheatContainer;
    /**
     * Filled with the first seated user's avatar, and nameView with that user's nickname, by
     * updateRoomInfo.
     */
    private LImageView avatarView;
    private TextView nameView;
    /**
     * Made visible together with the container. No code here sets its text.
     */
    private TextView callStatusView;
    private ConstraintLayout containerLayout;
    private View rootView;

    /**
     * Stays null until createRoleObservable is subscribed, which only refreshUserRoleStatus does,
     * after a successful login. Until then onRoleSelected ignores role clicks. Each later
     * subscription replaces the listener.
     */
    private RoleChangeListener roleListener;
    /**
     * Holds a tarot application that succeeded in submitApplySeat. The ApplyDoneCallback in
     * onActivityResult shows its queue dialog once and then sets it back to null.
     */
    private ApplySeatModel pendingSeatModel;


    public interface TarotReadyCallback {

        void onReadyToApply();
    }

    /**
     * Told to go on with the seat application once the user confirmed it.
     */
    public interface SeatApplyListener {

        void onApply();
    }

    /**
     * 申请连麦
     */
    private void applySeatWithUserInfo(String applyIssue, final String applyId,
                                       final SeatApplyConsumer<ApplySeatModel> callback) {
        // The apply silently stops unless both the room information and the current user are
        // present. An empty birthday string is sent as 0; any other value goes through
        // Long.parseLong.
        final RoomInformationModel roomInformationModel = getRoomInformation();
        if (roomInformationModel == null) {
            return;
        }
        final IMSendUserModel mineModel = getCurrentUser();
        if (mineModel == null) {
            return;
        }
        //申请连麦
        submitApplySeat(applyIssue, applyId, TextUtils.isEmpty(mineModel.getBirthday()) ? 0L : Long.parseLong(mineModel.getBirthday()),
                String.valueOf(mineModel.getSex()), callback);
    }

    /**
     * 执行申请连麦
     *
     * @param applyIssue  申请问题
     * @param applyId     塔罗申请连麦id
     * @param birthday    生日
     * @param sex         性别
     * @param callback    申请结果回调
     */
    private void submitApplySeat(String applyIssue, String applyId, long birthday, String sex,
                                 final SeatApplyConsumer<ApplySeatModel> callback) {
        // Room and user are read again here, not taken from the caller. onApplySeatRetry passes
        // only stored values, and it still stops when either is missing.
        final RoomInformationModel model = getRoomInformation();
        if (model == null) {
            return;
        }
        IMSendUserModel userModel = getCurrentUser();
        if (userModel == null) {
            return;
        }
        IMRoomInfoModel itemInfo = model.getRoomInfo();
        // Lid and live id come from the room. Issue, birth time, sex and result id come from the
        // arguments. The server assigns the application id, which editSeatApply later sends back.
        ApplySeatModel seatModel = new ApplySeatModel();
        seatModel.setLid(itemInfo.getId());
        seatModel.setLiveId(itemInfo.getLiveId());
        seatModel.setIssue(applyIssue);
        // Fast is true when the room's free voice time is below 60. For example, 30 gives true,
        // while 60 or 90 give false.
        seatModel.setFast(itemInfo.getVocFreeTime() < 60);
        // A fresh apply always sends "1" as the calendar. editSeatApply later sends whichever
        // calendar the tip dialog returns.
        seatModel.setCalendar("1");
        seatModel.setBirthTime(birthday);
        seatModel.setSex(sex);
        seatModel.setResultId(applyId);
        // The response is handled inside a BaseObserver built with the activity and lifecycle
        // owner. The subscription is bound to that same owner through RxLifecycleUtil.
        getLiveApi().applySeatup(getTag(), seatModel)
             .compose(RxSchedulerUtil.ioToMain())
             .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
             .subscribe(new BaseObserver<HttpModel<ApplySeatModel>>(getActivity(), getLifecycleOwner()) {
                 @Override
                 public void onNext(HttpModel<ApplySeatModel> model) {
                     super.onNext(model);
                     // 冻结处理
                     if (model.getCode() == 2314) {
                         // Code 2314 hands off to FreezeCoinHelper and returns, so none of the
                         // success steps below run for that response.
                         FreezeCoinHelper.INSTANCE.requestFreezeCoin(getActivity(), () -> null);
                         return;
                     }
                     // On success the room manager first records that apply was clicked. The
                     // seat-apply dialog is then closed and the queue dialog opened.
                     if (BaseClient.isSuccess(model)) {
                         //点击了申请连麦标识
                         getRoomProvider().getRoomManager().setApplyClicked();
                         if (getRoomProvider() != null && getRoomProvider().getSeatApplyComponent() != null) {
                             //关闭连麦弹框
                             getRoomProvider().getSeatApplyComponent().dismissDialog();
                         }
                         // Only tarot rooms hand the result to the callback, keep it in
                         // pendingSeatModel and record its id through
                         // LiveRequestApi.setTarotApplyId. Every caller in this class passes a
                         // null callback, so the callback step is skipped for them.
                         if (getRoomProvider().getLiveInfoComponent().getLiveType() == LiveTypeEnum.TAROT) {
                             if (callback != null) {
                                 callback.accept(model.getData());
                             }
                             pendingSeatModel = model.getData();
                             LiveRequestApi.setTarotApplyId(
                                     model.getData().getId());
                         }
                         // Every successful apply, tarot or not, shows the queue dialog with the
                         // edit flag off.
                         showApplyQueueDialog(model.getData(),
                           false);
                     }
                 }
             });
    }

    /**
     * 申请连麦(免费通话申请连麦)
     */
    private void applyForSeat(String applyIssue) {
        // Blocks further applies before the request is sent. The flag stays false until
        // setApplyEnabled(true) is called, even when the request fails or the response is code
        // 2314.
        applyEnabled = false;
        // Tracks the one-key apply click with the host uid and the room id before any network
        // call.
        LiveRoomTracker.trackOneKeyUpSeatClick(getImRoomInfo().getHostInfo().getUid(), getImRoomInfo().getId());
        // Sends a null result id and no callback, unlike applyConsultSeat, which sends an empty
        // issue and an empty id.
        applySeatWithUserInfo(applyIssue, null, null);
    }

    /**
     * 申请连麦，申请成功后调用接口编辑申请
     */
    final void editSeatApply(ApplySeatModel result, RoomTipDialog.Data data) {
        // Sends only the room id, the id from the earlier apply result, and the sex, calendar and
        // birth time entered in the tip dialog. The issue and live id are not sent again.
        if (getLiveApi() == null) {
            return;
        }
        final RoomInformationModel roomInformationModel = getRoomInformation();
        if (roomInformationModel == null) {
            return;
        }
        IMRoomInfoModel roomInfoModel = roomInformationModel.getRoomInfo();
        ApplySeatModel seatModel = new ApplySeatModel();
        seatModel.setLid(roomInfoModel.getId());
        seatModel.setId(result.getId());
        seatModel.setSex(data.getSex());
        seatModel.setCalendar(data.getCalendar());
        seatModel.setBirthTime(data.getBirthTime());
        getLiveApi().editSeatup(getTag(), seatModel)
             .compose(RxSchedulerUtil.ioToMain())
             .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
             .subscribe(new Consumer<HttpModel>() {
                 @Override
                 public void accept(HttpModel httpModel) throws Exception {
                     // Only a data-success response shows the long waiting toast. Other responses
                     // show nothing, and errors are passed to RxUtil.ignoreError().
                     if (HttpModel.dataSuccess(httpModel)) {
                         ToastUtil.showLong(getContext(),
                                         R.string.live_room_up_apply_wait);
                     }
                 }
             },
                        RxUtil.ignoreError());
    }

    /**
     * True only when voc, its conf and its minute price are all non-null. Both paid paths check
     * this before reading the price, and they skip the price dialog when it is false.
     */
    private boolean hasVocMinutePrice() {
        return getImRoomInfo().getVoc() != null && getImRoomInfo().getVoc().getConf() != null
                && getImRoomInfo().getVoc().getConf().getVocMinutePrice() != null;
    }

    /**
     * Runs after the user accepts the price dialog in onApplyClick. From there it applies exactly
     * as the free path does.
     */
    private void applyForSeatAfterPrice(String applyIssue) {
        applyForSeat(applyIssue);
    }


    /**
     * Filter used by bindRoleClick. It drops every click until updateRoleView has stored a
     * non-null role.
     */
    private boolean isRoleLoaded(Object o) throws Exception {
        return userRole != null;
    }

    /**
     * Maps a click to the stored role. The click object itself is ignored.
     */
    private UserRoleEnum loadUserRole(Object o) throws Exception {
        return userRole;
    }

    /**
     * Does nothing until roleListener exists. Free voice time above 60 is tracked as the new-user
     * consult event; any other value, 60 included, as the regular consult event. Without room info
     * no event is sent, but the listener still runs.
     */
    private void onRoleSelected(UserRoleEnum userRoleEnum) throws Exception {
        if (roleListener != null) {
            if(getImRoomInfo() != null){
                if(getImRoomInfo().getVocFreeTime() > 60) {
                    EventTracker.onEvent("liveroom_new_upsit_consult","直播间_新人连麦咨询");
                }else{
                    EventTracker.onEvent("liveroom_upsit_consult","直播间_连麦咨询");
                }
            }
            // Feeds the emitter created in createRoleObservable, which starts the server status
            // query in refreshUserRoleStatus.
            roleListener.onRoleChanged(userRoleEnum);
        }
    }

    /**
     * Marks the room as a paid call in two places: on the IM room model and in LiveRequestApi's
     * static flag.
     */
    private void markPaidCall() {
        getImRoomInfo().setIsPaidCall(1);
        LiveRequestApi.setPaidCall(true);
    }

    /**
     * createRoleObservable is the only caller here. A later call replaces the earlier listener.
     */
    private void setRoleListener(RoleChangeListener listener) {
        this.roleListener = listener;
    }

    /**
     * The room and host models are used only for tracking. The apply itself sends an empty issue,
     * an empty result id and no callback. Like applyForSeat, it blocks further applies first.
     */
    private void applyConsultSeat(IMRoomInfoModel model, IMSendUserModel userModel, String uid) {
        applyEnabled = false;
        LiveRoomTracker.trackUpSeatConfirmIm(getContext(), model.getLiveId(), userModel.getUid(),
                                             model.getId());
        applySeatWithUserInfo("", "", null);
    }

    /**
     * Handles an application returned by another activity. A null result is ignored. Otherwise it
     * repeats the non-tarot success steps of submitApplySeat, but the queue dialog opens before
     * the seat-apply dialog is dismissed.
     */
    private void onApplySeatResult(ApplySeatModel result) {
        if (result != null) {
            getRoomProvider().getRoomManager().setApplyClicked();
            showApplyQueueDialog(result, false);
            if (getRoomProvider() != null && getRoomProvider().getSeatApplyComponent() != null) {
                getRoomProvider().getSeatApplyComponent().dismissDialog();
            }
        }
    }

    /**
     * 绑定角色-点击事件
     */
    private void bindRoleClick(View view) {
        // Every click on the view is filtered and mapped to the stored role, then passed to
        // onRoleSelected. The chain is bound to the lifecycle owner.
        RxUtil.clicks(view).filter(o -> isRoleLoaded(o)).map(o -> loadUserRole(o))
                       .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                       .subscribe(userRoleEnum -> onRoleSelected(userRoleEnum));
    }

    /**
     * Opens the seated-user manager list for the room on each click, but only when room info and
     * its IM room model are both present.
     */
    private void bindUserManagerClick(View view) {
        // 观众管理
        RxUtil.clicks(view)
                       .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                       .subscribe(new Consumer<Object>() {
                           @Override
                           public void accept(Object o) throws Exception {
                               RoomInformationModel infoModel = getRoomInformation();
                               if (infoModel == null) {
                                   return;
                               }
                               IMRoomInfoModel model = infoModel.getRoomInfo();
                               if (model != null) {
                                   LiveNavigator.showRoomUser(getActivity(), model, UserManagerTypeEnum.SEAT_UP_USER);
                               }
                           }
                       });
    }

    /**
     * Wraps a role for the emitter in createRoleObservable. The enclosing class writes userRole
     * directly, because the holder has only a getter.
     */
    public static class RoleHolder {

        private UserRoleEnum userRole;

        public UserRoleEnum getUserRole() {
            return userRole;
        }
    }

    /**
     * From this point each role click asks the server again, with the room id and the current
     * user's uid, and acts on the returned role rather than the clicked one. Calling this again
     * after a later login installs a new listener in place of the old one.
     */
    private void refreshUserRoleStatus() {
        createRoleObservable().as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                              .subscribe(new Consumer<RoleHolder>() {
                                  @Override
                                  public void accept(final RoleHolder o) throws Exception {
                                      // Host info and uid are captured here for the tracking and
                                      // apply calls inside the response handler.
                                      final IMRoomInfoModel roomInfoModel = getImRoomInfo();
                                      final IMSendUserModel hostUserModel = roomInfoModel.getHostInfo();
                                      final IMSendUserModel myUserModel = getCurrentUser();
                                      if (myUserModel == null) {
                                          return;
                                      }
                                      final String uid = myUserModel.getUid();
                                      getLiveApi().getRoomUserStatus(ApplyForSeatComponent.TAG,
                                                              roomInfoModel.getId(), uid)
                                           .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                                           .subscribe(new
                                                              Consumer<HttpModel<RoomUserStatusModel>>() {

                                               @Override
                                               public void accept(
                                                       HttpModel<RoomUserStatusModel> model)
                                                       throws Exception {
                                                   // A failed status response ends the click handling
                                                   // with no feedback.
                                                   if (!HttpUtils.isSuccess(model)) {
                                                       return;
                                                   }
                                                   UserRoleEnum userRole = model.getData()
                                                                                .getUserRoleEnum();
                                                   // Updates the button before branching. The switch
                                                   // below uses the server's role even when it equals
                                                   // the stored one, in which case updateRoleView
                                                   // returns early.
                                                   updateRoleView(userRole);
                                                   switch (userRole) {
                                                       // Normal users apply. In a paid room the price
                                                       // dialog must be accepted first, and with no price
                                                       // configured nothing is applied. In a free room the
                                                       // apply is sent at once after the window-go
                                                       // tracking.
                                                       case NORMAL_USER:
                                                           LiveRoomTracker.trackUpSeatRequest(getImRoomInfo().getHostInfo().getUid(), getImRoomInfo().getId());
                                                           if (getImRoomInfo().isPaidCall()) {
                                                               LiveRoomTracker.trackOneOnOneShow();
                                                               if (
                                                                       hasVocMinutePrice()) {
                                                                   String price = getImRoomInfo().getVoc()
                                                                                     .getConf()
                                                                                     .getVocMinutePrice();
                                                                   getRoomProvider().getRoomToast()
                                                                       .showPriceDialog(price,
                                                                                        () -> {
                                                                                            applyConsultSeat(
                                                                                                    roomInfoModel,
                                                                                                    hostUserModel,
                                                                                                    uid);
                                                                                        });
                                                               }
                                                           } else {
                                                               LiveRoomTracker.trackOneOnOneWindowGoClick();
                                                               applyConsultSeat(roomInfoModel,
                                                                                     hostUserModel,
                                                                                     uid);
                                                           }
                                                           break;
                                                       // Queued users, first in line or not, leave the
                                                       // queue. The quit call needs both base info and
                                                       // apply info; if either is missing, the handler
                                                       // returns with no toast.
                                                       case SEAT_QUEUE_USER:
                                                       case SEAT_QUEUE_FIRST_USER:
                                                           LiveRoomTracker.trackLeaveSeatIm(getContext(), roomInfoModel.getLiveId(), hostUserModel.getUid(), roomInfoModel.getId());
                                                           RoomUserStatusModel.BaseInfoBean
                                                                   baseInfo = model.getData()
                                                                                   .getBaseInfo();
                                                           SeatUpUserProfileModel applyInfo
                                                                   = model.getData()
                                                                          .getApplyInfo();
                                                           if (baseInfo != null && applyInfo != null) {
                                                               String nickname = baseInfo.getNickname();
                                                               String avatar = baseInfo.getAvatar();
                                                               // The id of the application to leave is taken from
                                                               // the server's applyInfo, not from pendingSeatModel.
                                                               String applyId = applyInfo.getId();
                                                               // 退出队列
                                                               getRoomProvider().getSeatQueueComponent()
                                                                   .quitQueue(nickname, avatar,
                                                                         applyId)
                                                                   .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                                                                   .subscribe(new Consumer<HttpModel>() {
                                                                                  @Override
                                                                                  public void accept(
                                                                                          HttpModel httpModel)
                                                                                          throws Exception {
                                                                                      // A success response shows the success toast and
                                                                                      // asks the room manager to refresh the queue. Any
                                                                                      // other response, and any error, shows the failure
                                                                                      // toast.
                                                                                      if (BaseClient.isSuccess(
                                                                                              httpModel)) {
                                                                                          ToastUtil.show(
                                                                                                  getContext(),
                                                                                                  R.string.base_operation_success);
                                                                                          getRoomProvider().getRoomManager()
                                                                                              .refreshQueue();
                                                                                      } else {
                                                                                          ToastUtil.show(
                                                                                                  getContext(),
                                                                                                  R.string.base_operation_fail);
                                                                                      }
                                                                                  }
                                                                              },
                                                                              new Consumer<Throwable>() {
                                                                                  @Override
                                                                                  public void accept(
                                                                                          Throwable throwable)
                                                                                          throws Exception {
                                                                                      throwable.printStackTrace();
                                                                                      ToastUtil.show(
                                                                                              getContext(),
                                                                                              R.string.base_operation_fail);
                                                                                  }
                                                                              });
                                                           } else {
                                                               return;
                                                           }
                                                           break;
                                                       // Visitors are sent to login instead of applying.
                                                       case VISITOR:
                                                           // 登录
                                                           getRoomProvider().getRoomToast().goLogin();
                                                           break;
                                                       // A muted user is shown the forbid-speak notice and
                                                       // cannot apply.
                                                       case FORBID_SPEAK:
                                                           // 禁言中
                                                           getRoomProvider().getRoomToast().showForbidSpeak();
                                                           break;
                                                       // A user already seated gets the seat menu rather
                                                       // than a second apply.
                                                       case SEAT_UP_USER:
                                                           getRoomProvider().getRoomToast().showSeatUpMenu();
                                                           break;
                                                       case TEACHER:
                                                           //老师 显示半屏观众列表
                                                           LiveNavigator.showRoomUser(getActivity(),
                                                                                      roomInfoModel,
                                                                                      UserManagerTypeEnum.SEAT_UP_USER);
                                                           break;
                                                       // Roles not listed above do nothing.
                                                       default:
                                                           break;
                                                   }
                                               }
                                           }, new Consumer<Throwable>() {
                                               @Override
                                               public void accept(Throwable throwable)
                                                       throws Exception {
                                                   // Status-request errors are only printed, with no
                                                   // toast.
                                                   throwable.printStackTrace();
                                               }
                                           });
                                  }
                              }, new Consumer<Throwable>() {
                                  @Override
                                  public void accept(Throwable throwable) throws Exception {
                                      throwable.printStackTrace();
                                  }
                              });
        // Clears the refreshing flag right after subscribing, before any click or server response
        // arrives.
        LiveRequestApi.setRoleRefreshing(false);
    }

    /**
     * Prefers the seated list and falls back to getList(). When both are empty, showSeatUserInfo
     * receives null and returns.
     */
    private void openFirstSeatUser() {
        IMSeatListModel seatUserModels = getRoomInformation().getSeatList();
        if (seatUserModels == null) {
            return;
        }

        IMOutSitModel firstUser = null;
        if (!ListUtils.isEmpty(seatUserModels.getSitUserList())) {
            firstUser = seatUserModels.getSitUserList().get(0);
        } else if (!ListUtils.isEmpty(seatUserModels.getList())) {
            firstUser = seatUserModels.getList().get(0);
        }
        showSeatUserInfo(firstUser);
    }

    private void showSeatUserInfo(IMOutSitModel user) {
        if (user == null) {
            return;
        }
        // A secret user is hidden from anyone who is not admin, not host and not that user. For
        // example, a plain viewer tapping another user's secret profile only gets the can-not-view
        // toast.
        if (!getCurrentUser().isAdminRole() && !getCurrentUser().isHostRole() && user.isSecret()
                && !getCurrentUser().getUid().equals(user.getUid())) {
            ToastUtil.showText(getActivity(),
                            getActivity().getString(R.string.live_room_can_not_view_info));
            return;
        }
        RoomBlackList blackList = getRoomProvider().getBlackList();
        RoomManager roomManager = getRoomProvider().getRoomManager();

        String seatUpUid = user.getUid();

        String myUid = getCurrentUser().getUid();
        // isSeatUpUser is true only when the tapped user is the current user and is in the black
        // list. Otherwise a current user who is not an admin triggers checkManager before the card
        // opens.
        boolean isSeatUpUser = false;
        if (blackList.isInList(seatUpUid) && myUid.equals(seatUpUid)) {
            isSeatUpUser = true;
        } else if (!roomManager.isAdmin(myUid)) {
            roomManager.checkManager(myUid);
        }

        // Opens the user card with the uid and the flag above. Errors are printed to the stack
        // trace.
        getRoomProvider().getRoomToast()
            .showUserCard(seatUpUid, isSeatUpUser)
            .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
            .subscribe(new Consumer<Boolean>() {
                           @Override
                           public void accept(Boolean isSuccess) {
                               new StringBuilder().append("处理结果: ").append(isSuccess);
                           }
                       },
                       new Consumer<Throwable>() {
                           @Override
                           public void accept(Throwable throwable) {
                               throwable.printStackTrace();
                               throwable.getMessage();
                           }
                       });
    }

    /**
     * Never completes or errors. It emits only when roleListener is invoked, that is, on role
     * clicks after subscription. Because each subscription replaces the listener, only the latest
     * subscriber receives roles.
     */
    private Observable<RoleHolder> createRoleObservable() {
        return Observable.create(new ObservableOnSubscribe<RoleHolder>() {
            @Override
            public void subscribe(ObservableEmitter<RoleHolder> emitter) throws Exception {
                setRoleListener(new RoleChangeListener() {
                    @Override
                    public void onRoleChanged(UserRoleEnum userRole) {
                        RoleHolder roleHolder = new RoleHolder();
                        roleHolder.userRole = userRole;
                        emitter.onNext(roleHolder);
                    }
                });
            }
        });
    }

    /**
     * A role equal to the stored one returns early, so neither the button nor the room strip is
     * refreshed. A new role is stored first, which also lets role clicks through.
     */
    private void updateRoleView(UserRoleEnum userRole) {
        if (this.userRole == userRole) {
            return;
        }
        this.userRole = userRole;
        // Seated users and both kinds of queued users see the quit label. Every other role sees
        // the apply label. Light theme also sets colors here; in dark theme only the text changes
        // at this step.
        if (UserRoleEnum.SEAT_UP_USER != userRole
                && UserRoleEnum.SEAT_QUEUE_FIRST_USER != userRole
                && UserRoleEnum.SEAT_QUEUE_USER != userRole) {
            applySeatUpView.setText(getString2(R.string.live_room_apply_consult));
            if (!AppConfig.isDark()) {
                applySeatUpView.setTextColor(
                        getActivity().getResources().getColor(R.color.oms_mmc_white));
                applySeatUpView.setBackgroundResource(R.drawable.base_cornes_orange_deep_22);
            }
        } else {
            applySeatUpView.setText(getString2(R.string.live_room_quit_consult));
            if (!AppConfig.isDark()) {
                applySeatUpView.setTextColor(
                        getActivity().getResources().getColor(R.color.base_color_ffa719));
                applySeatUpView.setBackgroundResource(R.drawable.live_room_question_out_sit_bg);
            }
        }

        // Finishes by redrawing the room strip through updateRoomInfo, so the seat container
        // matches the current data.
        RoomInformationModel dataModel = getRoomInformation();
        //更新UI
        updateRoomInfo(dataModel);
    }

    /**
     * Runs when the queue dialog's button is clicked. Only a paid user with the edit flag set sees
     * the tip dialog; confirming it sends the entered data to editSeatApply for the stored
     * application.
     */
    private class SeatPaiPanConsumer implements Consumer<RoomBaseDialog.Callback> {

        private boolean isShowEditButton;
        private ApplySeatModel model;

        public SeatPaiPanConsumer(boolean isShowEditButton, ApplySeatModel model) {
            this.isShowEditButton = isShowEditButton;
            this.model = model;
        }

        @Override
        public void accept(RoomBaseDialog.Callback callback) throws Exception {
            // In this class PaidState is written only by isPaidSeatUser, so the paid check
            // reflects that method's last run.
            if (PaidState.isPaid() && isShowEditButton) {
                RoomTipDialog dialog = new RoomTipDialog(getContext(), getLifecycleOwner());
                dialog.show(3,
                            getActivity().getString(R.string.live_room_comp_info_pai_pan),
                            getActivity().getString(R.string.base_confirm3),
                            new RoomQuestionModel());
                dialog.confirmButton()
                      .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                      .subscribe(new Consumer<RoomTipDialog.Result>() {
                          @Override
                          public void accept(RoomTipDialog.Result result) throws Exception {
                              // The tip dialog's result data supplies sex, calendar and birth time
                              // for the edit request.
                              final RoomTipDialog.Data data = result.getData();
                              editSeatApply(model, data);
                          }
                      });
            }
        }
    }

    /**
     * Bridges click handling and the Rx emitter in createRoleObservable.
     */
    private interface RoleChangeListener {

        void onRoleChanged(UserRoleEnum role);
    }

    /**
     * True when the seated list exists and holds at least one entry.
     */
    @Override
    public boolean hasSeatUser() {
        IMSeatListModel seatUserModels = getRoomInformation().getSeatList();
        return seatUserModels != null && !ListUtils.isEmpty(seatUserModels.getSitUserList())
                && seatUserModels.getSitUserList().size() > 0;
    }

    /**
     * Scans only the seated list, comparing uids with the current user's. A missing list or user
     * gives false, and users in the queue list do not count.
     */
    @Override
    public boolean isCurrentUserOnSeat() {
        IMSeatListModel seatUserModels = getRoomInformation().getSeatList();
        IMSendUserModel myUserModel = getCurrentUser();
        if (seatUserModels != null && seatUserModels.getSitUserList() != null
                && myUserModel != null) {
            List<IMOutSitModel> seatUserModelList = seatUserModels.getSitUserList();
            for (IMOutSitModel seatUserModel : seatUserModelList) {
                if (seatUserModel.getUid().equals(myUserModel.getUid())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * In a paid room where the user is in neither seat list, the price dialog must be accepted,
     * and without a configured price nothing happens. In a paid room where the user is already
     * listed, or in any free room, the apply is sent at once. The refreshing flag is cleared
     * whether or not an apply started.
     */
    @Override
    public void onApplyClick(String issue) {
        if (getImRoomInfo().isPaidCall()) {
            if (!isPaidSeatUser()) {
                if (hasVocMinutePrice()) {
                    String price = getImRoomInfo().getVoc().getConf().getVocMinutePrice();
                    getRoomProvider().getRoomToast()
                        .showPriceDialog(price,
                                         () -> {
                                             applyForSeatAfterPrice(issue);
                                         });
                }
            } else {
                applyForSeat(issue);
            }
        } else {
            applyForSeat(issue);
        }
        LiveRequestApi.setRoleRefreshing(false);
    }

    /**
     * A null state or a relogin is ignored. Only a successful login starts the role stream, so
     * role clicks stay inert until then.
     */
    @Override
    public void onLoginStateChanged(LoginStateModel state) {
        if (state == null) {
            return;
        }
        if (state.isRelogin()) {
            return;
        }
        if (state.isLoginSuccess()) {
            refreshUserRoleStatus();
        }
    }

    /**
     * Resends a stored application with its issue, result id, birth time and sex. Room ids are
     * read again and no callback is passed, so tarot success still stores pendingSeatModel.
     */
    @Override
    public void onApplySeatRetry(ApplySeatModel seatModel) {
        submitApplySeat(seatModel.getIssue(), seatModel.getResultId(), seatModel.getBirthTime(),
                        seatModel.getSex(), null);
    }

    /**
     * 申请连麦成功后，弹出排队提示弹框
     */
    @Override
    public void showApplyQueueDialog(ApplySeatModel model, boolean isShowEditButton) {
        // Nothing is shown while logged out. The title reads the first queue text, the formatted
        // sittingNumber in the secondary text color, then the second queue text; for a
        // sittingNumber of 3, the middle part is NumberFormatUtils.formatNumber(3).
        if (!AppConfig.isLogin()) {
            return;
        }
        RoomBaseDialog dialog = new RoomBaseDialog(getContext(), getLifecycleOwner());
        SpannableBuilder title = new SpannableBuilder();
        title.append(getContext().getString(R.string.live_room_up_apply_quene));
        int sequence = model.getSittingNumber();
        dialog.setCanceledOnTouchOutside(false);
        title.appendSpan(NumberFormatUtils.formatNumber(sequence),
                     new ForegroundColorSpan(getContext().getResources().getColor(R.color.base_txt_color_normal_second)));
        title.append(getContext().getString(R.string.live_room_up_apply_quene2));
        // The body is the server message, a line break, then the apply warning in the secondary
        // color.
        SpannableBuilder content = new SpannableBuilder();
        content.append(model.getMsg());
        content.append("\n");
        content.appendSpan(getContext().getString(R.string.live_room_up_apply_warn),
                       new ForegroundColorSpan(
                               getContext().getResources().getColor(R.color.base_txt_color_normal_second)));
        // The button click goes to SeatPaiPanConsumer with the same model and edit flag. Errors
        // reach an empty handler.
        dialog.showDialog(R.drawable.live_room_dialog_seat, title, content,
                          getContext().getString(R.string.base_my_know_the))
              .onButtonClick()
              .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
              .subscribe(new SeatPaiPanConsumer(isShowEditButton, model),
                         new Consumer<Throwable>() {
                             @Override
                             public void accept(Throwable throwable) throws Exception {
                             }
                         });
    }

    /**
     * Simulates a tap on the list-more icon, so callers go through the same role-filtered flow. It
     * does nothing before initView has found the view.
     */
    @Override
    public void performApplyClick() {
        ImageView view = seatUpListMoreView;
        if (view == null) {
            return;
        }
        view.performClick();
    }

    /**
     * Checks getList() first, then the seated list, by uid. On a match PaidState takes the room's
     * paid flag; with no match it is set to false. A listed user in a free room therefore gets
     * true here, while PaidState becomes false.
     */
    @Override
    public boolean isPaidSeatUser() {
        /* 连麦列表 */
        IMSeatListModel list = getRoomInformation().getSeatList();
        IMSendUserModel userProfileModel = getCurrentUser();
        if (list != null && list.getList() != null && userProfileModel != null) {
            List<IMOutSitModel> seatUserModels = list.getList();
            for (IMOutSitModel seatUserModel : seatUserModels) {
                if (seatUserModel.getUid().equals(userProfileModel.getUid())) {
                    PaidState.setPaid(getImRoomInfo().isPaidCall());
                    return true;
                }
            }
        }
        if (list != null && list.getSitUserList() != null && userProfileModel != null) {
            List<IMOutSitModel> seatUserModels = list.getSitUserList();
            for (IMOutSitModel seatUserModel : seatUserModels) {
                if (seatUserModel.getUid().equals(userProfileModel.getUid())) {
                    PaidState.setPaid(getImRoomInfo().isPaidCall());
                    return true;
                }
            }
        }
        PaidState.setPaid(false);
        return false;
    }

    /**
     * Reports the flag cleared by applyForSeat and applyConsultSeat, which only setApplyEnabled
     * sets back to true.
     */
    @Override
    public boolean isApplyEnabled() {
        return applyEnabled;
    }

    /**
     * Returns an empty string when room info or the seat list is missing, or when the seated count
     * is zero. Otherwise it returns the uid of the first entry in the seated list.
     */
    @Override
    public String getFirstSeatUid() {
        return getRoomInformation() != null && getRoomInformation().getSeatList() != null
                && getRoomInformation().getSeatList().getSitUserCount() > 0
                ? getRoomInformation().getSeatList().getSitUserList().get(0).getUid() : "";
    }

    /**
     * A null model or seat list leaves the container as it was. With one or more seated users and
     * the seat view enabled, the container, avatar, name and status are shown; with zero seated
     * users the container is hidden.
     */
    @Override
    public void updateRoomInfo(RoomInformationModel model) {
        if (model != null) {
            new StringBuilder().append("shareRoomInformation isCall = ").append(model.getRoomInfo()
                                                    .getVoc() != null && model.getRoomInfo()
                                                    .getVoc()
                                                    .isCall());
            IMSeatListModel listModel = model.getSeatList();
            if (listModel != null) {
                List<IMOutSitModel> dataList = listModel.getSitUserList();
                int listCount = listModel.getListCount();
                int sitUserCount = listModel.getSitUserCount();
                new StringBuilder().append("listCount = ").append(listCount).append(" sitUserCount = ")
                        .append(sitUserCount);
                if (sitUserCount > 0 && getRoomProvider().getSeatViewComponent().isSeatViewEnabled()) {
                    wheatContainer.setVisibility(View.VISIBLE);
                    // An empty seated list while the count is positive still shows the container,
                    // but avatar and name keep their previous content.
                    IMOutSitModel user = ListUtils.isEmpty(dataList) ? null : dataList.get(0);
                    if (user != null) {
                        avatarView.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance()
                                   .loadImage(getActivity(), user.getAvatar(), avatarView, 0);
                        nameView.setText(user.getNickname());
                    }
                    callStatusView.setVisibility(View.VISIBLE);
                } else {
                    wheatContainer.setVisibility(View.GONE);
                }
            }
        }
        // Theme styling runs last and applies to the button whatever the model was: dark theme
        // uses a fixed dark text color on the common background, light theme white on orange.
        if (AppConfig.isDark()) {
            applySeatUpView.setTextColor(Color.parseColor("#FF451F05"));
            applySeatUpView.setBackgroundResource(R.drawable.base_svip_common_bg);
        } else {
            applySeatUpView.setTextColor(Color.WHITE);
            applySeatUpView.setBackgroundResource(R.drawable.base_cornes_orange_deep_22);
        }
    }

    /**
     * Role changes pushed from the room data store go through the same updateRoleView as server
     * responses, so this can also be what first unlocks role clicks.
     */
    @Override
    public void onUserRoleChanged(UserRoleState role) {
        //更新按钮样式
        updateRoleView(role.getRole());
    }

    /**
     * Code 200 saves the first-consume flag on the stored user, tracks and toasts. Code 2047
     * records a reward event with the reward info. Code 2039 shows the teacher-busy text, and any
     * other code shows the server message. A null response is ignored, and errors go to
     * RxUtil.ignoreError().
     */
    @Override
    public void applyCallWithReward(final IMUserRewardCoinModel rewardInfo) {
        getLiveApi().applyCall(getTag(), getImRoomInfo().getId())
             .compose(RxSchedulerUtil.ioToMain())
             .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
             .subscribe(new Consumer<HttpModel>() {
                 @Override
                 public void accept(HttpModel httpModel) throws Exception {
                     if (httpModel == null) {
                         return;
                     }
                     switch (httpModel.getCode()) {
                         case 200:
                             // The current user is loaded, flagged and written back through
                             // UserPersistence, not only changed in memory.
                             UserPersistence persistence = new UserPersistence();
                             User user = persistence.getUser(AppConfig.getCurrentUser());
                             user.setUserIsFirstConsume(true);
                             persistence.saveUser(user);
                             LiveRoomTracker.trackApplyCallSuccess();
                             ToastUtil.show(getContext(), R.string.live_apply_for_submited);
                             break;
                         case 2047:
                             StatisticsourceModel ssModel = new StatisticsourceModel(
                                     "V140_live_room_bottom_bar_reward_succ", "直播间-底部打赏按钮-打赏成功");
                             getRoomProvider().getRewardComponent().trackReward(ssModel, rewardInfo);
                             break;
                         default:
                             // 其他错误交给房间toast处理
                             RoomToast toast = getRoomProvider().getRoomToast();
                             if (httpModel.getCode() == 2039) {
                                 toast.showToast(getString2(R.string.live_room_teacher_is_busy));
                             } else {
                                 toast.showToast(httpModel.getMsg());
                             }
                             break;
                     }
                 }
             },
                        RxUtil.ignoreError());
    }

    /**
     * The consult and list-more icons share the role-filtered click flow, and a tap on the
     * container opens the first seated user's card.
     */
    @Override
    protected void initData() {
        bindRoleClick(consultView);
        bindRoleClick(seatUpListMoreView);

        wheatContainer.setOnClickListener(new ClickListener() {
            @Override
            protected void onViewClick(View view) {
                openFirstSeatUser();
            }
        });

        oneToOneConsultView.setOnClickListener(new ClickListener() {
            @Override
            protected void onViewClick(View view) {
                LiveRoomTracker.trackOneToOneConsultClick();
                RoomBlackList blackList = getRoomProvider().getBlackList();
                // The dialog opens only when room info, voc, its conf and a minute price are all
                // present. Otherwise the click only records tracking.
                if (getImRoomInfo() != null && getImRoomInfo().getVoc() != null && getImRoomInfo().getVoc().getConf() != null) {
                    // A busy host gets the in-service toast instead of the dialog. Busy here means
                    // a non-empty black list or a live call.
                    boolean inCall = getImRoomInfo().getVoc().isCall();
                    // 黑麦用户中有数据 或者正在通话中
                    if ((blackList != null && blackList.getCount() > 0) || inCall) {
                        ToastUtil.show(getContext(), R.string.live_teacher_in_service);
                        return;
                    }
                    String priceText = getImRoomInfo().getVoc().getConf().getVocMinutePrice();
                    if (TextUtils.isEmpty(priceText)) {
                        return;
                    }
                    // The price text is parsed as a float and passed along with the host uid, the
                    // free voice time and a LiveInfoModel copied from the room's id, live id, IM
                    // group id and video flag.
                    float price = Float.parseFloat(priceText);
                    String teacherId = getImRoomInfo().getHostInfo().getUid();
                    LiveInfoModel liveInfoModel = new LiveInfoModel();
                    liveInfoModel.setId(getImRoomInfo().getId());
                    liveInfoModel.setLiveId(getImRoomInfo().getLiveId());
                    liveInfoModel.setImGroupId(getImRoomInfo().getImGroupId());
                    liveInfoModel.setIsVideo(getImRoomInfo().getIsVideo());
                    OneToOneConsultDialog.show(getActivity(), price, teacherId, getImRoomInfo().getVocFreeTime(), liveInfoModel);
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        // initData and the update methods use these views, so those calls need this lookup to have
        // run first.
        applySeatUpView = view.findViewById(R.id.apply_seat_up);
        seatUpListMoreView = view.findViewById(R.id.seat_up_list_more);
        consultView = view.findViewById(R.id.iv_consult);
        oneToOneConsultView = view.findViewById(R.id.iv_one_to_one_consult);
        wheatContainer = view.findViewById(R.id.cl_on_wheat_container);
        avatarView = view.findViewById(R.id.iv_avatar);
        nameView = view.findViewById(R.id.tv_name);
        callStatusView = view.findViewById(R.id.tv_call_status);
    }

    /**
     * Returns the simple class name, used as the tag for the apply, edit and call requests.
     */
    @Override
    public String getTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * The only way in this class to set the flag back to true after an apply has cleared it.
     */
    @Override
    public void setApplyEnabled(boolean enabled) {
        this.applyEnabled = enabled;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class gets the first chance. If it consumes the result, this returns true at
        // once.
        if (super.onActivityResult(requestCode, resultCode, data)) {
            return true;
        }
        // Handles request 678 when it comes with RESULT_OK and non-null data. It tracks the
        // confirm, reads the application from extra_apply_seat_info, then either applies through
        // the tarot component or treats it as a finished application.
        if (requestCode == 678 && resultCode == Activity.RESULT_OK
            && data != null) {
            IMRoomInfoModel room = getImRoomInfo();
            IMSendUserModel user = room.getHostInfo();
            LiveRoomTracker.trackUpSeatConfirmIm(getContext(), room.getLiveId(), user.getUid(), room.getId());
            ApplySeatModel seatModel =
                    (ApplySeatModel) data.getSerializableExtra("extra_apply_seat_info");
            // In the tarot branch the queue dialog comes from pendingSeatModel, which
            // submitApplySeat sets. It is shown once when the apply is done; if nothing is
            // pending, the callback does nothing.
            if (data.getBooleanExtra("extra_live_is_tarot", false)) {
                getRoomProvider().getTarotComponent().applyTarotSeat(LiveRequestApi.getTarotSource(), seatModel.getIssue(), seatModel, new ApplyDoneCallback() {
                    @Override
                    public void onDone() {
                        if (pendingSeatModel != null) {
                            showApplyQueueDialog(pendingSeatModel, false);
                            pendingSeatModel = null;
                        }
                    }
                });
            } else {
                onApplySeatResult(seatModel);
            }
            // Any matching result is reported as consumed; all other results return false.
            return true;
        }

        return false;
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // Registers this component with the room model under its class, so room data changes reach
        // it.
        getRoomModel().setLiveRoomDataStoreListener(getClass(), this);
    }

    /**
     * 欢乐豆变化：连麦礼物变化时按当前角色刷新申请按钮
     */
    public void updateRewardCoin(IMUserRewardCoinModel rewardCoinModel) {
        // Only a non-null reward model flagged for apply-call refreshes the button from
        // getUserRole().
        if (rewardCoinModel != null && rewardCoinModel.isApplyCall()) {
            updateRoleView(getUserRole());
        }
    }

    /**
     * 购物车里选中的问题：以它为问题申请上座
     */
    public void setTitle(String title) {
        // Hands the selected text straight to showQuestion.
        showQuestion(title);
    }

    /**
     * Set while a video-consult apply is on its way, so that the bar asks only once.
     */
    private boolean applying;

    /**
     * Nothing else in this class reads or writes the flag; access goes only through these two
     * accessors.
     */
    public boolean isApplying() {
        return applying;
    }

    public void setApplying(boolean applying) {
        this.applying = applying;
    }
}

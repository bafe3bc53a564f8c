/*
 * Free-consultation variant of the consulting room page. When room info arrives, it searches the
 * room's users for the first one whose type is teacher and sets the online indicator title to that
 * user's nickname. It then adds a teacher info fragment to the top layout if none exists and keeps
 * that user as the room user. Starting, changing and stopping the consult all report the same
 * analytics event. Clicking pay on a recommended service remembers that item, so a later activity
 * result can be matched to its order and reported as paid or ordered.
 */
package com.lanvovo.dashi.answer.consult.page;

import androidx.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.ConsultingRoomUICallback;
import com.lanvovo.dashi.answer.consult.fragment.ConsultingRoomTeacherInfoFragment;
import com.lanvovo.dashi.answer.consult.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.answer.consult.model.response.WssResponseModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg;
import com.lanvovo.dashi.pay.PayParams;
import com.lanvovo.dashi.pay.PayResultInfo;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.service.ucenter.UserTypeEnum;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * Holds the callback, owner, chosen teacher and last clicked recommendation as state shared by the
 * hooks below.
 */
public class FreeConsultingRoomStatusPage extends BaseConsultingRoomStatusPage {
    
    private ConsultingRoomUICallback uiCallback;
    
    /**
     * Null until handleRoomInfo finds a teacher; it is written in the pipeline's subscribe
     * callback.
     */
    private RoomUserModel teacher;
    
    /**
     * Set by onPayClick and read by onActivityResult to match a payment result to the clicked
     * order.
     */
    private RecommendServerMsg recommendMsg;
    
    private LifecycleOwner owner;
    
    /**
     * The callback and owner go to the base page and are also kept here for the room info pipeline
     * and payment handling.
     */
    public FreeConsultingRoomStatusPage(@NonNull ConsultingRoomUICallback callback,
                                        @NonNull LifecycleOwner owner,
                                        @NonNull String roomId,
                                        @NonNull String userId,
                                        Bundle data,
                                        MineService mineService,
                                        LoginService loginService,
                                        UCenterService uCenterService
    ) {
        super(callback, owner, roomId, userId, data, mineService, loginService, uCenterService);
        // Kept in its own field so this class can add fragments and report events through it.
        this.uiCallback = callback;
        this.owner = owner;
    }
    
    @Override
    protected void handleRoomInfo(WssResponseModel<RoomInfoModel> roomInfo) {
        // Room info without toUsers or fromUser is dropped. Otherwise the candidates are searched
        // in this order: the original toUsers entries, then fromUser, then toUser when there is
        // one, then toUsers again. For example, with toUsers [A student, B teacher] and fromUser
        // C, B is chosen.
        Observable.just(roomInfo)
                  .filter(new Predicate<WssResponseModel<RoomInfoModel>>() {
                      @Override
                      public boolean test(WssResponseModel<RoomInfoModel> roomInfoRequestModel) throws Exception {
                          return roomInfoRequestModel.getData().getToUsers() != null && roomInfoRequestModel.getData().getFromUser() != null;
                      }
                  })
                  .map(new Function<WssResponseModel<RoomInfoModel>, List<RoomUserModel>>() {
                      @Override
                      public List<RoomUserModel> apply(WssResponseModel<RoomInfoModel> roomInfoRequestModel) throws Exception {
                          List<RoomUserModel> users = roomInfoRequestModel.getData().getToUsers();
                          users.add(roomInfoRequestModel.getData().getFromUser());
                          if (roomInfoRequestModel.getData().getToUser() != null) {
                              users.add(roomInfoRequestModel.getData().getToUser());
                          }
                          users.addAll(roomInfoRequestModel.getData().getToUsers());
                          return users;
                      }
                  })
                  .flatMap(new Function<List<RoomUserModel>, ObservableSource<RoomUserModel>>() {
                      @Override
                      public ObservableSource<RoomUserModel> apply(List<RoomUserModel> users) throws Exception {
                          return Observable.fromIterable(users);
                      }
                  })
                  .filter(new Predicate<RoomUserModel>() {
                      @Override
                      public boolean test(RoomUserModel roomUserModel) throws Exception {
                          int type = roomUserModel.getUserType();
                          // Users are compared by their numeric type code against TEACHER's code.
                          // Only the first match gets past the take(1) that follows, so a second
                          // teacher later in the list is ignored.
                          return type == UserTypeEnum.TEACHER.getCode();
                      }
                  })
                  .take(1)
                  .doOnNext(new Consumer<RoomUserModel>() {
                      @Override
                      public void accept(RoomUserModel roomUserModel) throws Exception {
                          // The title is set on every room info that yields a teacher, even when
                          // the fragment already exists.
                          getOnlineIndicator().setTitle(roomUserModel.getNickname());
                          // A new fragment for this teacher's id is added to the top layout only
                          // when createFragment gives null for the fragment's class name;
                          // otherwise nothing is added.
                          if (uiCallback.createFragment(ConsultingRoomTeacherInfoFragment.class.getName()) == null) {
                              uiCallback.addFragment(R.id.top_layout, ConsultingRoomTeacherInfoFragment.newInstance(roomUserModel.getId()));
                          }
                      }
                  })
                  .compose(RxLifecycleUtil.<RoomUserModel>bindUntilDestroy(owner))
                  .subscribe(new Consumer<RoomUserModel>() {
                      @Override
                      public void accept(RoomUserModel roomUserModel) throws Exception {
                          // Stored only while the chain is bound to the owner by the transformer
                          // above; this value becomes getRoomUser's result.
                          teacher = roomUserModel;
                      }
                  });
    }
    
    @Override
    protected RoomUserModel getRoomUser() {
        // Returns null until room info containing a teacher has been handled.
        return teacher;
    }
    
    @Override
    protected void onConsultStarted() {
        // Start, status change and stop all send the same event name through trackConsultEvent.
        trackConsultEvent();
    }
    
    @Override
    protected void onConsultStatusChanged() {
        trackConsultEvent();
    }
    
    @Override
    protected void onServiceStopped() {
        trackConsultEvent();
    }
    
    @Override
    public ConsultRoomTypeEnum getRoomType() {
        return ConsultRoomTypeEnum.FREE;
    }
    
    @Override
    public void onPayClick(int id, RecommendServerMsg item) {
        super.onPayClick(id, item);
        // Stored after the base handling and replaces any earlier item, so only the most recently
        // clicked recommendation can be matched.
        recommendMsg = item;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener acts only when the paid order id equals the third-party order id of the
        // remembered recommendation's order.
        PayParams.handleResult(requestCode, resultCode, data, new PayParams.IPayResult() {
            @Override
            public void onPayResult(PayResultInfo payResultInfo) {
                if (payResultInfo != null && recommendMsg != null && recommendMsg.getOrderModel() != null
                        && payResultInfo.getOrderId()
                                                           .equals(recommendMsg.getOrderModel()
                                                                               .getData().getThirdOrderId())) {
                    // Result 1 clears the recommendation's order, shows a success toast and
                    // reports the payment event. Results 2 and 3 report the order event, and any
                    // other value does nothing. For example, a result of 2 for the matching order
                    // sends V100_consult_freeconsult_order.
                    switch (payResultInfo.getResult()) {
                        case 1:
                            if (payResultInfo.getResult() == 1) {
                                // With the order cleared, a repeated result for the same item no
                                // longer passes the null check above.
                                recommendMsg.setOrderModel(null);
                                ToastUtil.showToast(getContext(), R.string.base_pay_success);
                                uiCallback.onEvent("V100_consult_freeconsult_payment");
                            } else {
                                ToastUtil.showToast(getContext(), R.string.base_pay_fail);
                                uiCallback.onEvent("V100_consult_freeconsult_order");
                            }
                            break;
                        case 2:
                        case 3:
                            uiCallback.onEvent("V100_consult_freeconsult_order");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
    
    /**
     * Shared by the three consult hooks, so the event name is kept in one place.
     */
    private void trackConsultEvent() {
        uiCallback.onEvent("V100_consult_freeconsult");
    }
}

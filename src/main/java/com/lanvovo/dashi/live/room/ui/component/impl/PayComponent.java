/*
 * Runs the paid-service purchase for a live room: startPay gets order data, either from the card's
 * cached order or from the answer service, and hands it to PayParams to launch payment. The
 * outcome returns through onActivityResult and PayParams.handleResult to handlePayResult, which
 * matches the order id before branching. Success clears the cached order and informs the host's
 * recommend and callback holders. Failure refreshes the card only for one order source. Teacher
 * uid, live id and room id are read lazily from the IM room info and cached.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.ui.component.contract.CallbackHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.PayFlowHolder;
import com.lanvovo.dashi.live.room.ui.component.contract.RoomHost;
import com.lanvovo.dashi.live.room.ui.component.contract.ServerRecommendHolder;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.pay.PayResultInfo;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

public class PayComponent extends BaseRoomComponent implements PayFlowHolder {
   private static final String TAG = "com.lanvovo.dashi.live.room.ui.component.impl.PayComponent";
   private String hostUid;
   private String liveId;
   private String roomId;
   /**
    * Card and source of the latest startPay. A second startPay before a result arrives replaces
    * the card that the result is matched against.
    */
   private IMServerCardModel serverCard;
   private OrderSourceEnum orderSource;
   /**
    * Looked up by route in onLifecycleCreate; while it is null, startPay filters out its id and no
    * order is requested.
    */
   private AnswerService answerService;

   @Override
   public String getTeacherUid() {
      // Caches the first non-empty host uid and does not re-read it after that; it stays null
      // while room info or host info is missing.
      IMRoomInfoModel imRoomInfo = this.getImRoomInfo();
      if(TextUtils.isEmpty(this.hostUid) && imRoomInfo != null && imRoomInfo.getHostInfo() != null) {
         this.hostUid = imRoomInfo.getHostInfo().getUid();
      }

      return this.hostUid;
   }

   @Override
   public String getLiveId() {
      IMRoomInfoModel imRoomInfo = this.getImRoomInfo();
      if(TextUtils.isEmpty(this.liveId) && imRoomInfo != null) {
         this.liveId = imRoomInfo.getLiveId();
      }

      return this.liveId;
   }

   @Override
   public String getRoomId() {
      IMRoomInfoModel imRoomInfo = this.getImRoomInfo();
      if(TextUtils.isEmpty(this.roomId) && imRoomInfo != null) {
         this.roomId = imRoomInfo.getId();
      }

      return this.roomId;
   }

   @Override
   public void startPay(final IMServerCardModel serverCard, final OrderSourceEnum orderSource) {
      this.serverCard = serverCard;
      this.orderSource = orderSource;
      // The filter drops the emission when answerService is still null, so the chain completes
      // without calling the consumer and no payment starts.
      Observable.just(serverCard.getId()).filter((s) -> {
         return this.answerService != null;
      }).flatMap(new Function<String, ObservableSource<HttpModel<PayConsultRoomServerModel>>>() {
         @Override
         public ObservableSource<HttpModel<PayConsultRoomServerModel>> apply(String id) throws Exception {
            // Reuses the card's cached order response when present, so a retry after a failed
            // payment uses the same order data; onPaySuccess clears it so the next purchase
            // prepares a new one.
            return serverCard.getOrderInfo() != null?Observable.just(serverCard.getOrderInfo()):PayComponent.this.answerService.preparePayConsultRoomServer(PayComponent.this.getActivity(), PayComponent.TAG, PayComponent.this.getTeacherUid(), id, orderSource.getSource(), "live_room_service", PayComponent.this.getRoomId());
         }
      }).compose(RxSchedulerUtil.io()).as(RxLifecycleUtil.bindLifecycle(this.getLifecycleOwner())).subscribe(new Consumer<HttpModel<PayConsultRoomServerModel>>() {
         @Override
         public void accept(HttpModel<PayConsultRoomServerModel> response) throws Exception {
            // Non-success responses are dropped silently; only a successful one is cached on the
            // card, where handlePayResult later looks up the order id.
            if(BaseClient.isSuccess(response)) {
               PayConsultRoomServerModel payConsult = response.getData();
               String orderId = payConsult.getThirdOrderId();
               serverCard.setOrderInfo(response);
               PayParams params = PayParams.genPayParams(orderId, 3).setServerCardParams(serverCard).setSource("live_room_service").setTeacherUid(PayComponent.this.getTeacherUid()).setFree(payConsult.isFree()).setWxPayData(payConsult.getPayUrl()).setAlipayData(payConsult.getAliPayData()).setLargePay(payConsult.isLargePay()).setLargeUrl(payConsult.getLargeUrl()).setLid(PayComponent.this.getRoomId());
               PayParams.startPay(PayComponent.this.getActivity(), params);
            }

         }
      }, (throwable) -> {
         throwable.printStackTrace();
      });
   }

   @Override
   public String getTag() {
      return this.getClass().getSimpleName();
   }

   @Override
   public boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {
      // If the base class handles the result, payment handling is skipped; otherwise the intent
      // goes to PayParams and true is returned whatever the request code.
      if(super.onActivityResult(requestCode, resultCode, data)) {
         return true;
      }
      PayParams.handleResult(requestCode, resultCode, data, (res) -> {
         this.handlePayResult(res);
      });
      return true;
   }

   private void handlePayResult(PayResultInfo info) {
      // A result is ignored unless the card has cached order info whose third-party order id
      // equals the result's order id; result 1 goes to success, any other value to failure.
      if(info != null && this.serverCard != null && this.serverCard.getOrderInfo() != null) {
         String orderId = this.serverCard.getOrderInfo().getData().getThirdOrderId();
         if(info.getOrderId().equals(orderId)) {
            if(info.getResult() == 1) {
               this.onPaySuccess();
            } else {
               this.onPayFailed();
            }
         }

      }
   }

   private void onPaySuccess() {
      if(this.serverCard != null) {
         String orderId = this.serverCard.getOrderInfo().getData().getThirdOrderId();
         // The order id is read before the cached order is cleared, so it can still be passed on
         // to the finish callback.
         this.serverCard.setOrderInfo(null);
         ToastUtil.show(this.getContext(), R.string.base_pay_success);
         this.notifyPayFinished(orderId, this.serverCard);
      }
   }

   private void onPayFailed() {
      // Only the LJDS_ZBGWDXD source refreshes the recommended card; for other sources a failure
      // changes nothing, and the cached order stays for a retry.
      if(this.orderSource != null && this.orderSource == OrderSourceEnum.LJDS_ZBGWDXD) {
         RoomHost host = this.getRoomHost();
         if(host != null) {
            ServerRecommendHolder recommend = host.getServerRecommend();
            if(recommend != null) {
               recommend.refreshServerCard(this.serverCard);
            }
         }
      }

   }

   private void notifyPayFinished(String orderId, IMServerCardModel cardModel) {
      // The pay-success event is tracked even when the host or its holders are missing; the card
      // is set and the callback fired only when both holders exist.
      LiveRoomTracker.trackAdvancedServicePaySuccess(this.getContext());
      RoomHost host = this.getRoomHost();
      if(host != null) {
         ServerRecommendHolder recommend = host.getServerRecommend();
         CallbackHolder callbackHolder = this.getRoomHost().getCallbackHolder();
         if(recommend != null && callbackHolder != null) {
            recommend.setServerCard(cardModel);
            callbackHolder.onPayFinished(orderId, cardModel);
         }

      }
   }

   @Override
   protected void initView(View rootView) {
   }

   @Override
   protected void initData() {
   }

   @Override
   protected void onLifecycleCreate() {
      super.onLifecycleCreate();
      this.answerService = (AnswerService)ARouter.getInstance().build("/answers/main").navigation();
   }
}

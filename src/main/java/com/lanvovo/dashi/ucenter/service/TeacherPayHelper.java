/*
 * Drives a teacher's paid-service panel: it fills price, discount and availability text into
 * views, and on an ask-now tap requests a consult order and hands the returned payment data to the
 * payment flow. bindViews must run before bindPriceView, which writes into the looked-up views and
 * stores the user and order source that later steps read. payConsultRoom records the card in
 * serverCard and attaches the prepare-pay response to it. onActivityResult matches the payment
 * result against that order id, then routes to the order list on success or shows the unpaid
 * notification otherwise. setPreSales supplies the flag and image that decide whether paid
 * teachers get that notification.
 */
package com.lanvovo.dashi.ucenter.service;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.consultservice.ConsultPriceUtils;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.pay.PayResultInfo;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.pay.PayDialog;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.CancelConsultOrderEnum;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.ucenter.TeacherServerPriceModel;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UcenterNavigator;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.core.ConsultStatusChecker;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.view.BaseAppNotifyView;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import oms.mmc.listener.SingleClickListener;

import oms.mmc.util.SafeClickListener;
import oms.mmc.util.ScreenUtil;

public class TeacherPayHelper {

    /**
     * Passed as the tag argument of preparePayConsultRoomServer.
     */
    private static final String logTag = "PayUIHelper";

    /**
     * Sent as the order scene in the prepare-pay request and again as the source in the pay
     * parameters.
     */
    private static final String ORDER_SCENE = "teacher_home_service";

    /**
     * Assigned only in payConsultRoom, so showUnpaidDialog and onActivityResult do nothing until a
     * payment has been started.
     */
    private IMServerCardModel serverCard;

    private FragmentActivity activity;
    private User user;
    private String orderSource;
    private AnswerService answerService;
    private TextView disableView;
    private TextView discountView;
    private TextView moneyTipView;
    private TextView infoTipView;
    private TextView askNowView;
    private String preSalesImage;
    private boolean hasPreSales;

    public TeacherPayHelper(FragmentActivity activity) {
        this.activity = activity;
        // Looked up by route path and may be null; each use either checks it or sits behind such a
        // check.
        answerService = (AnswerService) Router.getService("/answers/main");
    }

    /**
     * 显示未支付弹窗
     *
     * @param orderId 订单号
     */
    public void showUnpaidDialog(final String orderId) {
        if (ScreenUtil.isActivityFinished(activity)) {
            return;
        }
        // The user decides free or paid and gives the teacher id, and the card gives the service
        // id for the room route.
        if (user == null || serverCard == null) {
            return;
        }
        try {
            // For a paid teacher without pre-sales the method returns without showing anything;
            // with pre-sales the pre-sales image is used. For a free-chat teacher the avatar is
            // used and the pending order is cancelled before the notification appears.
            final boolean needPay = !user.isFreeChat();
            String avatarUrl;
            if (needPay) {
                if (hasPreSales) {
                    avatarUrl = preSalesImage;
                } else {
                    return;
                }
            } else {
                avatarUrl = user.getAvatar();
                if (answerService != null) {
                    answerService.cancelConsultOrder(activity, activity, CancelConsultOrderEnum.SERVICE_PAGE.getSource(), orderId);
                }
            }
            // Any exception thrown while building the notification is caught and ignored, so the
            // method simply returns.
            BaseAppNotifyView.show(
                    activity,
                    activity.getString(R.string.consultservice_server_not_pay),
                    avatarUrl,
                    new SafeClickListener() {
                        @Override
                        protected void onSafeClick(View v) {
                            if (answerService != null) {
                                // The same needPay value chosen above picks the target: a paid
                                // teacher opens the pre-consulting room for the stored card, a
                                // free one creates a free room.
                                if (needPay) {
                                    UcenterNavigator.onUnpaidDialogClick(activity, user.getId());
                                    answerService.routerPreConsultingRoomAuto(activity, CancelConsultOrderEnum.PAY_DIALOG_CLOSE.getSource(), user.getId(), serverCard.getId());
                                } else {
                                    answerService.routerFreeConsultingRoomAutoCreate(activity, user.getId(), null);
                                }
                            }
                        }
                    });
            PayDialog payDialog = new PayDialog(activity);
            payDialog.setCancelable(false);
        } catch (Exception ignored) {
        }
    }

    /**
     * 是否允许使用预售聊天室
     */
    public void setPreSales(boolean hasPreSales, String preSalesImage) {
        // Both values are read later by showUnpaidDialog and copied into the pay parameters in
        // payConsultRoom.
        this.hasPreSales = hasPreSales;
        this.preSalesImage = preSalesImage;
    }

    /**
     * Requires bindViews to have run first, since every view field written here is null before
     * that.
     */
    public void bindPriceView(User user, IMServerCardModel card, TeacherServerPriceModel priceModel, String orderSource) {
        this.user = user;
        this.orderSource = orderSource;
        // The template gets a literal {gold} token appended, and the final price is passed
        // alongside to showPriceTip.
        ConsultPriceUtils.showPriceTip(false, activity.getString(R.string.answer_ask_fast_test_ask_need_pay_money_tip) + "{gold}", priceModel.getFinalPrice(), moneyTipView);
        // The discount label appears only for values strictly between 0 and 10; for example 8 is
        // shown through formatNumber, while 0 or 10 hide it.
        if (priceModel.getDiscount() > 0 && priceModel.getDiscount() < 10) {
            discountView.setText(activity.getString(R.string.answer_ask_fast_test_ask_need_discount, NumberUtils.formatNumber(priceModel.getDiscount())));
            discountView.setVisibility(View.VISIBLE);
        } else {
            discountView.setVisibility(View.GONE);
        }

        String infoTip;
        // With a coupon the tip carries both the card's list price and the coupon amount; without
        // one it carries the list price alone.
        if (priceModel.getCouponAmount() > 0) {
            infoTip = activity.getString(R.string.answer_ask_fast_test_ask_need_pay_info_tip,
                    ConsultPriceUtils.formatPrice(card.getPrice()),
                    ConsultPriceUtils.formatPrice(NumberUtils.formatNumber(priceModel.getCouponAmount()))
            );
        } else {
            infoTip = activity.getString(R.string.answer_ask_fast_test_ask_need_pay_info_tip2, ConsultPriceUtils.formatPrice(card.getPrice()));
        }
        infoTipView.setText(infoTip);
        TextPaint textPaint = infoTipView.getPaint();
        // The strike-through flag is added to the existing paint flags, so the whole info tip is drawn struck through.
        textPaint.setFlags(textPaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Only an enabled teacher gets a working button; the tap still checks
        // ConsultStatusChecker.isBusy and shows a toast instead of starting payment when it
        // reports busy.
        if (user.isTeacherEnable()) {
            disableView.setVisibility(View.GONE);
            askNowView.setBackgroundResource(R.drawable.base_common_btn_bg6);
            askNowView.setText(R.string.answer_ask_fast_test_ask_question_now);
            askNowView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // 判断大师状态是否可以进行支付
                    if (ConsultStatusChecker.isBusy()) {
                        ToastUtil.showToast(activity, R.string.base_teacher_no_order);
                    } else {
                        UcenterNavigator.onAskNowClick(activity, user.getId(), card.getId());
                        payConsultRoom(card, priceModel);
                    }
                }
            });
        } else {
            disableView.setVisibility(View.VISIBLE);
            // A status of 2 selects the paused text; any other status gets the general disabled
            // text.
            if (user.getStatus() == 2) {
                disableView.setText(R.string.base_teacher_disable_pause);
            } else {
                disableView.setText(R.string.base_teacher_disable);
            }
            // The button is greyed out and its listener cleared, so taps do nothing.
            askNowView.setBackgroundColor(Color.parseColor("#777777"));
            askNowView.setText(R.string.answer_ask_fast_test_ask_question_error);
            askNowView.setOnClickListener(null);
        }
    }

    /**
     * Returns before storing the card when the answer service is missing, so no later result
     * handling takes place.
     */
    private void payConsultRoom(IMServerCardModel card, TeacherServerPriceModel priceModel) {
        if (answerService == null) {
            return;
        }
        this.serverCard = card;
        final WaitLoadingController waitLoadingController = new WaitLoadingController(activity, activity);
        final String cardId = card.getId();
        // The loading indicator shows on subscribe and is dismissed on completion or error; the
        // request runs on an IO thread, the result arrives on the main thread, and the
        // subscription is bound to the activity lifecycle.
        Observable.just(cardId)
                .doOnSubscribe((Disposable disposable) -> waitLoadingController.show())
                .doOnComplete(waitLoadingController::dismiss)
                .doOnError(throwable -> waitLoadingController.dismiss())
                .flatMap(new Function<String, ObservableSource<HttpModel<PayConsultRoomServerModel>>>() {
                    @Override
                    public ObservableSource<HttpModel<PayConsultRoomServerModel>> apply(String token) throws Exception {
                        // An empty vip id is sent when the card has no vip model, and the order
                        // source falls back to LJDS_LSZYFW when none was bound.
                        String vipId = card.getVipModel() != null ? card.getVipModel().getHighServiceVipId() : "";
                        String orderSource2 = orderSource != null ? orderSource : OrderSourceEnum.LJDS_LSZYFW.getSource();
                        return answerService.preparePayConsultRoomServer(activity, logTag, user.getId(), cardId, orderSource2, ORDER_SCENE, null, vipId);
                    }
                })
                .compose(RxUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(new Consumer<HttpModel<PayConsultRoomServerModel>>() {
                    @Override
                    public void accept(HttpModel<PayConsultRoomServerModel> model) throws Exception {
                        // An unsuccessful response only shows a failure toast; the card keeps no
                        // new order info and no payment starts.
                        if (!BaseClient.isSuccess(model)) {
                            ToastUtil.showToast(activity, R.string.base_pay_fail);
                            return;
                        }
                        PayConsultRoomServerModel data = model.getData();
                        String payOrderId = data.getThirdOrderId();
                        // Storing the response here is what lets onActivityResult read the order
                        // id back later.
                        card.setOrderInfo(model);
                        card.setFinalPrice(priceModel.getFinalPrice());
                        // The pay parameters start from the third-party order id and the constant
                        // 3, then carry the card, free flag, teacher id, pre-sales data and both
                        // wallet payloads from the response.
                        final PayParams genPayParams = PayParams.genPayParams(payOrderId, 3)
                                .setServerCardParams(card)
                                .setFree(data.isFree())
                                .setSource(ORDER_SCENE)
                                .setTeacherUid(user.getId())
                                .setHasPreSales(hasPreSales)
                                .setWxPayData(data.getPayUrl())
                                .setAlipayData(data.getAliPayData())
                                .setLargeUrl(data.getLargeUrl())
                                .setLargePay(data.isLargePay())
                                .setPreSalesImage(preSalesImage);

                        PayParams.startPay(activity, genPayParams);
                    }
                });
    }

    /**
     * Looks up the five views used by bindPriceView inside the given layout.
     */
    public void bindViews(View view) {
        disableView = view.findViewById(R.id.disable);
        discountView = view.findViewById(R.id.need_pay_discount);
        moneyTipView = view.findViewById(R.id.need_pay_money_tip);
        infoTipView = view.findViewById(R.id.need_pay_info_tip);
        askNowView = view.findViewById(R.id.ask_question_now);
    }

    /**
     * 处理支付结果
     */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are only handled once a prepare-pay response has been attached to the stored
        // card.
        if (serverCard != null && serverCard.getOrderInfo() != null) {
            PayParams.handleResult(requestCode, resultCode, data, new PayParams.PayResultCallback() {
                @Override
                public void onResult(PayResultInfo payResultInfo) {
                    // This relies on the order info having been set from the prepare-pay
                    // response in payConsultRoom.
                    String orderId = serverCard.getOrderInfo().getData().getThirdOrderId();
                    // A null result or one for a different order id is ignored; result 1 counts as
                    // success, and any other value shows the unpaid notification for that order.
                    if (payResultInfo != null && payResultInfo.getOrderId().equals(orderId)) {
                        int result = payResultInfo.getResult();
                        if (result == 1) {
                            onPaySuccess();
                        } else {
                            showUnpaidDialog(orderId);
                        }
                    }
                }
            });
        }
    }

    /**
     * 支付成功
     */
    private void onPaySuccess() {
        UcenterNavigator.onPaySuccess(activity);
        // Clearing the order info makes later activity results skip handling until a new payment
        // is prepared.
        serverCard.setOrderInfo(null);
        ToastUtil.showToast(activity, R.string.base_pay_success);
        if (answerService != null) {
            answerService.routerToOrder(OrderTypeEnum.CONSULT);
        }
    }
}

package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.socket.ChatRoomApi;
import com.lanvovo.dashi.answer.chat.socket.ConsultingRoomSocketHandler;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.pay.PayResultInfo;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import io.reactivex.Observable;

/**
 * Buys a service card of the chat room's teacher from the user's service list: it orders the
 * service for the consult room, starts the payment, and once the payment is done tells the
 * listener the service chat is closed (the user goes back to the room).
 */
public class ChatPanel {

    /**
     * The order scene sent with an order placed from a consult room's service list.
     */
    private static final String ORDER_SCENE = "chat_room_service";

    private final FragmentActivity activity;
    private final ConsultingRoomSocketHandler socketHandler;
    private final AnswerService answerService;
    private Listener listener;
    /**
     * The card whose payment is under way; its order is kept on it, so a second tap pays the same
     * order.
     */
    private IMServerCardModel payingCard;

    public ChatPanel(FragmentActivity activity, ConsultingRoomSocketHandler socketHandler) {
        this.activity = activity;
        this.socketHandler = socketHandler;
        this.answerService = (AnswerService) RouterUtils.navigate("/answers/main");
    }

    public void setOnChatClosedListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The room's teacher, as the socket's room api knows it (null before the room is joined).
     */
    private String getTeacherId() {
        if (socketHandler == null) {
            return null;
        }
        ChatRoomApi api = socketHandler.getRoomApi();
        return api == null ? null : api.getTeacherId();
    }

    /**
     * Orders the card's service for the consult room and starts its payment.
     */
    public void onItemClick(String consultId, IMServerCardModel model) {
        String teacherId = getTeacherId();
        if (answerService == null || model == null || TextUtils.isEmpty(teacherId)) {
            return;
        }
        payingCard = model;
        Observable<HttpModel<PayConsultRoomServerModel>> order = model.getOrderInfo() != null
                ? Observable.just(model.getOrderInfo())
                : answerService.preparePayConsultRoomServer(activity, ChatPanel.class.getSimpleName(),
                teacherId, model.getId(), null, ORDER_SCENE, consultId);
        order.compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindToLifecycle(activity))
                .subscribe(response -> {
                    if (!BaseClient.isSuccess(response) || response.getData() == null
                            || TextUtils.isEmpty(response.getData().getThirdOrderId())) {
                        ToastUtil.showToast(activity, R.string.base_pay_fail);
                        return;
                    }
                    PayConsultRoomServerModel payConsult = response.getData();
                    model.setOrderInfo(response);
                    PayParams params = PayParams.genPayParams(payConsult.getThirdOrderId(), 3);
                    params.setServerCardParams(model)
                            .setSource(ORDER_SCENE)
                            .setTeacherUid(teacherId)
                            .setFree(payConsult.isFree())
                            .setWxPayData(payConsult.getPayUrl())
                            .setAlipayData(payConsult.getAliPayData())
                            .setLargePay(payConsult.isLargePay())
                            .setLargeUrl(payConsult.getLargeUrl())
                            .setLid(consultId);
                    PayParams.startPay(activity, params);
                }, RxUtil.errorHandler());
    }

    /**
     * The payment page's result: the order of the card being paid, paid (result 1), clears the
     * card's order, tells the answer module a consult order was paid and closes the service chat.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PayParams.handleResult(requestCode, resultCode, data, this::onPayResult);
    }

    private void onPayResult(PayResultInfo info) {
        if (info == null || payingCard == null || payingCard.getOrderInfo() == null
                || payingCard.getOrderInfo().getData() == null) {
            return;
        }
        String orderId = payingCard.getOrderInfo().getData().getThirdOrderId();
        if (!TextUtils.equals(info.getOrderId(), orderId)) {
            return;
        }
        if (info.getResult() != 1) {
            ToastUtil.showToast(activity, R.string.base_pay_fail);
            return;
        }
        payingCard.setOrderInfo(null);
        payingCard = null;
        ToastUtil.showToast(activity, R.string.base_pay_success);
        if (answerService != null) {
            answerService.notifyOrderPaid(OrderTypeEnum.CONSULT);
        }
        if (listener != null) {
            listener.onChatClosed();
        }
    }

    public interface Listener {
        void onChatClosed();
    }
}

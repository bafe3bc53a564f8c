/*
 * Holds one consulting-room session: order id, user id, room id and the live RxWebSocket, and
 * sends each chat action through them. connectWebSocket builds the socket, stores it with
 * bindSocket, then connects; the send, heart-beat, history and exit methods all read that stored
 * socket and room id, so they rely on the connect chain having emitted and on joinRoom having set
 * the ids. Room status, payment and comment calls go through RequestManager over HTTP and don't
 * touch the socket. Both onCleared and the end of the connection chain drop the socket reference.
 */
package com.lanvovo.dashi.answer.consult.viewmodel;

import androidx.lifecycle.ViewModel;
import android.content.Context;

import com.lanvovo.dashi.answer.AskLogDelegate;
import com.lanvovo.dashi.answer.RequestManager;
import com.lanvovo.dashi.answer.consult.ConsultingRoomRequestManager;
import com.lanvovo.dashi.answer.consult.enums.OrderTypeEnum;
import com.lanvovo.dashi.answer.consult.enums.WssCommandTypeEnum;
import com.lanvovo.dashi.answer.consult.model.ConsultRoomStatusModel;
import com.lanvovo.dashi.answer.consult.model.request.HeartBeatMsgRequestModel;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.websocket.HeartBeatGenerateCallback;
import com.lanvovo.dashi.websocket.RxWebSocket;
import com.lanvovo.dashi.websocket.RxWebSocketBuilder;
import com.lanvovo.dashi.websocket.WebSocketConnectionAgent;
import com.lanvovo.dashi.websocket.WebSocketInfo;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.lzy.okgo.MMCHttp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import oms.mmc.util.L;

/**
 * 接入聊天 ViewModel
 *
 */
public class ConsultingRoomViewModel extends ViewModel {

    /**
     * Set by the connect chain and reset to null when that chain ends, so getWebSocket() is
     * non-null only while a connection is live.
     */
    private RxWebSocket webSocket;

    private String orderId;
    private String userId;
    private String roomId;

    /**
     * Only stores the ids; the send and list methods pass them on, and they stay null until this
     * runs.
     */
    public void joinRoom(String orderId, String userId) {
        this.orderId = orderId;
        this.userId = userId;
    }

    /**
     * roomId here is the room the socket was connected for, not necessarily the target that
     * bindRoom receives.
     */
    public void bindSocket(RxWebSocket socket, String roomId) {
        this.webSocket = socket;
        this.roomId = roomId;
    }

    public RxWebSocket getWebSocket() {
        return webSocket;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears the session references when the ViewModel is destroyed, so any later send would
        // use null ids and a null socket.
        orderId = null;
        userId = null;
        roomId = null;
        webSocket = null;
    }

    /**
     * Uses a 5-second timeout and the shared OkHttp client. The connection runs on io and its
     * events come on the main thread; share() lets several subscribers use one connection. The chain runs while at least one subscriber remains.
     */
    public Observable<WebSocketInfo> connectWebSocket(Context context, String roomId) {
        WebSocketConnectionAgent connectionAgent = new WebSocketConnectionAgent();
        // Order matters: doFinally sits upstream of map, so when the chain completes, fails, or
        // the last shared subscriber leaves, the stored socket is cleared.
        return connectionAgent.connectService(context, roomId, new RxWebSocketBuilder(context)
                .setDebug(L.isDebug)
                .setLogDelegate(new AskLogDelegate())
                .setTimeout(5, TimeUnit.SECONDS)
                .setClient(MMCHttp.getInstance().getOkHttpClient()))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        webSocket = null;
                    }
                })
                .map(new Function<RxWebSocket, RxWebSocket>() {
                    @Override
                    public RxWebSocket apply(RxWebSocket rxWebSocket) throws Exception {
                        // Binding happens before connect(roomId) is subscribed, so handlers
                        // reacting to the first connection event already find the socket and room
                        // id.
                        bindSocket(rxWebSocket, roomId);
                        return rxWebSocket;
                    }
                })
                .flatMap(new Function<RxWebSocket, ObservableSource<WebSocketInfo>>() {
                    @Override
                    public ObservableSource<WebSocketInfo> apply(RxWebSocket rxWebSocket) throws Exception {
                        return rxWebSocket.connect(roomId);
                    }
                }).compose(RxSchedulerUtil.<WebSocketInfo>ioMainScheduler())
                .share();
    }

    public Observable<Boolean> bindRoom(String roomId, String orderId) {
        // Passes the connected room from getRoomId() as well as the requested roomId, so both can
        // differ.
        return ConsultingRoomRequestManager.bindRoom(getWebSocket(), getRoomId(), roomId, orderId);
    }

    public Observable<HttpModel<ConsultRoomStatusModel>> fetchRoomStatus(Context context, String orderId,
                                                                         String qid) {
        return RequestManager.loadConsultRoomStatus(context, orderId, qid);
    }

    public Observable<HttpModel<PayConsultRoomServerModel>> payForRoom(Context context, String orderId,
                                                                       String askOrderId, String comment) {
        return RequestManager.payConsultRoom(context, orderId, askOrderId, comment);
    }

    public Observable<HttpModel> requestRoomAction(Context context, String orderId, String askOrderId,
                                                   int comment, String adviserId) {
        return RequestManager.addConsultRoomComment(context, orderId, askOrderId, comment, adviserId);
    }

    public Observable<Boolean> sendTextMessage(String content) {
        // userId and orderId come from joinRoom; content is sent as given.
        return ConsultingRoomRequestManager.sendTextMessage(getWebSocket(), getRoomId(), userId, orderId, content);
    }

    public Observable<Boolean> sendAudioMessage(String content) {
        return ConsultingRoomRequestManager.sendImageMessage(getWebSocket(), getRoomId(), userId, orderId, content);
    }

    public Observable<Boolean> startHeartBeat() {
        // Calls straight into getWebSocket(), so this must run only while connected; a beat is
        // sent every 6 seconds on the stored room.
        return getWebSocket()
                .startHeartBeat(getRoomId(), 6, TimeUnit.SECONDS, new HeartBeatGenerateCallback() {
                    @Override
                    public String generateHeartBeat() {
                        // A fresh payload is built for each beat, so the timestamp is current
                        // seconds, e.g. 12345678 ms gives "12345".
                        return GsonUtil.toJson(new HeartBeatMsgRequestModel(
                                WssCommandTypeEnum.HEART_BEAT.getCode(),
                                String.valueOf(System.currentTimeMillis() / 1000)));
                    }
                });
    }

    public Observable<Boolean> exitRoom() {
        // Requests the unread-message count for the room and delivers the result through the
        // scheduler.
        return ConsultingRoomRequestManager.getUnreadMsgCount(getWebSocket(), getRoomId(), userId, orderId)
                .observeOn(RxSchedulerUtil.ioMainScheduler());
    }

    public Observable<Boolean> updateRoomStatus(int pageNum) {
        // pageNum is passed through unchanged to select which page of messages to load.
        return ConsultingRoomRequestManager.getMsgList(getWebSocket(), getRoomId(), userId, orderId, pageNum);
    }

    public Observable<Boolean> sendOrderMessage(String consultingOrderSn, OrderTypeEnum orderType) {
        return ConsultingRoomRequestManager.bindPayOrder(getWebSocket(),getRoomId(),userId,orderId,consultingOrderSn, orderType);
    }

    public Observable<Boolean> sendAutoMessages(ArrayList<AutoSendMsgModel> msgModels) {
        // flatMap subscribes every send without waiting, so results can come back out of order;
        // false results are dropped and an empty list just completes with no value.
        return Observable.fromIterable(msgModels)
                .flatMap(new Function<AutoSendMsgModel, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(AutoSendMsgModel autoSendMsgModel) throws Exception {
                        return sendTextMessage(autoSendMsgModel.getMsg());
                    }
                }).filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                }).hide();
    }
}

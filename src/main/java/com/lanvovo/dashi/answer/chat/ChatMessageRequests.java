/*
 * Builds the chat client's outgoing requests as RxJava Observables. Each websocket helper wraps a
 * WssRequestModel holding a WssCommandType code, the sender id, the receiver id and a
 * command-specific payload. Inside Observable.create it serializes that model to JSON with
 * GsonUtil, then flatMaps the string into WssClient.send under the given subscriber name, so the
 * Boolean the caller sees comes from send. Nothing is built or sent until the returned Observable
 * is subscribed, and each new subscription builds and sends again. The one HTTP call, paying into
 * a consult room, goes through RxRequestUtil instead.
 */
package com.lanvovo.dashi.answer.chat;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.answer.consult.enums.OrderTypeEnum;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.websocket.WssClient;
import com.lanvovo.dashi.answer.consult.model.request.BindPayOrderModel;
import com.lanvovo.dashi.websocket.model.request.BindRoomModel;
import com.lanvovo.dashi.websocket.model.request.DeleteMsgModel;
import com.lanvovo.dashi.answer.consult.model.request.MsgListRequestModel;
import com.lanvovo.dashi.answer.consult.model.request.NoneRequestModel;
import com.lanvovo.dashi.answer.consult.model.request.WssRequestModel;
import com.lanvovo.dashi.answer.consult.model.request.msg.ImageMsgContent;
import com.lanvovo.dashi.answer.consult.model.request.msg.TextMsgContent;
import com.lanvovo.dashi.websocket.type.WssCommandType;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.config.ConstantsHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;

public class ChatMessageRequests {
    /**
     * Private so the class is used only through its static methods.
     */
    private ChatMessageRequests() {

    }

    /**
     * Sends a chat text message by wrapping the text in TextMsgContent under the SEND_MSG command.
     * The websocket methods below keep this same two-stage shape; only the command code and the
     * payload differ.
     */
    public static Observable<Boolean> sendTextMessage(WssClient wssClient, String subscriberName, String senderId, String receiverId, String text) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Runs at subscription time. An exception thrown here reaches the subscriber's
                // onError through Observable.create.
                TextMsgContent textMsgContent = new TextMsgContent(text);
                String textMessage = GsonUtil.toJson(new WssRequestModel(WssCommandType.SEND_MSG.getCode(), senderId, receiverId, textMsgContent));
                emitter.onNext(textMessage);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                // The send Observable takes the place of the JSON string, so its Boolean results
                // are what subscribers receive.
                return wssClient.send(subscriberName,s);
            }
        });
    }

    /**
     * Same as sendTextMessage, still under SEND_MSG, but the payload is an ImageMsgContent holding
     * the image URL.
     */
    public static Observable<Boolean> sendImageMessage(WssClient wssClient, String subscriberName, String senderId, String receiverId, String imageUrl) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                ImageMsgContent imageMsgContent = new ImageMsgContent(imageUrl);
                String imageMessage = GsonUtil.toJson(new WssRequestModel(WssCommandType.SEND_MSG.getCode(), senderId, receiverId, imageMsgContent));
                emitter.onNext(imageMessage);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return wssClient.send(subscriberName,s);
            }
        });
    }

    /**
     * Binds the socket to the current room with BIND_ROOM. The room id is not a parameter; it is
     * read from ConstantsHolder when the Observable is subscribed, not when this method is called.
     */
    public static Observable<Boolean> bindRoom(WssClient wssClient, String subscriberName, String senderId, String receiverId) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The stored room id is a string parsed to int here. A missing room info or a
                // non-numeric id throws, which ends the stream with onError before anything is
                // sent.
                int roomId = Integer.valueOf(ConstantsHolder.getRoomInfo().getRoomId());
                String bindRoomRequest = GsonUtil.toJson(new WssRequestModel(WssCommandType.BIND_ROOM.getCode(), senderId, receiverId, new BindRoomModel(roomId)));
                emitter.onNext(bindRoomRequest);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return wssClient.send(subscriberName,s);
            }
        });
    }

    /**
     * Asks for the unread-message count with MSG_UNREAD_NUM. NoneRequestModel fills the payload
     * slot because this command carries no data. The returned Observable only reports the send
     * result, not the count.
     */
    public static Observable<Boolean> fetchUnreadCount(WssClient wssClient, String subscriberName, String senderId, String receiverId) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                NoneRequestModel noneRequestModel = new NoneRequestModel();
                String fetchUnreadCountRequest = GsonUtil.toJson
                        (new WssRequestModel(WssCommandType.MSG_UNREAD_NUM.getCode(), senderId, receiverId, noneRequestModel));
                emitter.onNext(fetchUnreadCountRequest);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return wssClient.send(subscriberName,s);
            }
        });
    }

    /**
     * Requests the message list with MSG_LIST, passing recordId inside MsgListRequestModel. As
     * with fetchUnreadCount, the list itself is not part of this Observable.
     */
    public static Observable<Boolean> fetchMsgList(WssClient wssClient, String subscriberName, String senderId, String receiverId, int recordId) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String fetchMsgListRequest =GsonUtil.toJson
                        (new WssRequestModel(WssCommandType.MSG_LIST.getCode(), senderId, receiverId, new MsgListRequestModel(recordId)));
                emitter.onNext(fetchMsgListRequest);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return wssClient.send(subscriberName,s);
            }
        });
    }

    /**
     * Deletes a message with DELETE_MSG. Here recordId is a String, unlike the int that
     * fetchMsgList takes.
     */
    public static Observable<Boolean> deleteMsg(WssClient wssClient, String subscriberName, String senderId, String receiverId, String recordId) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String deleteMsgRequest =GsonUtil.toJson(new WssRequestModel(WssCommandType.DELETE_MSG.getCode(), senderId, receiverId, new DeleteMsgModel(recordId)));
                emitter.onNext(deleteMsgRequest);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return wssClient.send(subscriberName,s);
            }
        });
    }

    /**
     * Sends an ORDER command for the chat; BindPayOrderModel carries orderId and the code of
     * orderType.
     */
    public static Observable<Boolean> createOrder(WssClient wssClient, String subscriberName, String senderId, String receiverId, String orderId, OrderTypeEnum orderType) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // orderType must be non-null: getCode() on null throws inside subscribe and
                // surfaces as onError.
                String deleteMsgRequest =GsonUtil.toJson(new WssRequestModel(WssCommandType.ORDER.getCode(), senderId, receiverId, new BindPayOrderModel(orderId,orderType.getCode())));
                emitter.onNext(deleteMsgRequest);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return wssClient.send(subscriberName,s);
            }
        });
    }


    /**
     * Unlike the websocket helpers above, this goes through RxRequestUtil as an HTTP POST. The tag
     * argument is passed to RxRequestUtil.requestWithParams and is not sent as the "tag" parameter.
     */
    public static Observable<HttpModel<PayConsultRoomServerModel>> requestPayConsultRoom(Context context, String tag,
                                                                                        String teacherId, String amount) {
        // The anonymous TypeToken subclass keeps the full generic type
        // HttpModel<PayConsultRoomServerModel>, which a plain class literal loses to erasure, so
        // RxRequestUtil receives the complete response Type.
        Type type = new TypeToken<HttpModel<PayConsultRoomServerModel>>() {
        }.getType();
        String url = ApiUrl.PAY_CONSULT_ROOM;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherId);
        params.put("amount", amount);
        // The value sent as "tag" is fixed by OrderSourceEnum.LJDS_FWDS, not taken from the
        // caller.
        params.put("tag", OrderSourceEnum.LJDS_FWDS.getSource());
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, params);
    }
}

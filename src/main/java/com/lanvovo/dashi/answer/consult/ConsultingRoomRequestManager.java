/*
 * Sends consulting-room commands over an RxWebSocket. Each method wraps a payload in a
 * WssRequestModel together with a command code, room id and user id, and turns it into JSON with
 * GsonUtil when the Observable is subscribed. It then flatMaps that JSON into
 * rxWebSocket.sendMessage under the given rxCookieUid. The returned stream carries only the
 * Booleans that sendMessage emits, so data such as message lists or unread counts cannot arrive
 * through it. Nothing is sent until subscription, and each new subscription sends the command
 * again.
 */
package com.lanvovo.dashi.answer.consult;

import com.lanvovo.dashi.answer.consult.enums.OrderTypeEnum;
import com.lanvovo.dashi.answer.consult.enums.WssCommandTypeEnum;
import com.lanvovo.dashi.answer.consult.model.request.BindPayOrderModel;
import com.lanvovo.dashi.answer.consult.model.request.MsgListRequestModel;
import com.lanvovo.dashi.answer.consult.model.request.NoneRequestModel;
import com.lanvovo.dashi.answer.consult.model.request.WssRequestModel;
import com.lanvovo.dashi.answer.consult.model.request.msg.ImageMsgContent;
import com.lanvovo.dashi.answer.consult.model.request.msg.TextMsgContent;
import com.lanvovo.dashi.websocket.RxWebSocket;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ConsultingRoomRequestManager {
    private ConsultingRoomRequestManager() {
    }

    /**
     * Sends BIND_ROOM with an empty NoneRequestModel payload, so the command, room and user alone
     * make up the request.
     */
    public static Observable<Boolean> bindRoom(final RxWebSocket rxWebSocket, final String rxCookieUid, final String roomId, final String uid) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Serialization runs inside subscribe, so an exception from building the model or
                // from toJson reaches the subscriber through onError instead of being thrown to
                // the caller.
                String result = GsonUtil.toJson(new WssRequestModel<>(WssCommandTypeEnum.BIND_ROOM.getCode(), roomId, uid, new NoneRequestModel()));
                e.onNext(result);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                // The sendMessage Observable becomes the result; flatMap forwards each Boolean it
                // emits and any error it raises.
                return rxWebSocket.sendMessage(rxCookieUid, s);
            }
        });
    }

    /**
     * Text and image messages share the SEND_MSG command; only the content object differs,
     * TextMsgContent here and ImageMsgContent below.
     */
    public static Observable<Boolean> sendTextMessage(final RxWebSocket rxWebSocket, final String rxCookieUid, final String roomId, final String uid, final String msg) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                TextMsgContent content = new TextMsgContent(msg);
                String result = GsonUtil.toJson(new WssRequestModel<TextMsgContent>(WssCommandTypeEnum.SEND_MSG.getCode(), roomId, uid, content));
                e.onNext(result);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return rxWebSocket.sendMessage(rxCookieUid, s);
            }
        });
    }

    public static Observable<Boolean> sendImageMessage(final RxWebSocket rxWebSocket, final String rxCookieUid, final String roomId, final String uid, final String image) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The image string goes into ImageMsgContent as given; this method does no upload
                // or encoding of it.
                ImageMsgContent imageMsgContent = new ImageMsgContent(image);
                String result = GsonUtil.toJson(new WssRequestModel<ImageMsgContent>(WssCommandTypeEnum.SEND_MSG.getCode(), roomId, uid, imageMsgContent));
                e.onNext(result);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return rxWebSocket.sendMessage(rxCookieUid, s);
            }
        });
    }

    /**
     * Asks with MSG_UNREAD_NUM and an empty payload. The returned Boolean reports only on the
     * send, not the count.
     */
    public static Observable<Boolean> getUnreadMsgCount(final RxWebSocket rxWebSocket, final String rxCookieUid, final String roomId, final String uid) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String result = GsonUtil.toJson(new WssRequestModel<>(WssCommandTypeEnum.MSG_UNREAD_NUM.getCode(), roomId, uid, new NoneRequestModel()));
                e.onNext(result);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return rxWebSocket.sendMessage(rxCookieUid, s);
            }
        });
    }

    /**
     * lastMsgId is the only payload field, carried in MsgListRequestModel under the MSG_LIST
     * command.
     */
    public static Observable<Boolean> getMsgList(final RxWebSocket rxWebSocket, final String rxCookieUid, final String roomId, final String uid, final int lastMsgId) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                MsgListRequestModel model = new MsgListRequestModel(lastMsgId);
                String result = GsonUtil.toJson(new WssRequestModel<MsgListRequestModel>(WssCommandTypeEnum.MSG_LIST.getCode(), roomId, uid, model));
                e.onNext(result);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return rxWebSocket.sendMessage(rxCookieUid, s);
            }
        });
    }

    /**
     * Sends the ORDER command with the order id and the order type's code. A null orderType throws
     * a NullPointerException inside subscribe, which arrives as onError rather than at the call.
     */
    public static Observable<Boolean> bindPayOrder(final RxWebSocket rxWebSocket, final String rxCookieUid, final String roomId, final String uid, final String orderId, final OrderTypeEnum orderType) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                BindPayOrderModel model = new BindPayOrderModel(orderId, orderType.getCode());
                String result = GsonUtil.toJson(new WssRequestModel<BindPayOrderModel>(WssCommandTypeEnum.ORDER.getCode(), roomId, uid, model));
                e.onNext(result);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                return rxWebSocket.sendMessage(rxCookieUid, s);
            }
        });
    }

}

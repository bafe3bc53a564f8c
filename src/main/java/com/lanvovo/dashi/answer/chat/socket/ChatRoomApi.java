package com.lanvovo.dashi.answer.chat.socket;

import com.lanvovo.dashi.answer.consult.model.request.MsgListRequestModel;
import com.lanvovo.dashi.answer.consult.model.request.NoneRequestModel;
import com.lanvovo.dashi.answer.consult.model.request.WssRequestModel;
import com.lanvovo.dashi.answer.consult.model.request.msg.ImageMsgContent;
import com.lanvovo.dashi.answer.consult.model.request.msg.TextMsgContent;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.websocket.RxWebSocket;
import com.lanvovo.dashi.websocket.WssClient;
import com.lanvovo.dashi.websocket.model.request.BindRoomModel;
import com.lanvovo.dashi.websocket.type.WssCommandType;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtil;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * The requests a chat page sends into its room over the handler's web socket. Every request is a
 * WssRequestModel (command, room id, the user's uid, body) sent as JSON under the socket's key;
 * each returned Observable builds and sends the frame when subscribed and emits whether the socket
 * took it (false while no socket is open).
 */
public class ChatRoomApi {

    /**
     * Command of a report of one message (the server keeps it with the room's record).
     */
    private static final String CMD_REPORT_MSG = "reportMsg";

    private final ConsultingRoomSocketHandler handler;
    private final RoomSocket socket;
    private String roomId;
    private String teacherId;

    ChatRoomApi(ConsultingRoomSocketHandler handler) {
        this.handler = handler;
        this.socket = new RoomSocket(handler);
    }

    /**
     * The room's ids once its info arrived; later requests carry this room id.
     */
    public void initRoom(String teacherId, String roomId) {
        this.teacherId = teacherId;
        this.roomId = roomId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    /**
     * Joins (binds) the room; needed after every (re)connect, or no room frames arrive.
     */
    public Observable<Boolean> joinRoom(String roomId, String teacherId) {
        this.roomId = roomId;
        this.teacherId = teacherId;
        return Observable.defer(() -> send(WssCommandType.BIND_ROOM.getCode(), new BindRoomModel(Integer.parseInt(roomId))));
    }

    /**
     * Asks for the room's record (its info: the two users and the room state).
     */
    public Observable<Boolean> getRoomRecord() {
        return Observable.defer(() -> send(WssCommandType.ROOM_INFO.getCode(), new NoneRequestModel()));
    }

    /**
     * Asks for the message list's unread count.
     */
    public Observable<Boolean> getUnreadNum() {
        return Observable.defer(() -> send(WssCommandType.MSG_UNREAD_NUM.getCode(), new NoneRequestModel()));
    }

    /**
     * Asks for the page of history before prevId (0: the newest page).
     */
    public Observable<Boolean> loadMore(int prevId) {
        return Observable.defer(() -> send(WssCommandType.MSG_LIST.getCode(), new MsgListRequestModel(prevId)));
    }

    public Observable<Boolean> sendText(String text) {
        return Observable.defer(() -> send(WssCommandType.SEND_MSG.getCode(), new TextMsgContent(text)));
    }

    public Observable<Boolean> sendImage(String imageUrl) {
        return Observable.defer(() -> send(WssCommandType.SEND_MSG.getCode(), new ImageMsgContent(imageUrl)));
    }

    /**
     * Sends the messages one after the other; fails (for a retry) when the socket refused one.
     */
    public Observable<Boolean> sendAutoMessages(ArrayList<AutoSendMsgModel> list) {
        return Observable.fromIterable(list)
                .concatMap(model -> sendText(model.getMsg()))
                .map(sent -> {
                    if (!sent) {
                        throw new IllegalStateException("auto message not sent");
                    }
                    return true;
                });
    }

    /**
     * Reports one message of the room; the result of the send is not waited for.
     */
    public void reportMsg(String msg) {
        TextMsgContent content = new TextMsgContent(msg);
        send(CMD_REPORT_MSG, content).subscribe(sent -> {
        }, throwable -> {
        });
    }

    public RoomSocket getSocket() {
        return socket;
    }

    private <T> Observable<Boolean> send(String command, T body) {
        RxWebSocket webSocket = handler.getViewModel().getWebSocket();
        if (webSocket == null) {
            return Observable.just(false);
        }
        String json = GsonUtil.toJson(new WssRequestModel<>(command, roomId, LoginPrefs.getUid(), body));
        return new WssClient(webSocket).send(handler.getRoomId(), json);
    }

    /**
     * The room's socket as the page sees it: leaving the room closes it.
     */
    public static class RoomSocket {
        private final ConsultingRoomSocketHandler handler;

        RoomSocket(ConsultingRoomSocketHandler handler) {
            this.handler = handler;
        }

        /**
         * Closes the socket subscribed under that key (the handler's key); other keys are left.
         */
        public void unsubscribe(String key) {
            RxWebSocket webSocket = handler.getViewModel().getWebSocket();
            if (webSocket != null && key != null && key.equals(handler.getRoomId())) {
                webSocket.disconnect();
            }
        }
    }
}

package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lanvovo.dashi.answer.AnswerEvents;
import com.lanvovo.dashi.answer.AnswerUtils;
import com.lanvovo.dashi.answer.chat.socket.ConsultingRoomSocketHandler;
import com.lanvovo.dashi.answer.consult.model.response.RoomInfoModel;
import com.lanvovo.dashi.answer.consult.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.answer.consult.model.response.UnreadNumModel;
import com.lanvovo.dashi.answer.consult.model.response.WssResponseModel;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.service.answer.enums.AudioSourceTypeEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.websocket.model.response.DelayTimeMsgModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.SendMsghighServiceInfoModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

import java.util.ArrayList;

/**
 * The chat part of the user's free chat page: it shows the room's messages and input (a user-side
 * chat page) for the room and teacher its arguments name, and tells its listener the room's
 * connection, room info, unread count, the other side's presence and the free time left.
 */
public class UserChatFragment extends BaseLingJiFragment {

    public static final String EXTRA_ROOM_ID = "extra_room_id";
    public static final String EXTRA_FROM_UID = "extra_from_uid";
    public static final String EXTRA_AUTO_SEND_MSG_LIST = "extra_consult_room_auto_send_msg_list";

    private FreeChatPage page;
    private ChatListener chatListener;
    private String roomId;
    private String teacherId;
    private boolean userHaveSendMsg;
    private boolean putOrder;

    public static UserChatFragment newInstance(Bundle args) {
        UserChatFragment fragment = new UserChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        ArrayList<AutoSendMsgModel> autoSend = null;
        if (args != null) {
            roomId = args.getString(EXTRA_ROOM_ID);
            teacherId = args.getString(EXTRA_FROM_UID);
            autoSend = (ArrayList<AutoSendMsgModel>) args.getSerializable(EXTRA_AUTO_SEND_MSG_LIST);
        }
        page = new FreeChatPage(autoSend);
    }

    @Override
    public int getLayoutId() {
        return page.getLayoutId();
    }

    @Override
    public void onBindView(View view) {
        page.onCreate(getActivity(), roomId, teacherId);
        page.onViewCreated(view);
        if (chatListener != null) {
            chatListener.onConnecting();
        }
        page.startConnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        page.onResume();
    }

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    public ChatBottomView getChatBottomView() {
        return page.getChatBottomView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        page.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Leaves the room and lets the page go (the host page is closing).
     */
    public void release() {
        page.unsubscribeRoom();
        page.onDestroy();
    }

    public void setUserHaveSendMsg(boolean userHaveSendMsg) {
        this.userHaveSendMsg = userHaveSendMsg;
    }

    public void setPutOrder(boolean putOrder) {
        this.putOrder = putOrder;
    }

    /**
     * Whether the user has already rated this room (the room the user last rated is this one).
     */
    public boolean isEvaluated() {
        RoomUserModel self = page.getSelfUser();
        return self != null && roomId != null && roomId.equals(self.getEvaluateRoomId());
    }

    /**
     * The user tapped the call entry: the call is recorded for the room's teacher.
     */
    public void onCallClick() {
        RoomUserModel teacher = page.getTeacherUser();
        if (teacher != null) {
            AnswerEvents.onCall(getActivity(), teacher.getId());
        }
    }

    /**
     * The user-side chat page of a free chat room; every room event it gets is also told to the
     * fragment's listener.
     */
    private class FreeChatPage extends BaseChatPage {

        FreeChatPage(ArrayList<AutoSendMsgModel> autoSendMsgList) {
            super(false, false, autoSendMsgList);
        }

        @Override
        public RoomUserModel getToUser() {
            RoomInfoModel roomInfo = getRoomInfo();
            return roomInfo == null ? null : roomInfo.getToUser();
        }

        @Override
        public String getRoomKey() {
            return AnswerUtils.buildRoomKey(getTeacherId(), getUserId());
        }

        @Override
        protected AudioSourceTypeEnum getChatType() {
            return AudioSourceTypeEnum.FREE_CHAT_ROOM;
        }

        @Override
        public void onDisconnect() {
            super.onDisconnect();
            if (chatListener != null) {
                chatListener.onConnecting();
            }
        }

        @Override
        public void onConnect() {
            super.onConnect();
            if (chatListener != null) {
                chatListener.onConnected();
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            super.onFailure(throwable);
            if (chatListener != null) {
                chatListener.onConnectFail();
            }
        }

        @Override
        public void onRoomInfo(WssResponseModel<RoomInfoModel> model) {
            super.onRoomInfo(model);
            if (chatListener != null && model != null && model.getData() != null) {
                chatListener.onRoomInfoLoaded(getSocketHandler(), model, getTeacherUser(),
                        model.getData().getFromUser(), getToUser());
            }
        }

        @Override
        public void onUnreadNum(WssResponseModel<UnreadNumModel> model) {
            super.onUnreadNum(model);
            if (chatListener != null && model != null) {
                chatListener.onUnread(model.getData());
            }
        }

        @Override
        public void onToUserOnline(WssResponseModel<ToUserOnlineModel> model) {
            super.onToUserOnline(model);
            if (chatListener != null && model != null) {
                chatListener.onUserOnline(model.getData());
            }
        }

        @Override
        public void onDelayTime(WssResponseModel<DelayTimeMsgModel> model) {
            super.onDelayTime(model);
            if (chatListener != null && model != null && model.getData() != null) {
                chatListener.onTimeChanged(model.getData().getOverTime());
            }
        }
    }

    /**
     * Told what happens in the room, on the main thread.
     */
    public interface ChatListener {

        /**
         * The free time left changed (seconds).
         */
        void onTimeChanged(long time);

        void onRoomInfoLoaded(ConsultingRoomSocketHandler msgHandler, WssResponseModel<RoomInfoModel> model,
                              RoomUserModel teacher, RoomUserModel fromUser, RoomUserModel toUser);

        void onConnecting();

        void onConnected();

        void onConnectFail();

        /**
         * How far a sent file has uploaded (percent).
         */
        void onProgress(int progress);

        void onUnread(UnreadNumModel unreadNumModel);

        /**
         * The user's high services in the room.
         */
        void onServiceInfo(SendMsghighServiceInfoModel info);

        void onUserOnline(ToUserOnlineModel model);
    }
}

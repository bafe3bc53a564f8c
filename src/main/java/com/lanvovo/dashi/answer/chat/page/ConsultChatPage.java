/*
 * Runs a timed consultation room. Room info sets the window title and, when time is already up,
 * blocks input and adds a closing item at the top of the list. Both room info and delay-time
 * messages start a countdown from the server's over time. When the countdown ends, its callback
 * disables input and the listener set in onViewCreated finishes the room, so onViewCreated must
 * run before the room can close itself. Photo sending is off.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.view.View;

import com.lanvovo.dashi.answer.AnswerUtils;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.ConsultTimeTipModel;
import com.lanvovo.dashi.answer.consult.model.FinishConsultModel;
import com.lanvovo.dashi.websocket.model.response.DelayTimeMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.answer.consult.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.answer.consult.model.response.WssResponseModel;
import com.lanvovo.dashi.answer.chat.page.ChatPageCallback;

public class ConsultChatPage extends BaseChatPage implements ConsultingRoomCountDown.OnRoomOverListener {

    private ConsultingRoomCountDown countDown = new ConsultingRoomCountDown();
    private boolean fromTeacher;

    /**
     * The base class gets a fixed first argument of true and no auto-send list. fromTeacherList
     * only chooses which closing item appears when time is already up.
     */
    public ConsultChatPage(boolean fromTeacherList, boolean autoSendMsg) {
        super(true, autoSendMsg, null);
        fromTeacher = fromTeacherList;
    }

    @Override
    public void onDelayTime(WssResponseModel<DelayTimeMsgModel> webSignJson) {
        super.onDelayTime(webSignJson);
        // A delay message carries a new over time, so the same countdown is started again with
        // that value.
        countDown.start(getActivity(), getSelfUser(), getTeacherUser(), webSignJson.getData().getOverTime());
    }

    @Override
    public void onRoomInfo(WssResponseModel<RoomInfoModel> webSignJson) {
        super.onRoomInfo(webSignJson);
        String prefix = getString(R.string.answer_ask_question_server);
        String roomTitle = prefix + "•" + webSignJson.getData().getServiceName();
        if (getActivity() != null) {
            getActivity().setTitle(roomTitle);
        }
        // An over time of zero or less means the room had no time left when it opened. For
        // example, 0 disables input at once and shows the closing item.
        boolean timeUpOnCreate = webSignJson.getData().getOverTime() <= 0;
        if (timeUpOnCreate) {
            getChatBottomView().setInputEnabled(false, R.string.answer_ask_room_input_disable_tip);
            if (fromTeacher) {
                addItemToTop(new ConsultTimeTipModel(true));
            } else {
                FinishConsultModel finishConsultModel = new FinishConsultModel(getToUser(), null, false,
                        webSignJson.getData().getServerInfoModel());
                finishConsultModel.setRoomId(getRoomId());
                addItemToTop(finishConsultModel);
            }
        }
        // The countdown is started even when time is already up. The callback set just below
        // disables input when the countdown reports the room over.
        countDown.start(getActivity(), getSelfUser(), getTeacherUser(), webSignJson.getData().getOverTime());
        countDown.setCallback(new ChatPageCallback() {
            @Override
            public void onRoomOver() {
                getChatBottomView().setInputEnabled(false, R.string.answer_ask_room_input_disable_tip);
            }
        });
    }

    @Override
    public String getRoomKey() {
        return AnswerUtils.buildConsultRoomKey(getTeacherId(), getUserId());
    }

    @Override
    public RoomUserModel getToUser() {
        return getRoomInfo().getToUser();
    }

    @Override
    public void onRoomOver() {
        finishRoom();
    }

    @Override
    public void onToUserOnline(WssResponseModel<ToUserOnlineModel> webSignJson) {
        super.onToUserOnline(webSignJson);
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_chat_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        countDown.bindView(view);
        countDown.setOnRoomOverListener(this);
    }

    @Override
    public boolean isPhotoEnabled() {
        return false;
    }

    /**
     * These three overrides are empty and do not call the base versions.
     */
    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }


}

/*
 * Chat page for the direct teacher room. It builds its room key from the teacher and user ids and
 * keeps photo sending on. On room info it tells the bottom bar when the room is closed, and it
 * blocks input for a non-teacher user whose teacher is not enabled.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.AnswerUtils;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.answer.consult.model.response.WssResponseModel;

import java.util.ArrayList;

public class TeacherChatPage extends BaseChatPage {

    public TeacherChatPage(boolean fromFastLife, boolean connectWss, ArrayList<AutoSendMsgModel> autoSendMsgList) {
        super(fromFastLife, connectWss, autoSendMsgList);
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
    public void onRoomInfo(WssResponseModel<RoomInfoModel> webSignJson) {
        super.onRoomInfo(webSignJson);
        // A closed room passes status 2 and the room's open seconds to the bottom bar.
        if (webSignJson.getData().isClose()) {
            getChatBottomView().onRoomStatusChanged(2, webSignJson.getData().getRoomOpenSeconds());
        }

        // Both users are null-checked first, because getToUser returns null while no room info is
        // stored.
        if (getSelfUser() != null
                && getToUser() != null
                && !getSelfUser().isTeacher()
                && !getToUser().isTeacherEnable()) {
            getChatBottomView().setInputEnabled(false, R.string.answer_ask_room_input_teacher_freeze_tip);
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
    }

    @Override
    public boolean isPhotoEnabled() {
        return true;
    }

    @Override
    public String getRoomKey() {
        return AnswerUtils.buildRoomKey(getTeacherId(), getUserId());
    }

    @Override
    public RoomUserModel getToUser() {
        // Returns the first entry of the room's to-user list. Once room info is set, that list
        // must hold at least one user.
        RoomInfoModel roomInfo = getRoomInfo();
        if (roomInfo == null) {
            return null;
        } else {
            return roomInfo.getToUsers().get(0);
        }
    }

    @Override
    public void addFragment(FragmentActivity activity, String sourceFragmentTag, String targetFragmentTag) {
        super.addFragment(activity, sourceFragmentTag, targetFragmentTag);
    }
}

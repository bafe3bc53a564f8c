package com.lanvovo.dashi.answer.chat.page;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.answer.databinding.AnswerChatFreeUserFragmentBinding;
import com.lanvovo.dashi.answer.widget.ChatUnreadView;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;

/**
 * The free chat page's top bar state: the connection state in the title until the room's teacher
 * is known (then the teacher's name), the unread count, and the user tip bar, which is hidden while
 * the user has a service in the room.
 */
public class ChatStatusHelper {

    private TextView titleView;
    private ChatUnreadView unreadView;
    private View tipView;
    private RoomUserModel teacher;

    public void init(Activity activity, AnswerChatFreeUserFragmentBinding binding) {
        this.titleView = binding.teacherInfo.teaTitle;
        this.unreadView = binding.teacherInfo.unread;
        this.tipView = binding.teacherInfo.llOldUserContainer;
    }

    /**
     * The room is known: the title shows the teacher, and the tip bar shows unless the user has a
     * service.
     */
    public void setRoomInfo(RoomUserModel teacher, RoomUserModel toUser, boolean hasService) {
        this.teacher = teacher;
        if (titleView != null && teacher != null) {
            titleView.setText(teacher.getNickname());
        }
        setTipVisible(!hasService);
    }

    /**
     * The connection state; it is shown in the title only while no teacher is known.
     */
    public void showState(String state) {
        if (titleView == null) {
            return;
        }
        if (teacher == null || TextUtils.isEmpty(teacher.getNickname())) {
            titleView.setText(state);
        }
    }

    public void showUnread(int count) {
        if (unreadView != null) {
            unreadView.setUnread(count);
        }
    }

    public void setTipVisible(boolean visible) {
        if (tipView != null) {
            tipView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

package com.lanvovo.dashi.live.room.ui.component.contract;

import android.content.Context;

import io.reactivex.Observable;

/**
 * 工具箱里各个工具要做的事（宿主提供，见 RoomController 的 getChatActions 等）
 */
public interface ToolActions {

    interface ChatActions {
        void openChatPanel();

        void showNewcomerList();
    }

    interface RoomToolActions {
        void openUserConnect();

        void openMicPermission();

        void openRecharge();
    }

    interface LiveActions {
        void openSeatList();

        void openAssistant();

        /**
         * Sends pictures to the room: taken with the camera (true) or picked from the album.
         */
        void setPhotoMode(boolean takePhoto);

        void inviteTeacher();

        void openUserInvite(String uid);
    }

    interface AnchorActions {
        void setBeautifyActive(boolean active);

        boolean isBeautifyActive();

        void showTeacherInvite(Context context, String teacherUid, String liveId, Runnable onInvited);
    }

    interface SeatActions {
        /**
         * Whether the seat-up entry may open (off while the first seat is locked).
         */
        void setSeatUpEnabled(boolean enabled);

        void showEntry();

        /**
         * Looks the user up and shows the user's card; emits whether it was shown.
         */
        Observable<Boolean> queryUserStatus(String uid, boolean fromSeat);
    }

    DeviceStateHolder getDeviceState();

    SeatActions getSeatActions();

    ChatActions getChatActions();

    RoomToolActions getRoomActions();

    LiveActions getLiveActions();

    AnchorActions getAnchorActions();
}

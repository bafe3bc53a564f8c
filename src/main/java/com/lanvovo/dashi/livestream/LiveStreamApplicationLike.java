package com.lanvovo.dashi.livestream;

import android.text.TextUtils;

import com.lanvovo.dashi.livestream.business.LiveStreamStatus;

import io.reactivex.Observable;

/**
 * 直播流模块的入口：给出直播服务（房间管理、IM 群管理）
 */
public final class LiveStreamApplicationLike {

    private static final LiveStreamService LIVE_SERVICE = new LiveStreamService();

    private LiveStreamApplicationLike() {
    }

    public static LiveStreamService getLiveService() {
        return LIVE_SERVICE;
    }

    public static final class LiveStreamService {

        private final LivingRoomManager roomManager = new LivingRoomManager();
        private final GroupManager groupManager = new GroupManager();

        public LivingRoomManager getRoomManager() {
            return roomManager;
        }

        public GroupManager getGroupManager() {
            return groupManager;
        }
    }

    public static final class LivingRoomManager {

        /**
         * Abandons the audio room of the live engine and marks the stream stopped.
         */
        public void leaveLivingRoom() {
            LiveEngine.getInstance().getRoom().abandon();
            LiveStreamStatus.getInstance().setStatus(LiveStreamStatus.STATUS_STOPPED);
        }
    }

    public static final class GroupManager {

        /**
         * Emits whether the room's IM group can be used; a room without a group id has none.
         */
        public Observable<Boolean> checkStatus(String imGroupId) {
            return Observable.just(!TextUtils.isEmpty(imGroupId));
        }
    }
}

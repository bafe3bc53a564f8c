package com.lanvovo.dashi.live.room.ui.component.contract;

import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

/**
 * 房间的管理：申请连麦的标记、刷新麦序、房管身份、老师主页、打点、主播的麦克风
 */
public interface RoomManager {

    interface TeacherNavigator {
        void openTeacherInfo(String uid);
    }

    interface StatisticsManager {
        void onEvent(StatisticsourceModel model);
    }

    TeacherNavigator getTeacherNavigator();

    StatisticsManager getStatisticsManager();

    RoomHostInfo getRoomHostInfo();

    void setApplyClicked();

    boolean isApplyClicked();

    void refreshQueue();

    boolean isAdmin(String uid);

    /**
     * Asks the server again whether uid manages this room (the current user's role is refreshed).
     */
    void checkManager(String uid);
}

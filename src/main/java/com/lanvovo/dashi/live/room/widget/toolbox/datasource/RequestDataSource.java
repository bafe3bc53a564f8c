package com.lanvovo.dashi.live.room.widget.toolbox.datasource;

import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.widget.toolbox.TeacherToolBoxDataSource;

/**
 * The teacher's tool box, for the room whose requests the tools send.
 */
public class RequestDataSource extends TeacherToolBoxDataSource {

    private final LiveRoomViewModel request;

    public RequestDataSource(LiveRoomViewModel request) {
        this.request = request;
    }

    public LiveRoomViewModel getRequest() {
        return request;
    }
}

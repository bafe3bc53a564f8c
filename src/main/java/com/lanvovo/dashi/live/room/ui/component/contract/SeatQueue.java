package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;
import com.lanvovo.dashi.live.room.model.RoomSeatModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import io.reactivex.Observable;
import java.util.List;

/**
 * 麦序队列（SeatQueueComponent 实现）
 */
public interface SeatQueue extends ISeatQueue {

    void clear();

    boolean isQueueEmpty();

    RoomSeatModel peekFirst();

    void pollFirst();

    int getQueueSize();

    void replaceSeats(List<RoomSeatModel> models);

    void removeSeat(RoomSeatModel item);

    void addSeat(RoomSeatModel item);

    void moveSeat(int fromPosition, int toPosition);

    Observable<HttpModel<IMSeatListModel>> requestSeatList(IMRoomInfoModel model);

    void onSeatsUpdated(List<RoomSeatModel> models);

    boolean isFirstMicPlaying();

    void setFirstMicStatus(SeatUpMicStatusEnum micStatus);

    boolean hasSeatedUpFirst();

    boolean isFirstInQueue(String uid);

    boolean isInQueue(String uid);

    boolean isSeatedUpFirst(String uid);

    boolean isSecondInQueue(String uid);

    boolean isQueueHead(String uid);

    @Override
    default boolean isFirstSeatUser(String uid) {
        return isSeatedUpFirst(uid);
    }

    @Override
    default void setMicStatus(SeatUpMicStatusEnum status) {
        setFirstMicStatus(status);
    }
}

package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 连麦队列的查询：某人是不是房管，是否在排麦
 */
public interface IMicQueue {

    boolean isAdmin(String uid);

    boolean isInQueue(String uid);
}

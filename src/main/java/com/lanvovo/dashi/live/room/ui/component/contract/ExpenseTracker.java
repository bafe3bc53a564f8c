package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 消费引导打点：新人老师邀请上座、上座用户操作
 */
public interface ExpenseTracker {

    void trackNewcomerTeacherInviteShow(String uid, String question, String source, String extra);

    void trackSeatUpUserAction(String applyId, String issue, String source, String extra);
}

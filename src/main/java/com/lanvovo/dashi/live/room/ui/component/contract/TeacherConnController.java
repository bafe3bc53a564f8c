package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnInvitationModel;
import com.lanvovo.dashi.livestream.model.PKRankInfoModel;

/**
 * 老师连线 / PK（PKComponent 实现）：宿主的叫法以 default 方法对到组件自己的方法上
 */
public interface TeacherConnController {

    void showInvitation(IMLiveTeacherConnInvitationModel model);

    void showRefuseTip();

    void onRankUpdated(PKRankInfoModel model);

    /**
     * 对方同意 PK：开始 PK，到 endTime 结束
     */
    void onPkStart(int result, String type, long endTime);

    default void onInvitation(IMLiveTeacherConnInvitationModel model) {
        showInvitation(model);
    }

    default void onRefuse() {
        showRefuseTip();
    }

    default void onPkRank(PKRankInfoModel model) {
        onRankUpdated(model);
    }
}

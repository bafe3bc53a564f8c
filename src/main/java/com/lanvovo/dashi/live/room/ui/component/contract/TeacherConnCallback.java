package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnEndModel;
import com.lanvovo.dashi.livestream.model.IMLiveTeacherConnInvitationModel;
import com.lanvovo.dashi.livestream.model.PKRankInfoModel;
import com.lanvovo.dashi.livestream.model.TeacherConnInfoModel;

/**
 * 老师连线 / PK 回调（PKComponent 实现）
 */
public interface TeacherConnCallback extends TeacherConnController {

    void showRefuseTip();

    void onConnInfoUpdated(TeacherConnInfoModel connInfoModel, String connType);

    void onConnEnded(IMLiveTeacherConnEndModel model);

    void onRankUpdated(PKRankInfoModel pkRankInfoModel);

    void startPk(TeacherConnInfoModel connInfoModel, String connType, long pkEndTime);

    void showCuvAnim();

    void hideCuvAnim();

    void onPkCancelled();

    void showInvitation(IMLiveTeacherConnInvitationModel model);
}

package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.livestream.model.*;
import io.reactivex.Observable;

/**
 * 房间回调：IM 群检查、支付完成
 */
public interface CallbackHolder {

    Observable<IMResultModel> checkImGroup(IMSendUserModel user, String imGroupId);

    void onPayFinished(String orderId, IMServerCardModel card);
}

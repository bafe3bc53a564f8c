package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.upseat.ApplySeatModel;

/**
 * 申请上座
 */
public interface SeatComponent {

    void applySeat(ApplySeatModel model);

    void applyFreeSeat(String applyId);
}

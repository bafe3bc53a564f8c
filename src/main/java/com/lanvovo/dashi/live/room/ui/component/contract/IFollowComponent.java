package com.lanvovo.dashi.live.room.ui.component.contract;

import io.reactivex.Observable;

/**
 * 关注
 */
public interface IFollowComponent {

    Observable<Boolean> followHost();
}

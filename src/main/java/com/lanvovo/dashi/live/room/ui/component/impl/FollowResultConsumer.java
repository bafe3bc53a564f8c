/*
 * Handles the Boolean result of a follow request. On true it shows a success toast, then reads the
 * top bar's current follow state and passes it to the listener.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.follow.listener.OnFollowStateListener;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import io.reactivex.functions.Consumer;

class FollowResultConsumer implements Consumer<Boolean> {

    final TopBarComponent topBar;
    final OnFollowStateListener callback;

    FollowResultConsumer(TopBarComponent topBar, OnFollowStateListener callback) {
        this.topBar = topBar;
        this.callback = callback;
    }

    @Override
    public void accept(Boolean isFollowed) throws Exception {
        if (isFollowed) {
            ToastUtil.show(topBar.getContext(), R.string.live_room_follow_success2);
            // The state sent to the listener comes from the top bar, not from the request result;
            // a null state skips the callback.
            isFollowed = topBar.getFollowState();
            if (isFollowed != null) {
                callback.onFollowStateChanged(isFollowed);
            }
        }
    }
}

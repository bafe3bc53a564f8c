package com.lanvovo.dashi.live.room.util;

import android.app.Activity;

import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;

import java.util.Collections;

import io.reactivex.Observable;

/**
 * Follows a room's host: emits true once the follow request succeeded, after marking the host as
 * followed in the room's info; false when it failed or there is no one to follow.
 */
public class FollowModel {

    private static final String TAG = FollowModel.class.getName();

    public Observable<Boolean> followHost(Activity activity, IMRoomInfoModel roomInfo) {
        final IMSendUserModel host = roomInfo == null ? null : roomInfo.getHostInfo();
        MineService mineService = (MineService) Router.getService("/mines/main");
        if (host == null || mineService == null) {
            return Observable.just(false);
        }
        return mineService.followUser(activity, TAG, Collections.singletonList(host.getUid()))
                .map(httpModel -> {
                    if (httpModel == null || !httpModel.success()) {
                        return false;
                    }
                    host.setFollow(true);
                    return true;
                });
    }
}

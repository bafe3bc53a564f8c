/*
 * Toggles following of a room's host through a MineService obtained from ARouter, and forwards
 * reward-source selection to a RewardCallback. requestFollow captures the host's uid and follow
 * state before sending the request. On a successful response it flips that state on the passed
 * room model and broadcasts the change. A missing service or a failed response yields false.
 */
package com.lanvovo.dashi.live.room.helper;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.reward.RewardCallback;
import com.lanvovo.dashi.service.login.LoginUserHelper;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Collections;

/**
 * Desc: 关注处理辅助类
 */
public class RoomFollowHelper {

    private final static String ROOM_CLASS_NAME = "com.lanvovo.dashi.live.room.Wwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww";
    /**
     * Resolved once per instance when the helper is constructed; it can be null, which
     * requestFollow checks before using it.
     */
    private MineService mineService = (MineService) ARouter.getInstance().build("/mines/main").navigation();

    /**
     * 关注主播
     *
     * @param ctx      上下文
     * @param roomInfo 房间信息
     * @return 关注结果
     */
    public Observable<Boolean> requestFollow(Context ctx, final IMRoomInfoModel roomInfo) {
        if (mineService != null) {
            // 主播ID
            final String roomUid = roomInfo.getHostInfo().getUid();
            // 关注前状态
            final boolean followed = roomInfo.getHostInfo().isFollow();
            return mineService.requestFollowInObservable(ctx, ROOM_CLASS_NAME, Collections.singletonList(roomUid))
                    .map(new Function<HttpModel, Boolean>() {
                        @Override
                        public Boolean apply(HttpModel httpModel) throws Exception {
                            // A null or unsuccessful response maps to false and leaves the room
                            // model untouched.
                            if (httpModel != null && httpModel.success()) {
                                // 关注成功
                                // 更新房间信息
                                roomInfo.getHostInfo().setFollow(!followed);
                                // 通知关注变化
                                LoginUserHelper.notifyFollowChanged(UserFollowSourceEnum.LIVE_OVER, roomUid);
                                return true;
                            }
                            return false;
                        }
                    });
        }
        // With no service, no request is sent and the caller gets a single false.
        return Observable.just(false);
    }


    /**
     * 选取打赏来源
     *
     * @param updater           打赏来源选择监听
     * @param statisticsSource  统计来源
     * @param roomInfo          房间信息
     */
    public void selectRewardSource(
        RewardCallback updater,
        StatisticsourceModel statisticsSource,
        final IMRoomInfoModel roomInfo) {
        // The public overload always passes a null reward source.
        selectRewardSource(updater, statisticsSource, null, roomInfo);
    }

    /**
     * 选取打赏来源
     *
     * @param updater           打赏来源选择监听
     * @param statisticsSource  统计来源
     * @param rewardSource      打赏来源
     * @param roomInfo          房间信息
     */
    private void selectRewardSource(
        RewardCallback updater,
        StatisticsourceModel statisticsSource,
        String rewardSource,
        final IMRoomInfoModel roomInfo) {
        // 主播信息
        String uid = roomInfo.getHostInfo().getUid();
        // roomInfo and its host info must be non-null here; the host uid is the only data taken
        // from the room.
        updater.onRewardSourceSelected(statisticsSource, uid, rewardSource);
    }

}

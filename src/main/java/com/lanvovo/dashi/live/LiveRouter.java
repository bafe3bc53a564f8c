package com.lanvovo.dashi.live;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.lanvovo.dashi.live.room.bazi.enums.AnalyzeTypeEnum;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;

/**
 * 直播间里去往其他页面：直播结束页、服务推荐页、八字排盘
 */
public final class LiveRouter {

    private LiveRouter() {
    }

    /**
     * The live-over page, with the room, the over message and whether the host is followed.
     */
    public static void openLiveOver(IMRoomInfoModel roomInfo, IMOverLiveModel overLiveModel, Boolean followHost,
                                    NavigationCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_room_info", roomInfo);
        bundle.putSerializable("extra_over_live_info", overLiveModel);
        bundle.putBoolean("extra_follow_host", followHost != null && followHost);
        Router.navigate("/live/over", bundle, callback);
    }

    /**
     * The room's server recommendations; the chosen card comes back to requestCode.
     */
    public static void openRoomServer(Activity activity, String roomId, String hostUid, String serverId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_room_id", roomId);
        bundle.putString("extra_id", hostUid);
        bundle.putString("extra_server_id", serverId);
        RouterUtils.navigateForResult(activity, "/live/room_server", requestCode, bundle);
    }

    public static void openLiveBazi(Activity activity, int gender, long birthday, AnalyzeTypeEnum analyzeType) {
        LiveNavigator.openLiveBazi(activity, gender, birthday, analyzeType);
    }

    public static void openLiveBaziForResult(Activity activity, int gender, long birthday, AnalyzeTypeEnum analyzeType,
                                             int requestCode) {
        LiveNavigator.openLiveBaziResult(activity, gender, birthday, analyzeType, requestCode);
    }
}

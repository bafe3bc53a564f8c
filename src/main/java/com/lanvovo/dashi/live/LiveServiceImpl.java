package com.lanvovo.dashi.live;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;

/**
 * 直播服务实现类
 *
 */
@Route(path = "/lives/main")
public class LiveServiceImpl implements LiveService {

    @Override
    public void init(Context context) {
    }

    /**
     * Both service entry points only go through the login check before the live SDK starts.
     * Neither asks for the audio permission.
     */
    @Override
    public void pareToLive(FragmentActivity activity, LiveInfoModel liveInfoModel) {
        LiveNavigator.enterLiveAfterLogin(liveInfoModel);
    }

    @Override
    public void routerLiveRoom(LiveInfoModel liveInfoModel) {
        LiveNavigator.enterLiveAfterLogin(liveInfoModel);
    }
}

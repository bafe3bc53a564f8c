package com.lanvovo.dashi.me;

import android.os.Bundle;
import android.text.TextUtils;

import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.router.Router;

/**
 * Pages the mine tab opens.
 */
public class MeRoutes {

    /**
     * The member centre and the points mall are web pages whose addresses come with the online
     * config; without an address nothing opens.
     */
    public static void openMemberCenter() {
        openConfigUrl("member_center_url");
    }

    public static void openPointsMall() {
        openConfigUrl("points_mall_url");
    }

    /**
     * The follow list of the user when isFollow is true, else the fans list.
     */
    public static void openFollowPage(boolean isFollow, String nickname, String uid) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_like", isFollow);
        bundle.putString("extra_name", nickname);
        bundle.putString("extra_id", uid);
        bundle.putBoolean("key_only_teacher", false);
        Router.navigate("/mine/like", bundle);
    }

    private static void openConfigUrl(String key) {
        String url = AppConfig.getInstance().getString(key, "");
        HomeService homeService = (HomeService) Router.getService("/homes/main");
        if (!TextUtils.isEmpty(url) && homeService != null) {
            homeService.routerUrl(url);
        }
    }
}

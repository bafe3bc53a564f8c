package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.router.Router;

/**
 * 打开协议页面
 */
public class ProtocolHelper {

    /**
     * 服务套餐协议(服务协议页面); 没有地址或首页服务时不打开
     */
    public static void openSetmealProtocol(Activity activity, LifecycleOwner lifecycleOwner) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String url = AppConfig.getInstance().getServiceAgreementUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HomeService homeService = (HomeService) Router.getService("/homes/main");
        if (homeService != null) {
            homeService.routerUrl(url);
        }
    }
}

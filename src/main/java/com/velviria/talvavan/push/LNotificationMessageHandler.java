/*
 * Handles taps on Umeng notifications that carry a custom action. After the default handling it
 * reads "action" and "actioncontent" from the extras and stops if the action is empty. Otherwise
 * it records a click event and forwards both values to the HomeService found on "/homes/main".
 */
package com.velviria.talvavan.push;

import android.content.Context;
import android.text.TextUtils;

import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import oms.mmc.app.core.BaseUIHelper;

public class LNotificationMessageHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {
        super.dealWithCustomAction(context, uMessage);

        Map<String, String> preMessageMap = uMessage.extra;
        String action = preMessageMap.get("action");
        String actionContent = preMessageMap.get("actioncontent");
        // Returning here, before the event call, means only clicks with an action are counted.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // 统计点击数量
        (new BaseUIHelper()).onEvent("V100_push_click");

        HomeService homeService = (HomeService) Router.navigate("/homes/main");
        // A missing service ends handling quietly; the click was already counted.
        if (homeService != null) {
            homeService.handleAction(action, actionContent);
        }
    }
}

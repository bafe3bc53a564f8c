/*
 * Handles Umeng pass-through messages after the default handling runs. It reads the "action" and
 * "actioncontent" extras and drops the message when the action is empty. Otherwise it looks up
 * HomeService on the "/homes/main" route and hands it both strings.
 */
package com.velviria.talvavan.push;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class LCustomMessageHandler extends UmengMessageHandler {

    /**
     * 透传消息处理
     */
    @Override
    public void dealWithCustomMessage(final Context context, final UMessage uMessage) {
        super.dealWithCustomMessage(context, uMessage);

        Map<String, String> preMessageMap = uMessage.extra;
        String action = preMessageMap.get("action");
        String actionContent = preMessageMap.get("actioncontent");
        // Only the action is required; actionContent may be empty or null and is still forwarded.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        HomeService homeService = (HomeService) Router.navigate("/homes/main");
        // If the route yields no service, the message is dropped without error.
        if (homeService != null) {
            homeService.handleAction(action, actionContent);
        }
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        int builder_id = msg.builder_id;
        // Notification building is left to the default Umeng implementation.
        return super.getNotification(context, msg);
    }
}

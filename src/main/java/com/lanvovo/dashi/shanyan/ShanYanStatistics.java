/*
 * Provides static helpers that send one-key login tracking events through EventTracker, one event
 * name per helper. The helpers depend only on their arguments and AppConfig, and they keep no
 * state between calls.
 */
package com.lanvovo.dashi.shanyan;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;

import java.util.HashMap;

/**
 * 类描述：统计数据
 */
public class ShanYanStatistics {

    /**
     * 打点：其他方式登录的
     */

    public static void reportOtherWayLogin(Context context) {
        EventTracker.onEvent("V130_login_onekey_other_way", "V130_login_onekey_other_way");
    }

    /**
     * 打点：一键登录结果
     * <p>
     * msg 不为空时附带错误码与错误信息
     */
    public static void reportOneKeyStatus(Context context, int code, int msg_code,  String msg) {
        // Any exception thrown while building or sending the event is caught and printed, so a
        // tracking failure does not reach the login flow that called it.
        try {
            // An empty or null msg counts as success, so only onkey_code is sent; for example,
            // code 5 with an empty msg sends just onkey_code "5".
            boolean isLogin = TextUtils.isEmpty(msg);
            HashMap<String, String> map = EventTracker.newParams();
            map.put("onkey_code", String.valueOf(code));
            if (!isLogin) {
                map.put("mmc_code", String.valueOf(msg_code));
                map.put("mmc_msg", msg);
            }
            EventTracker.onEvent("V130_login_phone_onekey_status", "V130_login_phone_onekey_status", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打点：登录失败
     *
     * @param reason  原因
     */
    public static void reportLoginFailure(Context context, String reason) {
        // Unlike reportOneKeyStatus, this helper has no try block, so an exception from
        // EventTracker reaches the caller.
        String isVisitorMode = AppConfig.isVisitorMode() ? "true" : "false";
        HashMap<String, String> params = EventTracker.newParams();
        params.put("reason", reason);
        params.put("visitor_mode", isVisitorMode);
        EventTracker.onEvent("login_onekey_fail", "登录_一键登录_登录失败", params);
    }
}

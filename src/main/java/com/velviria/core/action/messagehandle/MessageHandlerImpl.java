package com.velviria.core.action.messagehandle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * The library's own push actions: "download_app" downloads and installs the promoted app whose
 * description (JSON) is the action content, through DownLoadAppService. Other actions are left to
 * the app.
 */
public class MessageHandlerImpl implements IMessageHandlerBiz {

    public static final String ACTION_DOWNLOAD_APP = "download_app";

    @Override
    public boolean handleMessage(Context context, String action, String actionContent) {
        if (!ACTION_DOWNLOAD_APP.equals(action) || TextUtils.isEmpty(actionContent)) {
            return false;
        }
        Intent intent = new Intent(context, DownLoadAppService.class);
        intent.putExtra("PUSH_APP_URL_DATA", actionContent);
        intent.putExtra("push_app_url_is_show_notification", true);
        try {
            context.startService(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

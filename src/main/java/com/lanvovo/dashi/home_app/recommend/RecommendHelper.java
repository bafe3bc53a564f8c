package com.lanvovo.dashi.home_app.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Asks the recommend tab to load the server's home action again (the recommend tab listens for
 * "action_live_op_algorand").
 */
public class RecommendHelper {

    private final Context context;

    public RecommendHelper(Context context) {
        this.context = context;
    }

    public void refresh(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        context.sendBroadcast(new Intent("action_live_op_algorand"));
    }
}

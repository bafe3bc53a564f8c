package com.lanvovo.dashi.home.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.HomeConfig;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;

/**
 * The new-comer gift campaign (an activity in the marketing sense, not a page): starting it for a
 * user records that the gift was offered today, so the home offers it again only on another day
 * or to another user.
 */
public class NewComerActivity {

    private boolean started;

    /**
     * Runs once for this instance; the extras are unused for now.
     */
    public void start(FragmentActivity activity, Bundle extras) {
        if (started || activity == null || activity.isFinishing()) {
            return;
        }
        started = true;
        HomeConfig.saveLastShow(UserCenter.getUid(), System.currentTimeMillis());
    }

    public boolean isStarted() {
        return started;
    }
}

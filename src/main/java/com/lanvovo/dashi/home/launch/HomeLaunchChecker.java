package com.lanvovo.dashi.home.launch;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home_app.startup.StartupChain;

/**
 * Runs the startup dialogs (login guard, recent call, prizes, banners, daily reward, tarot guide,
 * command) once the home has its tabs.
 */
public final class HomeLaunchChecker {

    private HomeLaunchChecker() {
    }

    public static void check(Context context, Activity activity) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            new StartupChain(context).show((FragmentActivity) activity);
        }
    }
}

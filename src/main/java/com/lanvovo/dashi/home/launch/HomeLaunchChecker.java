package com.lanvovo.dashi.home.launch;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanvovo.dashi.home_app.startup.StartupChain;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.talvavan.lingjidashi.base.lib.base.StorageHelper;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

/**
 * Runs the startup dialogs (login guard, recent call, prizes, banners, daily reward, tarot guide,
 * command) once the home has its tabs; with a login, after the user's record was fetched and
 * stored (or the fetch failed), since the login guard reads the stored record's phone.
 */
public final class HomeLaunchChecker {

    private HomeLaunchChecker() {
    }

    public static void check(Context context, Activity activity) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        FragmentActivity host = (FragmentActivity) activity;
        if (!StorageHelper.isLogin()) {
            new StartupChain(context).show(host);
            return;
        }
        new ViewModelProvider(host, UserViewModelFactory.getInstance()).get(UserViewModel.class)
                .loadUser(HomeLaunchChecker.class.getSimpleName(), true)
                .ignoreElements()
                .onErrorComplete()
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(host))
                .subscribe(() -> {
                    if (!host.isFinishing()) {
                        new StartupChain(context).show(host);
                    }
                });
    }
}

/*
 * A splash screen that clears the user center, restores the current user from stored login data
 * and records a welcome tracking event. After a short delay it decides where to go. If a token and
 * uid are stored, the first launch opens the guide and later launches open the recommend home.
 * Otherwise it marks the guide as shown and calls handleNotLoggedIn. initArguments must run before
 * initData, because initData uses the user center and view model that initArguments sets.
 */
package com.lanvovo.dashi.home_app.guide;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.utils.TextUtils;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.LoginUserHelper;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.talvavan.lingjidashi.base.lib.base.DisplayConfig;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import java.util.concurrent.TimeUnit;

import oms.mmc.util.ActivityUtil;
import oms.mmc.util.DisplayUtil;

import tracking.sdk.core.api.EventTracker;

@Route(path = "/home/welcome")
public class WelcomeActivity extends GuideParentActivity {

    private UserCenter userManager;

    private UserViewModel userViewModel;

    private void resetState() {
        userManager.clear();
    }

    /**
     * Both the token and the uid must be non-empty; if either is empty, the user counts as logged
     * out.
     */
    private boolean isLoggedIn() {
        return !TextUtils.isEmpty(LoginPrefs.getToken())
                && !TextUtils.isEmpty(LoginPrefs.getUid());
    }

    private void openGuidePage() {
        // The flag is saved before navigating, so the guide is not chosen again on a later launch
        // even if this navigation is interrupted.
        LoginPrefs.setGuideShown(true);
        RouterUtils.navigate("/home/guide", new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // Arrival and interruption both end in finishIfNotLoggedIn, so the outcome does
                // not depend on whether the route completes.
                finishIfNotLoggedIn();
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                super.onInterrupt(postcard);
                finishIfNotLoggedIn();
            }
        });
    }

    private void initUserSession() {
        if (isLoggedIn()) {
            // If there is no view model, or no stored user matches the uid, the current user is
            // left unchanged.
            if (userViewModel != null) {
                String userId = LoginPrefs.getUid();
                User user = userViewModel.getUserById(userId);
                if (user != null) {
                    LoginUserHelper.setCurrentUser(user);
                }
            }
        } else {
            LoginUserHelper.setCurrentUser(null);
        }
        // This event is tracked on every launch, whether or not the user is logged in.
        EventTracker.getInstance().getTracker().getWelcomeEvent().trackWelcome();
    }

    private void scheduleNavigation(int delayMillis) {
        int statusBarHeight = DisplayUtil.getStatusBarHeight(getActivity());
        int systemHeight = DisplayConfig.getStatusBarHeight();
        // Only a larger measured height replaces the stored value. For example, with 72 measured
        // and 63 stored, 72 is saved; with 60 measured, 63 is kept.
        if (statusBarHeight > systemHeight) {
            DisplayConfig.setStatusBarHeight(statusBarHeight);
        }

        // The filter drops the tick if homeService is null or the activity is already destroyed,
        // so in those cases no navigation happens.
        RxUtil.delay(delayMillis, TimeUnit.MILLISECONDS)
                .filter(aLong -> homeService != null && !ActivityUtil.isDestroyed(getActivity()))
                .as(RxLifecycleUtil.bind(this))
                .subscribe(aLong -> {
                    // Login is checked again when the timer fires, not when it is scheduled.
                    if (isLoggedIn()) {
                        if (!LoginPrefs.isGuideShown()) {
                            openGuidePage();
                        } else {
                            homeService.routerHome(HomeTypeEnum.RECOMMEND, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    finishIfNotLoggedIn();
                                }

                                @Override
                                public void onInterrupt(Postcard postcard) {
                                    super.onInterrupt(postcard);
                                    finishIfNotLoggedIn();
                                }
                            });
                        }
                    } else {
                        // Marking the guide as shown here means a user who later logs in goes
                        // straight to the recommend home, not the guide.
                        LoginPrefs.setGuideShown(true);
                        handleNotLoggedIn();
                    }
                });
    }

    @Override
    public void initArguments() {
        super.initArguments();
        userManager = UserCenter.getInstance();
        // The cast requires getActivity to return a FragmentActivity; the view model is then
        // scoped to that activity.
        userViewModel = ViewModelProviders.of((FragmentActivity) getActivity(), UserViewModelFactory.getInstance()).get(UserViewModel.class);
    }

    @Override
    public void initData() {
        resetState();
        initUserSession();
        // Navigation is decided 50 ms after the session setup above.
        scheduleNavigation(50);
    }
}

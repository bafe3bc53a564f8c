/*
 * Splash screen that hides the status bar while it is shown and shows it again when destroyed.
 * Once the view is bound it starts a one-second interval. Each tick passes only when the injected
 * HomeService is present and the activity check allows it. Each passing tick asks the service to
 * open the recommend home. Both arrival and interruption of that navigation finish the splash. The
 * chain is tied to the activity lifecycle, so ticks stop at destroy.
 */
package com.velviria.talvavan;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import oms.mmc.util.MMCUtil;

public class WelcomeActivity extends BaseLingJiActivity {


    /**
     * Filled from the "/homes/main" route by the generated ARouter injector; it stays null until
     * injection runs, which is why the timer filter checks it.
     */
    @Autowired(name = "/homes/main")
    HomeService mHomeService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.hideStatusBar(getActivity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the status-bar hiding from onCreate so the next screen gets its status bar back.
        StatusBarUtil.showStatusBar(getActivity());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBindView(View rootView) {
        // Polling starts only after the view is bound, so finishing never happens before the
        // layout exists.
        scheduleNavigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    private void scheduleNavigation() {
        // Retries every second instead of navigating once, which covers the case where
        // mHomeService is not yet injected.
        RxUtil.interval(1, TimeUnit.SECONDS)
                .filter(new Predicate<Long>() {
                    // Passes only when mHomeService is non-null and MMCUtil.checkActivity returns
                    // false for this activity.
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        /*
                         *  当前Activity未被销毁 且 HomeService已加载
                         */
                        return mHomeService != null && !MMCUtil.checkActivity(getActivity());
                    }
                })
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Failure to reach the home screen must not trap the user on the splash,
                        // so both callbacks below finish it.
                        mHomeService.openHome(HomeTypeEnum.RECOMMEND, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                finishWelcome();
                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {
                                super.onInterrupt(postcard);
                                finishWelcome();
                            }
                        });
                    }
                });
    }

    /**
     * 结束当前页
     */
    private void finishWelcome() {
        // Applies the same activity check as the timer filter before calling finish.
        if (!MMCUtil.checkActivity(getActivity())) {
            getActivity().finish();
        }
    }
}

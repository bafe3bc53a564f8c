/*
 * Shows the first-run guide as three full-screen images in a non-looping banner that the user
 * swipes by hand, reachable at /home/guide. onBindView finds the banner and builds its pages,
 * while the base class supplies homeService and the login callbacks. Tapping a page either starts
 * the login flow, when no token is stored, or routes to the home screen and then finishes this
 * activity.
 */
package com.lanvovo.dashi.home_app.guide;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.utils.TextUtils;
import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import com.talvavan.lingjidashi.base.lib.view.tab.LingjiBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
@Route(path = "/home/guide")
public class GuideActivity extends GuideParentActivity {

    /**
     * Zero-based index of the last guide page: with the three pages added below, positions run 0,
     * 1, 2, so 2 is the last.
     */
    private static final int PAGE_COUNT = 2;
    private LingjiBanner banner;

    @Override
    public int getLayoutId() {
        return R.layout.home_guide_activity;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        StatusBarUtil.setup(this);
    }

    @Override
    public void onBindView(View view) {
        banner = view.findViewById(R.id.home_guide);
        setupBanner();
    }

    private void setupBanner() {
        // Only the third model is built with isLast set to true; the first two default to false.
        List<GuideModel> guideModels = new ArrayList<>();
        guideModels.add(new GuideModel(R.drawable.home_guide0));
        guideModels.add(new GuideModel(R.drawable.home_guide1));
        guideModels.add(new GuideModel(R.drawable.home_guide2, true));
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Hides the circle indicator on the last page and shows it again when the user
                // swipes back, e.g. position 2 hides it and position 1 restores it.
                if (position == PAGE_COUNT) {
                    banner.findViewById(R.id.circleIndicator).setVisibility(View.GONE);
                } else {
                    banner.findViewById(R.id.circleIndicator).setVisibility(View.VISIBLE);
                }
            }
        });
        banner.setBannerStyle(6)
                .setAutoPlay(false)
                .setLoop(false)
                .setPages(guideModels, new GuidePageHolder(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // homeService comes from a provider lookup in the base onCreate and can be
                        // null, in which case the tap does nothing.
                        if (homeService == null) {
                            return;
                        }
                        // With no stored token, the tap hands off to the base class login flow
                        // instead of routing home.
                        if (TextUtils.isEmpty(UserCenter.getToken())) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ext_flag", true);
                            openHome();
                        } else {
                            // When logged in, this routes to the RECOMMEND home tab and finishes
                            // the guide whether navigation arrives or is interrupted.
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
                    }
                }))
                .setDelayTime(3000)
                .start();
    }

}

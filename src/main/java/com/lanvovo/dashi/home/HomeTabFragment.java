/*
 * Builds the home tab screen. It binds views, hosts the recommendation fragment in a one-page view
 * pager, and shows a time-limited new-user banner and a sign-in icon. Data arrives from HomeApi
 * requests, an event-bus topic and a login broadcast. Each subscription is observed on the main
 * thread and bound to the fragment's lifecycle. The view fields set in onBindView are read by
 * setupTabs, the banner code and the receivers registered in initData. The signedToday flag is
 * shared by the profile response, the visibility callback and the sign-in click listener.
 */
package com.lanvovo.dashi.home;

import io.reactivex.functions.Consumer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.home.core.HomeApi;
import com.lanvovo.dashi.home.dialog.model.NewUserHonorModel;
import com.lanvovo.dashi.home.recomm.HomeRecommFragment;
import com.lanvovo.dashi.home.recomm.model.VipProfileModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.recommend.RecommendService;
import com.lanvovo.dashi.home_app.HomeNavigator;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.base.SpUtil;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.UserState;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.TimeUtil;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;

import com.lanvovo.dashi.home.helper.UserHelper;
import io.reactivex.disposables.Disposable;
import com.talvavan.lingjidashi.base.lib.listener.SingleClickListener;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import oms.mmc.util.SafeClickListener;

public class HomeTabFragment extends BaseVpLazyFragment {
    private ConstraintLayout honorLayout;
    private ImageView honorBottomImage;
    private TextView honorTimeText;
    /**
     * Holds the running one-second countdown subscription. It is replaced each time the banner is
     * shown, so only one ticker decrements remainingSeconds.
     */
    private Disposable countdownDisposable;
    private BaseFragmentAdapter pagerAdapter;
    private UserHelper userHelper;
    /**
     * Set to true only when the profile reports today's sign as 1, and never reset in this class.
     * Once it is true, onFragmentVisible stops requesting the profile, and the sign icon logs the
     * merit event instead of the sign-in event.
     */
    boolean signedToday;

    @Autowired(name = "/answers/main")
    AnswerService answerService;

    @Autowired(name = "/homes/main")
    HomeService homeService;

    /**
     * Seconds left on the banner countdown. It is seeded from the bottom info's ttl and
     * decremented once per tick on the main thread.
     */
    private long remainingSeconds = 0;

    /**
     * Shows the banner and routes its click through homeService with the bottom info's action and
     * content. It then loads the image and restarts the countdown from the new ttl.
     */
    private void showNewUserBanner(NewUserHonorModel model) {
        honorLayout.setVisibility(View.VISIBLE);
        honorLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                EventTracker.onEvent("home_new_free_bottom_go", "首页_新人免费底部悬浮_前往");
                homeService.msgHandle(model.getBottomInfo().getAction(), model.getBottomInfo().getActioncontent().toString());
            }
        });
        mmc.image.ImageLoader.getInstance().loadImage(getHostContext(), model.getBottomInfo().getBottomImgUrl(), honorBottomImage, 0);
        remainingSeconds = model.getBottomInfo().getTtl();

        // Disposing the previous ticker keeps a repeated show, from the bus or a revisit, from
        // decrementing the shared counter twice per second.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        countdownDisposable = RxUtil.
                interval(1, TimeUnit.SECONDS)
                .observeOn(RxSchedulerUtil.mainThread())
                .compose(RxLifecycleUtil.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Example: with a ttl of 3, the ticks display 2, 1 and 0, and the fourth
                        // tick sees 0 and disposes. The text shows the value after the decrement,
                        // so the first update appears one second after showing. A ttl of 0 or less
                        // disposes on the first tick without ever setting the text.
                        if (remainingSeconds <= 0) {
                            countdownDisposable.dispose();
                            return;
                        }
                        remainingSeconds--;
                        honorTimeText.setText("限时免费：" + TimeUtil.formatCountdown(remainingSeconds));
                    }
                });
    }


    /**
     * Failed requests are swallowed by ignoreError, so a network error leaves the banner as it
     * was. An unsuccessful response, by contrast, hides it in handleNewUserBanner.
     */
    private void loadNewUserBanner() {
        HomeApi.requestNewUserHonor(getHostContext(), getClass().getName())
                .observeOn(RxSchedulerUtil.mainThread())
                .compose(RxLifecycleUtil.bindToLifecycle(getLifecycleOwner()))
                .subscribe(model -> handleNewUserBanner(model), e -> ignoreError(e));
    }

    /**
     * Only logged-in users outside limited mode request the profile. Errors are dropped, so the
     * sign icon stays as it was.
     */
    private void loadVipProfile() {
        //判断是否登录
        if (!UserState.isLimitedMode() && UserState.isLoggedIn()) {
            HomeApi.requestVipProfile(getContext(), getClass().getName())
                    .observeOn(RxSchedulerUtil.mainThread())
                    .compose(RxLifecycleUtil.bindToLifecycle(getLifecycleOwner()))
                    .subscribe(model -> handleVipProfile(model), RxUtil.emptyErrorConsumer());
        }
    }

    private static void ignoreError(Throwable e) throws Exception {
    }

    private void onNewUserBanner(NewUserHonorModel model) throws Exception {
        showNewUserBanner(model);
    }

    /**
     * A successful response with data shows the banner and restarts its countdown. Any other
     * response hides the banner.
     */
    private void handleNewUserBanner(HttpModel httpModel) throws Exception {
        if (httpModel.success() && httpModel.getData() != null) {
            NewUserHonorModel model = (NewUserHonorModel) httpModel.getData();
            showNewUserBanner(model);
        } else {
            honorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A successful response marks today as signed when the profile says so, reveals and loads the
     * sign icon, and installs a listener holding this model. Later responses replace the click
     * target.
     */
    private void handleVipProfile(HttpModel httpModel) throws Exception {
        if (HttpModel.dataSuccess(httpModel)) {
            VipProfileModel model = (VipProfileModel) httpModel.getData();
            if (model.getSignInfo().getIsTodaySign() == 1) {
                signedToday = true;
            }
            ImageView signIv = (ImageView) findView(R.id.signIv);
            signIv.setVisibility(View.VISIBLE);
            mmc.image.ImageLoader.getInstance().loadImage(getHostContext(), model.getSignInfo().getSignIcon(), signIv, 0);
            signIv.setOnClickListener(new SignClickListener(model));
        }
    }

    /**
     * The stored URL under this key decides the background. An empty value changes nothing.
     * Otherwise the image is loaded and the container is made transparent so the image shows
     * through. This runs at bind time and after each login broadcast.
     */
    private void loadBackgroundImage() {
        String bgUrl = SpUtil.getString("background_image_my_page", "");
        if (!TextUtils.isEmpty(bgUrl)) {
            mmc.image.ImageLoader.getInstance().loadImage(getHostContext(), bgUrl, (ImageView) findView(R.id.activityBgIv), 0);
            container.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Records that the tab is no longer shown. When HomeState's status is 2, it also raises
     * HomeState's flag.
     */
    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        SpUtil.putBoolean("tab1", false);
        if(HomeState.getStatus() == 2) {
            HomeState.setFlag(true);
        }
    }

    /**
     * On each visit, refreshes the user, records that the tab is shown, and keeps polling the
     * profile until today is signed.
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        userHelper.refresh(getHostContext());
        SpUtil.putBoolean("tab1", true);

        if (!signedToday) {
            loadVipProfile();
        }

        // The banner is re-requested only while it is on screen for a logged-in user, so the
        // response can refresh or hide it.
        if (honorLayout.getVisibility() == View.VISIBLE && UserState.isLoggedIn()) {
            loadNewUserBanner();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_recomm_main_layout;
    }

    protected boolean isLoadingEnabled() {
        return false;
    }

    /**
     * Sets up a single untitled tab. Logged-out users request the banner right away; for logged-in
     * users the banner request is left to onFragmentVisible.
     */
    @Override
    public void initData() {
        List<TabItemModel> list = Arrays.asList(
                new TabItemModel("", HomeRecommFragment.class.getName()
                ));
        setupTabs(list);

        EventTracker.onEvent("homepage_tab_uv", "首页tab_uv");

        if (!UserState.isLoggedIn()) {
            loadNewUserBanner();
        }

        // On a login broadcast, hides the banner, reloads the background and refreshes the user
        // data. The current activity is cast to FragmentActivity for that refresh.
        BroadcastRegistry registry = new BroadcastRegistry(getHostActivity());
        registry.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                honorLayout.setVisibility(View.GONE);
                loadBackgroundImage();
                FragmentActivity activity = (FragmentActivity) ActivityProvider.getInstance().getCurrentActivity();
                userHelper.refresh(activity);
            }
        }, "action_login_success");

        // A NewUserHonorModel posted on this bus topic shows the banner directly and restarts its
        // countdown.
        com.talvavan.lingjidashi.base.lib.core.bus.RxBus.getDefault()
                .toObservable("new_user_bottom_banner", NewUserHonorModel.class)
                .compose(RxLifecycleUtil.bindToLifecycle(getLifecycleOwner()))
                .subscribe(model -> onNewUserBanner(model), RxUtil.emptyErrorConsumer());
    }


    /**
     * Binds the view fields and fits the top group to the inset. The search button is hidden in
     * limited mode, and a click does nothing while the recommend service is null.
     */
    @Override
    public void onBindView(View rootView) {
        container = rootView.findViewById(R.id.container);
        searchButton = rootView.findViewById(R.id.re_main_search);
        honorLayout = rootView.findViewById(R.id.honorLay);
        honorBottomImage = rootView.findViewById(R.id.honorBottomIv);
        honorTimeText = rootView.findViewById(R.id.honorTimeTv);
        tab = rootView.findViewById(R.id.re_main_search_tab);
        viewPager = rootView.findViewById(R.id.re_main_search_vp);
        groupView = rootView.findViewById(R.id.group);
        DensityUtils.fitTopInset(getHostContext(), groupView);
        DensityUtils.fitScreen(getHostContext());

        recommendService = (RecommendService) Router.getService("/recoms/main");

        searchButton.setVisibility(UserState.isLimitedMode() ? View.GONE : View.VISIBLE);
        searchButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (recommendService != null) {
                    recommendService.routerSearch();
                    EventTracker.onEvent("homepage_search", "首页_搜索");
                }
            }
        });

        userHelper = new UserHelper(getContext(), null);

        loadBackgroundImage();
    }

    /**
     * Each item gets a fragment name built from the tab id and its index, and carries its model as
     * the "ext_data" parcelable. The offscreen limit equals the page count, so with one page the
     * limit is 1 and every page stays alive.
     */
    private void setupTabs(List<TabItemModel> list) {
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), getHostContext());
        for (int i = 0; i < list.size(); i++) {
            String name = BaseFragmentAdapter.makeFragmentName(tab.getId(), i);
            TabItemModel model = list.get(i);
            Bundle data = new Bundle();
            data.putParcelable("ext_data", model);
            pagerAdapter.addFragment(name, model.getClassName(), data, model.getTitle());
        }
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
        });

        // The navigator builds the indicator from the same list with adjust mode off.
        // ViewPagerHelper keeps the tab indicator in step with pager scrolling and selection.
        HomeNavigator homeNavigator = new HomeNavigator(getHostContext());
        homeNavigator.initTabs(viewPager, list);
        homeNavigator.setAdjustMode(false);
        tab.setNavigator(homeNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(tab, viewPager);
    }

    private ConstraintLayout container;
    private ControllerViewPager viewPager;
    private ControllerTab tab;

    private ImageView searchButton;
    private View groupView;

    private RecommendService recommendService;

    /**
     * Logs either the merit event or the sign-in event, chosen by signedToday at click time. It
     * then dispatches the sign bottom info's action and content from the model captured at
     * creation.
     */
    class SignClickListener extends SafeClickListener {
        final VipProfileModel model;

        SignClickListener(VipProfileModel model) {
            this.model = model;
        }

        @Override
        protected void onSafeClick(View view) {
            if (signedToday) {
                EventTracker.onEvent("home_ merits", "首页_功德币按钮");
            } else {
                EventTracker.onEvent("home_signin", "首页_签到按钮");
            }

            com.lanvovo.dashi.home.msghandle.MessageHandler.dispatchMessage(getHostContext(), model.getSignInfo().getSignBottomInfo().getAction(),
                    model.getSignInfo().getSignBottomInfo().getActioncontent().toString());
        }
    }
}

/*
 * Loads home-screen data for a fragment once the login state is known. checkLogin drives the flow.
 * When the login service reports a login, it force-loads the user and then syncs that user to the
 * live-stream service, uploads the device token and refreshes the coin balance and the coin
 * exchange rate. Coin results are cached in CoinPrefs rather than returned to callers. Every
 * request switches to the main thread and is tied to a lifecycle so its subscription ends with the
 * screen; loadBanner separately hands banner loading to a BannerLoader.
 */
package com.lanvovo.dashi.home_app.recomm;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.home.banner.BannerListeners;
import com.lanvovo.dashi.home.banner.BannerLoader;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.livestream.LiveService2;
import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotRate;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lanvovo.dashi.service.provider.ServiceProvider;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.talvavan.lingjidashi.base.lib.prefs.CoinPrefs;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpTransformer;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import io.reactivex.functions.Consumer;

public class RecommendManager {
    private FragmentActivity activity;
    private Fragment fragment;
    private LoginService loginService;
    private UserViewModel userViewModel;
    private BannerLoader bannerLoader;

    /**
     * The activity is read from the fragment once, here, so it is whatever the fragment is
     * attached to at construction time. The UserViewModel comes from the shared factory and is
     * scoped to the fragment.
     */
    public RecommendManager(Fragment fragment) {
        this.fragment = fragment;
        this.activity = this.fragment.getActivity();
        this.loginService = ServiceProvider.getLoginService();
        this.userViewModel = ViewModelProviders.of(this.fragment, UserViewModelFactory.getInstance()).get(UserViewModel.class);
        this.bannerLoader = new BannerLoader();
    }

    public FragmentActivity getActivity() {
        return this.activity;
    }

    /**
     * Does nothing when no login service is provided. The four follow-up calls run only after the
     * view model emits a User, so a failed user load skips all of them.
     */
    public void checkLogin() {
        if (this.loginService != null) {
            if (this.loginService.login()) {
                // The extra true argument is passed only on the logged-in path; the logged-out
                // branch uses the one-argument loadUser.
                this.userViewModel.loadUser(RecommendManager.class.getSimpleName(), true).compose(RxSchedulerUtil.ioToMain()).compose(RxLifecycleUtil.bindLifecycle(getLifecycleOwner())).subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        RecommendManager.this.syncUserToLivestream(user);
                        RecommendManager.this.uploadDeviceToken();
                        RecommendManager.this.loadUserCoin();
                        RecommendManager.this.loadIngotRate();
                    }
                }, RxUtil.errorConsumer());
            } else {
                // Logged-out path only loads the user and ignores the result; any failure goes
                // to the shared error consumer.
                this.userViewModel.loadUser(RecommendManager.class.getSimpleName()).compose(RxSchedulerUtil.ioToMain()).compose(RxLifecycleUtil.bindLifecycle(getLifecycleOwner())).subscribe(RxUtil.emptyConsumer(), RxUtil.errorConsumer());
            }
        }
    }

    /**
     * Most requests here bind to this owner, so they stop when the fragment's lifecycle ends;
     * loadIngotRate binds to the activity instead.
     */
    private LifecycleOwner getLifecycleOwner() {
        return this.fragment;
    }

    private void uploadDeviceToken() {
        String deviceToken = AppConfig.getInstance().getDeviceToken();
        String message = "当前设备，友盟DeviceToken -> " + deviceToken;
        // TextUtils.isEmpty treats both null and "" as empty, so no upload is attempted without a
        // token.
        if (!TextUtils.isEmpty(deviceToken)) {
            HomeDataApi.uploadToken(getActivity(), RecommendManager.class.getName(), deviceToken).compose(RxSchedulerUtil.ioToMain()).compose(RxLifecycleUtil.bindLifecycle(getLifecycleOwner())).subscribe(new Consumer<HttpModel>() {
                @Override
                public void accept(HttpModel httpModel) throws Exception {
                    // Only success() is called on the response; nothing from it is stored.
                    if (httpModel != null) {
                        httpModel.success();
                    }
                }
            }, RxUtil.errorConsumer());
        }
    }

    public void loadIngotRate() {
        // HttpTransformer is applied before the scheduler switch, and the subscription is bound to
        // the activity rather than the fragment.
        PayApi.getIngotRate(getActivity(), RecommendManager.class.getName()).compose(new HttpTransformer<>()).compose(RxSchedulerUtil.ioToMain()).compose(RxLifecycleUtil.bindLifecycle(getActivity())).subscribe(new Consumer<HttpModel<IngotRate>>() {
            @Override
            public void accept(HttpModel<IngotRate> httpModel) throws Exception {
                IngotRate data = httpModel.getData();
                // When the response carries no data, the previously cached rate and first-order
                // return values stay unchanged.
                if (data != null) {
                    CoinPrefs.setCoinFxrate(data.getCoinFxrate());
                    CoinPrefs.setFirstOrderReturn(data.getFirstOrderReturn());
                }
            }
        }, RxUtil.errorConsumer());
    }

    public void loadUserCoin() {
        // The user id comes from CoinPrefs, not from the User just loaded, so the request depends
        // on that id already being stored there.
        String userId = CoinPrefs.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            PayApi.getUserCoin(getActivity(), RecommendManager.class.getName(), userId).compose(new HttpTransformer<>()).compose(RxSchedulerUtil.ioToMain()).compose(RxLifecycleUtil.bindLifecycle(getLifecycleOwner())).subscribe(new Consumer<HttpModel<UserCoinModel>>() {
                @Override
                public void accept(HttpModel<UserCoinModel> httpModel) throws Exception {
                    UserCoinModel data = httpModel.getData();
                    if (data != null) {
                        // Overwrites the cached coin count with the server value each time a
                        // response with data arrives.
                        CoinPrefs.setCoinNum(data.getCoinNum());
                    }
                }
            }, RxUtil.errorConsumer());
        }
    }

    public void loadBanner() {
        // The filter rejects only null entries, so every non-null banner the loader receives
        // passes.
        this.bannerLoader.load(getActivity(), new BannerListeners.BannerFilter() {
            @Override
            public boolean isValid(BannerModel.Banner banner) {
                return banner != null;
            }
        });
    }

    private void syncUserToLivestream(User user) {
        // Assumes user is non-null; passes the cloud id and signature together with the profile
        // fields to the live-stream singleton.
        LiveService2.getInstance().login(user.getCloudId(), user.getCloudSign(), user.getNickname(), user.getAvatar(), user.getSex(), user.getBirthday());
    }
}

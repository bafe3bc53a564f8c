/*
 * Runs one step of the home dialog chain: it fetches a banner, then either shows it in a
 * BannerDialog or passes control to the next step through showNext. The response and the error
 * each arrive in their own RxJava consumer. Each consumer first checks isInvalid on the activity,
 * so nothing is shown once that check fails.
 */
package com.lanvovo.dashi.home.dialog.chain;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.HomeStatistics;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.home.dialog.BannerDialog;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import io.reactivex.functions.Consumer;

/**
 * Chain step that shows a banner dialog when the server returns one with an action. Otherwise it
 * hands over to the next step.
 */
public class BannerShower extends DialogStep {

    /**
     * Returns at once, without any request, when the activity is already invalid, so the chain
     * does not go on from this step.
     */
    @Override
    public void show2(FragmentActivity activity) {
        if (isInvalid(activity)){
            return;
        }
        HomeDataApi.requestBanner(activity, BannerShower.class.getName())
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(new Consumer<HttpModel<BannerModel.Banner>>() {
                    @Override
                    public void accept(HttpModel<BannerModel.Banner> model) throws Exception {
                        // Checked again because the activity can change state while the request is
                        // in flight.
                        if (isInvalid(activity)){
                            return;
                        }
                        // Any of these cases moves the chain on. For example, a successful
                        // response whose banner action is an empty string still calls showNext and
                        // shows no dialog.
                        if (model == null || !model.success() || model.getData() == null || TextUtils.isEmpty(model.getData().getAction())){
                            showNext(activity);
                            return;
                        }
                        BannerDialog bannerDialog = new BannerDialog(activity, model.getData(), new BannerDialog.OnBannerClickListener() {
                            @Override
                            public void onBannerClick(BannerModel.Banner data) {
                                // Records the click under the banner name, then sends the action
                                // through the HomeService found at the /homes/main route. When
                                // that lookup returns null, the click is only recorded.
                                HomeStatistics.recordBanner(activity, data.getName());
                                HomeService homeService = (HomeService) RouterUtils.navigate("/homes/main");
                                if (homeService != null){
                                    homeService.msgHandle(data.getAction(), data.getActionContent().toString());
                                }
                            }
                        });
                        // Showing the banner does not call showNext here.
                        bannerDialog.show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A request error is handled like an unusable response: the chain moves on
                        // unless the activity is invalid.
                        if (isInvalid(activity)){
                            return;
                        }
                        showNext(activity);
                    }
                });
    }
}

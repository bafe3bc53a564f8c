package com.lanvovo.dashi.home.banner;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.HomeStatistics;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.home.dialog.BannerDialog;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

/**
 * Loads the home banner and shows it in a BannerDialog when the filter lets it through and
 * dialogs are enabled; a click runs the banner's action through the home service.
 */
public class BannerLoader {

    public void load(FragmentActivity activity, BannerListeners.BannerFilter filter) {
        if (activity == null) {
            return;
        }
        HomeDataApi.requestBanner(activity, BannerLoader.class.getName())
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(model -> {
                    if (model == null || !model.success() || activity.isFinishing()) {
                        return;
                    }
                    BannerModel.Banner banner = model.getData();
                    if (banner == null || TextUtils.isEmpty(banner.getAction())
                            || (filter != null && !filter.isValid(banner))
                            || AppConfig.getInstance().isDialogDisabled()) {
                        return;
                    }
                    new BannerDialog(activity, banner, data -> {
                        HomeStatistics.recordBanner(activity, data.getName());
                        HomeService homeService = (HomeService) RouterUtils.navigate("/homes/main");
                        if (homeService != null) {
                            homeService.msgHandle(data.getAction(), String.valueOf(data.getActionContent()));
                        }
                    }).show();
                }, RxUtil.errorConsumer());
    }
}

package com.lanvovo.dashi.home.dialog.chain;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.HomeStatistics;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.home.dialog.BannerDialog;
import com.lanvovo.dashi.service.home.HomeService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
/**
 * Chain step of the side-door banner: shows it when the server has one with an action, else
 * hands over to the next step.
 */
public class SidoorBannerDialog extends DialogStep {

    @Override
    public void show2(FragmentActivity activity) {
        if (isInvalid(activity)) {
            return;
        }
        HomeDataApi.requestSidoorBanner(activity, SidoorBannerDialog.class.getName())
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(model -> {
                    if (isInvalid(activity)) {
                        return;
                    }
                    if (model == null || !model.success() || model.getData() == null
                            || TextUtils.isEmpty(model.getData().getAction())) {
                        showNext(activity);
                        return;
                    }
                    BannerDialog dialog = new BannerDialog(activity, model.getData(), data -> {
                        HomeStatistics.recordBanner(activity, data.getName());
                        Object service = ARouter.getInstance().build("/homes/main").navigation();
                        if (service instanceof HomeService) {
                            ((HomeService) service).msgHandle(data.getAction(),
                                    data.getActionContent() == null ? null : data.getActionContent().toString());
                        }
                    });
                    dialog.setOnDismissListener(d -> showNext(activity));
                    dialog.show();
                }, e -> {
                    if (!isInvalid(activity)) {
                        showNext(activity);
                    }
                });
    }
}

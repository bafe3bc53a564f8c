package com.lanvovo.dashi.home.dialog.chain;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
/**
 * Chain step of the new-user welfare: when the server offers one, its page opens (by its action);
 * otherwise the chain moves on.
 */
public class GetWelfareDialog extends DialogStep {

    @Override
    public void show2(FragmentActivity activity) {
        if (isInvalid(activity)) {
            return;
        }
        HomeDataApi.requestWelfare(activity, GetWelfareDialog.class.getName())
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(model -> {
                    if (isInvalid(activity)) {
                        return;
                    }
                    if (model != null && model.success() && model.getData() != null
                            && !TextUtils.isEmpty(model.getData().getAction())) {
                        Object service = ARouter.getInstance().build("/homes/main").navigation();
                        if (service instanceof HomeService) {
                            ((HomeService) service).msgHandle(model.getData().getAction(),
                                    model.getData().getActionContent() == null ? null : model.getData().getActionContent().toString());
                            return;
                        }
                    }
                    showNext(activity);
                }, e -> {
                    if (!isInvalid(activity)) {
                        showNext(activity);
                    }
                });
    }
}

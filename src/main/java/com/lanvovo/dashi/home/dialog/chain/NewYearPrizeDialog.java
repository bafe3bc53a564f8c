/*
 * Queries whether the user has a New Year prize to collect and, if so, shows the prize dialog
 * instead of continuing the chain. Confirming in that dialog sends a receive request under a
 * loading indicator. Success shows a toast, opens the wallet through PayService and closes the
 * dialog. Failure only shows a network-error toast. Both requests use the same tag, the IO
 * scheduler, and the activity lifecycle binding. Once the prize dialog is shown, nothing in this
 * class calls showNext.
 */
package com.lanvovo.dashi.home.dialog.chain;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.dailyactivity.DailyActivityApi;
import com.lanvovo.dashi.dailyactivity.model.NewYearPrizeResultModel;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.pay.PayService;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;

import io.reactivex.functions.Consumer;

/**
 * <p>Description: 新年开奖查询</p>
 *
 */
public class NewYearPrizeDialog extends DialogStep {
    /**
     * Used as the request tag for both the check and the receive calls.
     */
    private static final String CHECK_TAG = "GetNewYearPrizeDialogCheck";
    @Override
    public void show2(FragmentActivity activity) {
        if (isInvalid(activity)) {
            return;
        }
        DailyActivityApi.check(activity, CHECK_TAG)
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(model -> {
                    // The prize dialog is shown only when the response succeeded, has data, and
                    // shouldGet is true; every other response continues via showNext.
                    if (model.success() && model.getData() != null && model.getData().shouldGet()) {
                        showPrize(activity, model.getData());
                    } else {
                        showNext(activity);
                    }
                }, throwable -> {
                    if (isInvalid(activity)) {
                        return;
                    }
                    showNext(activity);
                });
    }

    private void showPrize(FragmentActivity activity, NewYearPrizeResultModel model) {
        final com.lanvovo.dashi.dailyactivity.NewYearPrizeDialog dialog = new com.lanvovo.dashi.dailyactivity.NewYearPrizeDialog(activity, activity);
        // create is called before setData so the dialog's content views exist when the data and
        // listener are bound.
        dialog.create();
        dialog.setData(model, new com.lanvovo.dashi.dailyactivity.NewYearPrizeDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                final WaitLoadingController loading = new WaitLoadingController(activity, activity);
                loading.show();
                DailyActivityApi.receive(activity, CHECK_TAG)
                        .compose(RxSchedulerUtil.io())
                        .compose(RxLifecycleUtil.bindLifecycle(activity))
                        .subscribe(new Consumer<HttpModel>() {
                            @Override
                            public void accept(HttpModel httpModel) throws Exception {
                                // The loading indicator is dismissed first on both the success and
                                // the error path, so it never outlives the request's result.
                                loading.dismiss();
                                if (httpModel.success()) {
                                    ToastUtil.showSuccess(activity, R.string.dailyactivity_newyear_prize_get_go);
                                    PayService service = (PayService) RouterUtils.navigate("/pays/main");
                                    if (service != null) {
                                        service.routeMyWallet();
                                    }
                                    dialog.dismiss();
                                } else {
                                    // On an unsuccessful response the prize dialog stays open, so
                                    // the user can tap confirm again to retry the receive request.
                                    ToastUtil.show(activity, R.string.base_net_error);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loading.dismiss();
                                ToastUtil.show(activity, R.string.base_net_error);
                            }
                        });
            }
        });
        dialog.show();
    }
}

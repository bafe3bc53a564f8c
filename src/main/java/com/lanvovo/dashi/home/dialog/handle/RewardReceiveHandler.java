/*
 * Shows a reward dialog guarded by a stored flag. If StorageHelper reports the reward as shown,
 * the chain moves on. Otherwise the reward is requested, and when data comes back a RewardDialog
 * is opened and the flag is set. Tapping receive starts the prize request and closes the dialog. A
 * successful prize response opens live content through the LiveService at "/lives/main" and shows
 * the model's tip as a toast. Failed or empty reward responses and request errors pass to the next
 * handler, but once the dialog is shown nothing in this class calls passToNext.
 */
package com.lanvovo.dashi.home.dialog.handle;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.core.GetPrizeResponseModel;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.home.core.RewardReceiveModel;
import com.lanvovo.dashi.home.dialog.RewardDialog;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.base.StorageHelper;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import io.reactivex.functions.Consumer;

public class RewardReceiveHandler extends DialogHandler {
    /**
     * Holds the last dialog created. It is checked before a new one is made, and the receive
     * listener uses it to close the dialog.
     */
    private RewardDialog dialog;

    @Override
    public void show(final FragmentActivity activity) {
        if (isActivityInvalid(activity)) {
            return;
        }

        if (isDialogShowing(dialog)) {
            return;
        }


        // The stored flag makes this dialog appear only once across calls. It is set in
        // showRewardDialog when the dialog is shown, not when the prize is received.
        if (StorageHelper.isRewardShown()) {
            passToNext(activity);
            return;
        }


        HomeDataApi.requestReward(activity, getClass().getName())
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bind(activity))
                .subscribe(new Consumer<HttpModel<RewardReceiveModel>>() {
                    @Override
                    public void accept(HttpModel<RewardReceiveModel> model) throws Exception {
                        // If the activity became invalid while waiting, the chain stops here
                        // without passing on.
                        if (isActivityInvalid(activity)) {
                            return;
                        }

                        if (model == null || !model.success() || model.getData() == null) {
                            passToNext(activity);
                            return;
                        }

                        showRewardDialog(activity, model.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isActivityInvalid(activity)) {
                            return;
                        }

                        passToNext(activity);
                    }
                });
    }

    private void showRewardDialog(final FragmentActivity activity, final RewardReceiveModel model) {
        if (isDialogShowing(dialog)) {
            return;
        }
        dialog = new RewardDialog(activity, activity, model);
        dialog.show();
        // The flag is set right after show(), so closing the dialog without receiving still counts
        // as shown, and later calls skip the request.
        StorageHelper.markRewardShown();
        // The listener is attached after show(). It starts requestPrize and then closes the dialog
        // at once, without waiting for the prize response.
        dialog.setOnReceiveListener(new RewardDialog.OnReceiveListener() {
            @Override
            public void onReceive() {
                requestPrize(activity, model);
                dialog.close();
            }
        });
    }

    /**
     * Sends model.getPrizeId(). The HttpObserver's onNext acts only when HttpUtils.isSuccess
     * passes, and its onError is empty, so a failed claim shows nothing to the user.
     */
    private void requestPrize(final FragmentActivity activity, final RewardReceiveModel model) {
        HomeDataApi.receivePrize(activity, getClass().getName(), model.getPrizeId())
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bind(activity))
                .subscribe(new HttpObserver<HttpModel<GetPrizeResponseModel>>() {

                    @Override
                    public void onNext(HttpModel<GetPrizeResponseModel> getPrizeResponseModelHttpModel) {
                        if (HttpUtils.isSuccess(getPrizeResponseModelHttpModel)) {

                            // The live info comes from the reward model, not from the prize
                            // response. The router is looked up on each success and skipped if it
                            // is absent.
                            LiveInfoModel liveInfoModel = model.getLiveModel();

                            LiveService liveRouter = (LiveService) Router.getService("/lives/main");
                            if (liveRouter != null) {
                                liveRouter.pareToLive(activity, liveInfoModel);
                            }

                            // The toast shows the reward model's tip even when no LiveService was
                            // found.
                            ToastUtil.show(activity, model.getTip());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }
}

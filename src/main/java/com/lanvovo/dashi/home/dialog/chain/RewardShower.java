/*
 * Runs the reward step of the home dialog chain. Unless a reward is already marked shown, it
 * requests the reward and hands the response to ReceiveRewardConsumer, which shows the dialog or
 * calls showNext. When the user accepts in that dialog, the consumer calls receiveReward, which
 * claims the prize by its id. On success it opens live content through LiveService and shows the
 * reward tip as a toast. StorageHelper's reward flag is the state this step and the consumer
 * share.
 */
package com.lanvovo.dashi.home.dialog.chain;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.core.GetPrizeResponseModel;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.home.core.RewardReceiveModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.base.StorageHelper;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import io.reactivex.functions.Consumer;

public class RewardShower extends DialogStep {
    @Override
    public void show2(FragmentActivity activity) {
        if (isInvalid(activity)){
            return;
        }
        // The flag that ReceiveRewardConsumer sets after showing a dialog skips the network
        // request and moves straight to the next step.
        if (StorageHelper.isRewardShown()) {
            showNext(activity);
            return;
        }
        HomeDataApi.requestReward(activity, RewardShower.class.getName())
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(new ReceiveRewardConsumer(this, activity), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A request error moves the chain on unless the activity is invalid.
                        if (isInvalid(activity)) {
                            return;
                        }
                        showNext(activity);
                    }
                });
    }

    /**
     * Called from ReceiveRewardConsumer after the user accepts. The prize id from the earlier
     * reward response names the prize to claim.
     */
    final void receiveReward(final FragmentActivity activity, final RewardReceiveModel receiveModel) {
        HomeDataApi.receivePrize(activity, RewardShower.class.getName(), receiveModel.getPrizeId())
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(new HttpObserver<HttpModel<GetPrizeResponseModel>>() {
                    @Override
                    public void onNext(HttpModel<GetPrizeResponseModel> model) {
                        // Only a response that HttpUtils counts as successful leads on. The live
                        // model and tip both come from the original reward data, not from this
                        // response. The live page opens only if the /lives/main route yields a
                        // LiveService, but the toast shows either way.
                        if (HttpUtils.isSuccess(model)) {
                            LiveInfoModel liveModel = receiveModel.getLiveModel();
                            LiveService liveService = (LiveService) RouterUtils.navigate("/lives/main");
                            if (liveService != null) {
                                liveService.pareToLive(activity, liveModel);
                            }
                            ToastUtil.show(activity, receiveModel.getTip());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }
}

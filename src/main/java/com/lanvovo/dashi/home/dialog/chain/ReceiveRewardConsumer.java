/*
 * Handles the reward response for a RewardShower. On a usable result it shows a RewardDialog and
 * marks the reward as shown in StorageHelper; otherwise it calls the shower's showNext. Claiming
 * the reward goes back to the shower's receiveReward, so this class keeps the shower and activity
 * for that callback.
 */
package com.lanvovo.dashi.home.dialog.chain;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.core.RewardReceiveModel;
import com.lanvovo.dashi.home.dialog.RewardDialog;
import com.talvavan.lingjidashi.base.lib.base.StorageHelper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.functions.Consumer;

 /**
  * Handles the reward response for RewardShower, using that shower's isInvalid and showNext.
  */
 class ReceiveRewardConsumer implements Consumer<HttpModel<RewardReceiveModel>> {
     final RewardShower shower;
     final FragmentActivity activity;
    ReceiveRewardConsumer(RewardShower shower, FragmentActivity activity) {
        this.shower = shower;
        this.activity = activity;
    }


    @Override
    public void accept(final HttpModel<RewardReceiveModel> model) throws Exception {
        if (shower.isInvalid(activity)) {
            return;
        }
        // A null model, a failed response or missing data moves the chain on instead of showing
        // anything.
        if (model == null || !model.success() || model.getData() == null) {
            shower.showNext(activity);
            return;
        }
        final RewardDialog dialog = new RewardDialog(activity, activity, model.getData());
        dialog.show();
        // Marked right after the dialog is shown, before any click, so RewardShower skips its
        // request whenever isRewardShown later reports true.
        StorageHelper.markRewardShown();
        dialog.setOnReceiveListener(new RewardDialog.OnReceiveListener() {
            @Override
            public void onReceive() {
                // 请求跳转接口
                shower.receiveReward(activity, model.getData());
                // The dialog closes as soon as the claim request starts, without waiting for its
                // result.
                dialog.close();
            }
        });
    }
}

/*
 * Listens to the IM event service's message stream for as long as the given lifecycle owner
 * allows. For each message whose payload is a user-coin model, it stores the coin count in login
 * preferences and then passes it to an optional callback. Messages are moved to the main thread
 * before being bound to the lifecycle, so the callback runs on the main thread. The subscription
 * starts in the constructor, so nothing else needs to be called.
 */
package com.lanvovo.dashi.livestream.observer;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.livestream.LiveService2;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMUserCoinModel;
import com.lanvovo.dashi.livestream.service.ImEventService;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
/**
 * Caches the latest coin count from the IM event service's messages and passes it to the optional
 * callback.
 */
public class IngotHelper implements LifecycleObserver {

    private ImEventService imEventService;

    /**
     * The subscription is created right away, so construct this only while the owner's lifecycle
     * is active.
     */
    public IngotHelper(LifecycleOwner lifecycleOwner, CoinCallback callback) {
        lifecycleOwner.getLifecycle().addObserver(this);
        imEventService = LiveService2.getInstance().getImEventService();

        imEventService.getMessages().compose(RxSchedulerUtil.mainThread())
                   .compose(RxLifecycleUtil.bindToLifecycle(lifecycleOwner))
                   .subscribe(new IMMessageObserver() {
                       @Override
                       protected void onMessage(IMMessageInfoModel model) {
                           handleCoinMessage(model, callback);
                       }
                   });
    }

    private void handleCoinMessage(IMMessageInfoModel model, CoinCallback callback) {
        IIMBaseModel msgInfo = model.getMsgInfo();
        // Messages without a payload are ignored.
        if (msgInfo == null) {
            return;
        }
        // Any payload type other than a user-coin model is skipped without side effects.
        if (msgInfo instanceof IMUserCoinModel) {
            final IMUserCoinModel coinModel = (IMUserCoinModel) msgInfo;
            String coinNum = coinModel.getCoinNum();
            // The count is saved before the callback runs, so a callback that reads LoginPrefs
            // sees the new value.
            LoginPrefs.setIngot(coinNum);
            // A null callback is allowed; the count is still saved.
            if (callback != null) {
                callback.onCoinReceived(coinNum);
            }
        }
    }

    public interface CoinCallback {
        void onCoinReceived(String coinNum);
    }

}

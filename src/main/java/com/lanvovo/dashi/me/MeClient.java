package com.lanvovo.dashi.me;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.me.core.MineRequest;
import com.lanvovo.dashi.service.mine.MineClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

import io.reactivex.functions.Consumer;

/**
 * Client of the mine tab: the user load and sync of {@link MineClient}, plus the binding of the
 * push device token to the signed-in account.
 */
public class MeClient extends MineClient {

    public MeClient(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * Sends the push registration id as the device token; the callback gets whether the server
     * accepted it (false on any failure).
     */
    public void bindPushToken(String tag, String deviceToken, Consumer<Boolean> callback) {
        addDisposable(MineRequest.updateDeviceToken(getContext(), tag, deviceToken)
                .compose(RxSchedulerUtil.<HttpModel>ioMainScheduler())
                .subscribe(model -> callback.accept(isSuccess(model)), e -> callback.accept(false)));
    }
}

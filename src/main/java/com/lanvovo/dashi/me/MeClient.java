package com.lanvovo.dashi.me;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.me.core.MineRequest;
import com.lanvovo.dashi.service.mine.MineClient;
import com.lanvovo.dashi.service.mine.model.NotifyModel;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Client of the mine tab: the user load and sync of {@link MineClient}, plus the binding of the
 * push device token to the signed-in account and the notification switches of the settings page.
 */
public class MeClient extends MineClient {

    private Consumer<HttpModel<NotifyModel>> onNotifyLoaded;
    private Consumer<HttpModel> onNotifyFailed;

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

    public void setOnNotifyLoaded(Consumer<HttpModel<NotifyModel>> onNotifyLoaded) {
        this.onNotifyLoaded = onNotifyLoaded;
    }

    public void setOnNotifyFailed(Consumer<HttpModel> onNotifyFailed) {
        this.onNotifyFailed = onNotifyFailed;
    }

    /**
     * Loads the switches; the loaded callback gets the answer, or null when the request fails.
     */
    public void requestNotify(String tag) {
        Type type = new TypeToken<HttpModel<NotifyModel>>() {
        }.getType();
        Observable<HttpModel<NotifyModel>> request = RxRequestUtil.requestWithHeaders(getContext(), tag,
                HttpMethod.GET, ApiUrl.NOTIFY_SETTINGS, type, new HttpParams(), new HttpHeaders());
        addDisposable(request
                .compose(RxSchedulerUtil.<HttpModel<NotifyModel>>ioMainScheduler())
                .subscribe(model -> onNotifyLoaded.accept(model), e -> onNotifyLoaded.accept(null)));
    }

    /**
     * Sends every switch (1 on, 0 off); a refused or failed update goes to the failed callback.
     */
    public void updateNotify(String tag, NotifyModel model) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("free_chat", model.isFreeChat() ? 1 : 0);
        params.put("consultance", model.isConsultance() ? 1 : 0);
        params.put("live_start", model.isLiveStart() ? 1 : 0);
        params.put("ask_answer", model.isAskAnswer() ? 1 : 0);
        params.put("ask_comment", model.isComment() ? 1 : 0);
        params.put("ask_like", model.isLike() ? 1 : 0);
        params.put("topic_reply", model.isTopicReply() ? 1 : 0);
        params.put("topic_reply_follow", model.isTopicReplyFollow() ? 1 : 0);
        params.put("topic_invite", model.isTopicInvite() ? 1 : 0);
        Observable<HttpModel> request = RxRequestUtil.requestWithHeaders(getContext(), tag,
                HttpMethod.POST, ApiUrl.NOTIFY_SETTINGS, type, params, new HttpHeaders());
        addDisposable(request
                .compose(RxSchedulerUtil.<HttpModel>ioMainScheduler())
                .subscribe(result -> {
                    if (!isSuccess(result) && onNotifyFailed != null) {
                        onNotifyFailed.accept(result);
                    }
                }, e -> {
                    if (onNotifyFailed != null) {
                        onNotifyFailed.accept(null);
                    }
                }));
    }
}

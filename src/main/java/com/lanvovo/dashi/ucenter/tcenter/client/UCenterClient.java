package com.lanvovo.dashi.ucenter.tcenter.client;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.ucenter.UCRequestManager;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ResultCallback;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

/**
 * 用户主页的请求: 按页加载用户发布的话题和观点; 结果(失败时为 null)交给监听
 */
public class UCenterClient extends BaseClient {

    private ResultCallback<HttpModel<HttpListModel<TopicAllItemModel>>> listener;

    public UCenterClient(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void setListener(ResultCallback<HttpModel<HttpListModel<TopicAllItemModel>>> listener) {
        this.listener = listener;
    }

    public void loadTopics(Context context, String tag, String userId, int page) {
        addDisposable(UCRequestManager.getTopicTimeline(context, tag, userId, page)
                .compose(RxSchedulerUtil.ioMainScheduler())
                .subscribe(this::onTopicsLoaded, throwable -> onTopicsLoaded(null)));
    }

    private void onTopicsLoaded(HttpModel<HttpListModel<TopicAllItemModel>> model) {
        if (listener != null) {
            listener.onResult(model);
        }
    }
}

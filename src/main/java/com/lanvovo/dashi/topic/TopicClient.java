package com.lanvovo.dashi.topic;

import android.app.Activity;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.core.RequestManager;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Topic requests of the collect list and the topic detail: each result goes to its listener on
 * the main thread; a failed request hands null (or false).
 */
public class TopicClient {

    private final Activity activity;
    private Consumer<HttpModel<HttpListModel<TopicAllItemModel>>> collectListListener;

    public TopicClient(Activity activity) {
        this.activity = activity;
    }

    public void setCollectListListener(Consumer<HttpModel<HttpListModel<TopicAllItemModel>>> listener) {
        this.collectListListener = listener;
    }

    /**
     * Loads a page of the topics of one kind (the collect type).
     */
    public void requestCollectList(String tag, int collectType, int page) {
        load(RequestManager.getTopicListByType(activity, tag, collectType, page), result -> {
            if (collectListListener != null) {
                collectListListener.accept(result);
            }
        });
    }

    /**
     * Runs a topic action by name on the topic with the given id; the callback gets whether it
     * succeeded. Known actions: followTopic, collectViewpoint, likeViewpoint.
     */
    public void execute(String action, String id, Consumer<Boolean> callback) {
        Observable<HttpModel> request;
        switch (action) {
            case "collectViewpoint":
                request = RequestManager.collectViewpoint(activity, action, id);
                break;
            case "likeViewpoint":
                request = RequestManager.likeViewpoint(activity, action, id);
                break;
            case "followTopic":
            default:
                request = RequestManager.followTopic(activity, action, id);
                break;
        }
        load(request, result -> callback.accept(result != null && result.isSuccess()));
    }

    private <T> void load(Observable<T> request, Consumer<T> onResult) {
        request.compose(RxSchedulerUtil.<T>ioMainScheduler())
                .subscribe(onResult, e -> onResult.accept(null));
    }
}

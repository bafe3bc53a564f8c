package com.lanvovo.dashi.topic.answer.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.core.RequestManager;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the answer editor's content: a new answer to a topic, or the new content of an answer.
 * {@link #getResult()} gets true once the server took it, false when it failed.
 */
public class AnswerEditViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> result = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AnswerEditViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getResult() {
        return result;
    }

    public void publishAnswer(String tag, String topicId, String html, String text) {
        send(RequestManager.publishTopicAnswer(getApplication(), tag, topicId, html, text));
    }

    public void updateAnswer(String tag, String answerId, String html) {
        send(RequestManager.updateTopicAnswer(getApplication(), tag, answerId, html));
    }

    private void send(Observable<HttpModel<TopicAllItemModel>> request) {
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> result.setValue(HttpUtils.isSuccess(model)), e -> result.setValue(false)));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}

package com.lanvovo.dashi.livestream.observer;

import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a stream of IM messages: a message with a body goes to onMessage, one without a body
 * to onEmpty, the end of the stream to onStreamEnd; errors end the listening quietly.
 */
public abstract class IMMessageObserver implements Observer<IMMessageInfoModel> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(IMMessageInfoModel model) {
        if (model.getMsgInfo() == null) {
            onEmpty();
        } else {
            onMessage(model);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        onStreamEnd();
    }

    protected abstract void onMessage(IMMessageInfoModel model);

    protected void onEmpty() {
    }

    protected void onStreamEnd() {
    }
}

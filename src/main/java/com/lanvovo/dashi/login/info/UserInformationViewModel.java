package com.lanvovo.dashi.login.info;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.lanvovo.dashi.login.core.LoginHttpManager;
import com.lanvovo.dashi.service.login.AddUserBaziParamsModel;
import com.lanvovo.dashi.service.login.UserBaziInfoListModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;

/**
 * The user's birth records (bazi): loads the list, adds a record, and lets screens watch the
 * latest list.
 */
public class UserInformationViewModel extends ViewModel {

    private final MutableLiveData<UserBaziInfoListModel> baziInfoList = new MutableLiveData<>();

    public Observable<HttpModel<UserBaziInfoListModel>> getUserBaziInfoList(Context context, String requestKey) {
        return LoginHttpManager.getUserBaziInfoList(context, requestKey)
                .doOnNext(model -> {
                    if (model != null && model.getData() != null) {
                        baziInfoList.postValue(model.getData());
                    }
                });
    }

    /**
     * Adds a record; the list is then loaded again for the watchers. The result carries no single
     * record.
     */
    @SuppressWarnings("unchecked")
    public Observable<HttpModel<UserBaziInfoModel>> addUserBaziInfo(Context context, String requestKey,
                                                                    AddUserBaziParamsModel paramsModel) {
        return LoginHttpManager.addUserBazi(context, requestKey, paramsModel)
                .doOnNext(model -> getUserBaziInfoList(context, requestKey).subscribe(m -> {
                }, Throwable::printStackTrace))
                .map(model -> {
                    HttpModel result = model;
                    result.setData(null);
                    return (HttpModel<UserBaziInfoModel>) result;
                });
    }

    /**
     * The app has no endpoint for deleting a record.
     */
    public Observable<HttpModel> deleteUserBaziInfo(Context context, String requestKey, String botId) {
        return Observable.error(new UnsupportedOperationException("delete bazi is not available"));
    }

    /**
     * The app has no endpoint for choosing the default record.
     */
    public Observable<HttpModel> setDefaultBaziInfo(Context context, String requestKey, String botId) {
        return Observable.error(new UnsupportedOperationException("set default bazi is not available"));
    }

    public void watchUserBaziInfoList(LifecycleOwner owner, Observer<UserBaziInfoListModel> observer) {
        baziInfoList.observe(owner, observer);
    }
}

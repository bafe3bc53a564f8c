package com.lanvovo.dashi.fm;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.fm.live.model.AlbumInfoModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserDataBiz;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.ModelConvert;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * FM 的请求
 */
public class FMApi {

    private FMApi() {
    }

    /**
     * 专辑信息(按类型, 如某位老师的节目)
     *
     * @param type 专辑类型 (FMTypeEnum)
     * @param id   该类型下的 id, 老师即老师 uid
     */
    public static Observable<HttpModel<AlbumInfoModel>> requestAlbumInfo(Context context, String tag, String type, String id) {
        GetRequest<HttpModel<AlbumInfoModel>> request = MMCHttp.get(UrlConstants.FM_INFO);
        Type modelType = new TypeToken<HttpModel<AlbumInfoModel>>() {
        }.getType();
        request.tag(tag);
        HttpConfig.applyToRequest(context, request);
        request.params("type", type);
        request.params("id", id);
        return request.converter(new ModelConvert<HttpModel<AlbumInfoModel>>(modelType))
                .adapt(new ObservableBody<HttpModel<AlbumInfoModel>>());
    }

    /**
     * 某位用户(节目的主讲老师)的资料
     */
    public static Observable<HttpModel<User>> getUserInfo(Context context, String tag, String uid) {
        return new UserDataBiz().fetchUserByAccount(tag, uid);
    }
}

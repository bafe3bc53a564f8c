package com.lanvovo.dashi.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.mine.model.LiveRoomRecommendModel;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import io.reactivex.Observable;

/**
 * 直播间推荐请求
 */
public class LiveRecommendService {

    public static Observable<HttpModel<LiveRoomRecommendModel>> getLiveRoomRecommend(Context context, String tag) {
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, UrlConstants.LIVE_ROOM_RECOMMEND,
                new TypeToken<HttpModel<LiveRoomRecommendModel>>() {
                }.getType(), new HttpParams());
    }
}

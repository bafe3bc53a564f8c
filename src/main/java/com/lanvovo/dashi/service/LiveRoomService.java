package com.lanvovo.dashi.service;

import android.content.Context;

import com.lanvovo.dashi.service.mine.model.LiveRoomRecommendModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;

/**
 * 直播间请求（推荐直播间）
 */
public class LiveRoomService {

    public static Observable<HttpModel<LiveRoomRecommendModel>> getLiveRoomRecommend(Context context, String tag) {
        return LiveRecommendService.getLiveRoomRecommend(context, tag);
    }
}

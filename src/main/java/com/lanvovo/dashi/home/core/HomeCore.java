package com.lanvovo.dashi.home.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.home.talkingout.model.TalkingOutModel;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Observable;

/**
 * Requests of the home feed's cards: the "talking out" (倾诉) teacher lists by tab, and the
 * new-comer gift bag's claims.
 */
public final class HomeCore {

    /**
     * 倾诉：各分类的老师列表
     */
    public static final String VOC_TALK = ApiHost.url("/api/voc_talk");
    /**
     * 新人礼包：领取奖励
     */
    public static final String NEW_COMER_REWARD = ApiHost.url("/api/new_comer_reward");
    /**
     * 新人礼包：领取道具
     */
    public static final String NEW_COMER_ITEM = ApiHost.url("/api/new_comer_item");

    private HomeCore() {
    }

    /**
     * 倾诉老师列表：每个分类一项，tab 为请求的分类
     */
    public static Observable<HttpModel<List<TalkingOutModel>>> vocTalk(Context context, String tag, String tab) {
        Type type = new TypeToken<HttpModel<List<TalkingOutModel>>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("tab", tab);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, VOC_TALK, type, params);
    }

    /**
     * 领取新人奖励（uid 为老师或活动给出的用户）
     */
    public static Observable<HttpModel<Object>> requestReward(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<Object>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        return RxRequestUtil.request(context, tag, HttpMethod.POST, NEW_COMER_REWARD, type, params);
    }

    /**
     * 领取新人道具
     */
    public static Observable<HttpModel<Object>> requestItem(Context context, String tag, String uid) {
        Type type = new TypeToken<HttpModel<Object>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        return RxRequestUtil.request(context, tag, HttpMethod.POST, NEW_COMER_ITEM, type, params);
    }
}

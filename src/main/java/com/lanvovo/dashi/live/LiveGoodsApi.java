package com.lanvovo.dashi.live;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * 直播间商品的请求
 */
public final class LiveGoodsApi {

    private LiveGoodsApi() {
    }

    /**
     * Recommends a goods in the room, or withdraws the recommendation when it is recommended
     * already (isRec 1).
     */
    public static Observable<HttpModel> trackRecommendGoods(Context context, String tag, String goodsId, int isRec) {
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("goods_id", goodsId, new boolean[0]);
        params.put("action", isRec == 1 ? "cancel" : "recommend", new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, UrlConstants.RECOMMEND_GOODS, type, params);
    }
}

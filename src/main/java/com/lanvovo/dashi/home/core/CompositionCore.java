package com.lanvovo.dashi.home.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.home.composition.model.CompoundRecordModel;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Requests of the compatibility tool (心动合盘): the user's records and their deletion.
 */
public final class CompositionCore {

    private CompositionCore() {
    }

    /**
     * 合盘记录列表；type 为 "self"（我的合盘）或与我合盘
     */
    public static Observable<HttpModel<HttpListModel<CompoundRecordModel>>> getAlloyPlateList(Context context,
                                                                                        String tag, int page, String type) {
        Type typ = new TypeToken<HttpModel<HttpListModel<CompoundRecordModel>>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("type", type);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.COMPOUND_RECORDS, typ, params);
    }

    /**
     * 删除合盘记录
     */
    public static Observable<HttpModel<Object>> deleteAlloyPlate(Context context, String tag, String alloyPlateId) {
        Type type = new TypeToken<HttpModel<Object>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("alloy_plate_id", alloyPlateId);
        return RxRequestUtil.request(context, tag, HttpMethod.POST, UrlConstants.ALLOY_PLATE_ACTION, type, params);
    }
}

package com.lanvovo.dashi.fm;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.fm.model.CommonClassModel;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * 电台课程的请求
 */
public class CourseRequest {

    private CourseRequest() {
    }

    /**
     * 课程列表
     *
     * @param show 展示位置
     */
    public static Observable<HttpModel<HttpListModel<CommonClassModel>>> getCourseList(Context context, String tag, int page, String show, int size) {
        Type type = new TypeToken<HttpModel<HttpListModel<CommonClassModel>>>() {}.getType();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("size", size);
        params.put("show", show);
        return RxRequestUtil.request(context, tag, HttpMethod.GET, UrlConstants.COMMON_CLASSES, type, params);
    }
}

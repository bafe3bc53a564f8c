package com.lanvovo.dashi.answer;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Requests of the fast-ask pages.
 */
public final class AnswerApi {

    private AnswerApi() {
    }

    /**
     * One page of a service category's teachers, in the given order.
     */
    public static Observable<HttpModel<ServerCategoryTeacherListModel>> getCategoryTeachers(Context context, String tag,
                                                                                           int page, int size, String categoryId,
                                                                                           SortEnum sortEnum, OrderEnum orderEnum) {
        Type type = new TypeToken<HttpModel<ServerCategoryTeacherListModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("high_cate_id", categoryId);
        params.put("page", page);
        params.put("size", size);
        // The server orders by its default (synthesize) without a sort field.
        if (sortEnum != null && sortEnum != SortEnum.SYNTHESIZE) {
            params.put("sort", sortEnum.getCode());
        }
        if (orderEnum != null) {
            params.put("order", orderEnum.getCode());
        }
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, ApiUrl.SERVER_CATEGORY_TEACHER_LIST, type, params);
    }
}

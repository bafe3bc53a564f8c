package com.lanvovo.dashi.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Requests for a teacher's star-teacher badge.
 */
public final class TeacherAdvApi {

    private static final String URL_ADV_START_TEACHER = ApiHost.url("/api/adv_start_teacher");

    private TeacherAdvApi() {
    }

    /**
     * The star-teacher badge of the teacher with this uid.
     */
    public static Observable<HttpModel<AdvStartTeacherModel>> getAdvStartTeacher(Context context, String tag, String teacherUid) {
        Type type = new TypeToken<HttpModel<AdvStartTeacherModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherUid);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, URL_ADV_START_TEACHER, type, params);
    }
}

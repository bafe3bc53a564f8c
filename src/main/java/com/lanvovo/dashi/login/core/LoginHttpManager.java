/*
 * Builds the login module's network requests. Each static method picks an endpoint and HTTP
 * method, creates a Gson TypeToken that describes the expected HttpModel envelope, fills
 * HttpParams from its arguments and passes everything to RxRequestUtil, returning its Observable.
 * The tag argument is handed through unchanged with every request. The methods share no state, so
 * they can be called in any order.
 */
package com.lanvovo.dashi.login.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.service.login.AddUserBaziParamsModel;
import com.lanvovo.dashi.service.login.BirthdayInfoModel;
import com.lanvovo.dashi.service.login.UserBaziInfoListModel;
import com.talvavan.lingjidashi.base.lib.constant.ApiUrl;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

public class LoginHttpManager {

    public static Observable<HttpModel> requestSmsCode(Context context,
            String tag,
            String phoneNumber,
            String regionCode) {
        // The anonymous TypeToken subclass keeps the generic type at runtime, so the reply can be
        // parsed into this exact HttpModel type.
        Type type = new TypeToken<HttpModel>() {
        }.getType();
        String url = ApiUrl.SEND_SMS_CODE;
        HttpMethod method = HttpMethod.GET;
        HttpParams params = new HttpParams();
        // The empty boolean array gives the varargs replace flag no value, so the library's
        // default for repeated keys applies; every put in this class does the same.
        params.put("mobile", phoneNumber, new boolean[0]);
        params.put("area", regionCode, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, params);
    }

    public static Observable<HttpModel<LoginModel>> loginByMobile(Context context,
            String tag,
            String phoneNumber,
            String verifyCode,
            String regionCode) {
        // The reply is parsed as an HttpModel that wraps a LoginModel, so a successful login
        // carries its result as the model's data.
        Type type = new TypeToken<HttpModel<LoginModel>>() {
        }.getType();
        String url = ApiUrl.LOGIN_BY_MOBILE;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        params.put("mobile", phoneNumber, new boolean[0]);
        params.put("code", verifyCode, new boolean[0]);
        params.put("area", regionCode, new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, params);
    }

    public static Observable<HttpModel<Boolean>> updateUserInfo(Context context, String tag,
            String avatar,
            String name,
            BirthdayInfoModel model,
            Integer sex,
            Integer workingStatus,
            Integer maritalStatus) {
        Type type = new TypeToken<HttpModel<Boolean>>() {
        }.getType();
        String url = ApiUrl.UPDATE_USER_INFO;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();

        // Each field is added only when it is non-null, so callers send just the fields they
        // change; a call with every optional argument null posts no parameters at all.
        if (avatar != null) {
            params.put("avatar", avatar, new boolean[0]);
        }
        if (name != null) {
            params.put("nickname", name, new boolean[0]);
        }
        if (model != null) {
            // Birthday and is_calendar are sent together from one model, and getCalendarType() is
            // dereferenced without a check, so any model passed here needs a calendar type.
            params.put("birthday", model.getBirthday(), new boolean[0]);
            params.put("is_calendar", model.getCalendarType().getCode(), new boolean[0]);
        }
        if (sex != null) {
            params.put("sex", sex, new boolean[0]);
        }
        if (workingStatus != null) {
            params.put("working_status", workingStatus, new boolean[0]);
        }
        if (maritalStatus != null) {
            params.put("marital_status", maritalStatus, new boolean[0]);
        }

        return RxRequestUtil.requestWithParams(context, tag, method, url, type, params);
    }

    /**
     * 获取八字列表
     *
     * @param context 上下文
     * @param tag     异步tag
     */
    public static Observable<HttpModel<UserBaziInfoListModel>> getUserBaziInfoList(Context context,
            String tag) {
        Type type = new TypeToken<HttpModel<UserBaziInfoListModel>>() {
        }.getType();
        String url = ApiUrl.USER_BAZI_LIST;
        HttpMethod method = HttpMethod.GET;
        // No parameters are sent, so the plain request overload is used instead of
        // requestWithParams.
        return RxRequestUtil.request(context, tag, method, url, type);
    }

    /**
     * 添加八字
     *
     * @param context 上下文
     * @param tag     异步tag
     * @param model   八字参数
     */
    public static Observable<HttpModel<List>> addUserBazi(Context context,
            String tag,
            AddUserBaziParamsModel model) {
        // The data is parsed as a raw List, so its element type is not fixed by this call.
        Type type = new TypeToken<HttpModel<List>>() {
        }.getType();
        String url = ApiUrl.ADD_USER_BAZI;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();
        // model is dereferenced directly, so it must not be null; name, birthday, hours, province,
        // city and bir_timestamp are always sent, while gender and is_calendar are left out when
        // their enums are null.
        params.put("user_name", model.getName(), new boolean[0]);
        if (model.getSexEnum() != null) {
            params.put("gender", model.getSexEnum().getCode(), new boolean[0]);
        }
        params.put("birthday", model.getBirthday(), new boolean[0]);
        params.put("hours", model.getHours(), new boolean[0]);
        if (model.getCalendarTypeEnum() != null) {
            params.put("is_calendar", model.getCalendarTypeEnum().getCode(), new boolean[0]);
        }
        params.put("province", model.getProvince(), new boolean[0]);
        params.put("city", model.getCity(), new boolean[0]);
        params.put("bir_timestamp", model.getBirTimestamp(), new boolean[0]);
        return RxRequestUtil.requestWithParams(context, tag, method, url, type, params);
    }

}

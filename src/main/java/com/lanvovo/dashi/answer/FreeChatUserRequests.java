package com.lanvovo.dashi.answer;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.answer.chat.model.NewReturnPopModel;
import com.lanvovo.dashi.answer.chat.model.OldPutOrderModel;
import com.lanvovo.dashi.answer.chat.model.PerfectPersonalInfoModel;
import com.lanvovo.dashi.answer.chat.model.PerfectPersonalInfoParams;
import com.lanvovo.dashi.answer.dialog.model.FreeQuestionModel;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.http.ApiHost;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Requests of the free chat room's user side: what to show on leaving, the user's state in the
 * room, the personal info and the free questions.
 */
public final class FreeChatUserRequests {

    public static final String URL_RETURN_POP = ApiHost.url("/v1/chat/return_pop");
    public static final String URL_OLD_PUT_ORDER = ApiHost.url("/v1/chat/old_put_order");
    public static final String URL_PERFECT_PERSONAL_INFO = ApiHost.url("/v1/chat/perfect_personal_info");
    public static final String URL_SUBMIT_PERSONAL_INFO = ApiHost.url("/v1/chat/perfect_personal_info/submit");
    public static final String URL_PAYMENT_EVENT = ApiHost.url("/v1/chat/payment_event");
    public static final String URL_FREE_QUESTIONS = ApiHost.url("/v1/chat/free_questions");

    private FreeChatUserRequests() {
    }

    /**
     * What to show a new user leaving the room.
     */
    public static Observable<HttpModel<NewReturnPopModel>> getReturnPop(Context context, String tag, String roomTag) {
        Type type = new TypeToken<HttpModel<NewReturnPopModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("room_tag", roomTag);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, URL_RETURN_POP, type, params);
    }

    /**
     * The state of a returning user's earlier order in the room.
     */
    public static Observable<HttpModel<OldPutOrderModel>> getOldPutOrder(Context context, String tag, String roomTag) {
        Type type = new TypeToken<HttpModel<OldPutOrderModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("room_tag", roomTag);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, URL_OLD_PUT_ORDER, type, params);
    }

    /**
     * The user's state in the room with the teacher, and whether the personal info is asked for.
     */
    public static Observable<HttpModel<PerfectPersonalInfoModel>> getPerfectPersonalInfo(Context context, String tag,
                                                                                       String roomId, String teacherId) {
        Type type = new TypeToken<HttpModel<PerfectPersonalInfoModel>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("room_id", roomId);
        params.put("teacher_uid", teacherId);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, URL_PERFECT_PERSONAL_INFO, type, params);
    }

    /**
     * Sends the personal info the user completed.
     */
    public static Observable<HttpModel<Object>> submitPerfectInfo(Context context, String tag, String roomId,
                                                                  PerfectPersonalInfoParams info) {
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("room_id", roomId);
        params.put("teacher_uid", info.getTeacherId());
        params.put("name", info.getName());
        params.put("sex", info.getSex());
        params.put("birthday", info.getBirthday());
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, URL_SUBMIT_PERSONAL_INFO, type, params);
    }

    /**
     * Tells the server a payment was made from the room.
     */
    public static Observable<HttpModel<Object>> reportPaymentEvent(Context context, String tag, String roomTag) {
        Type type = new TypeToken<HttpModel<Object>>() {
        }.getType();
        HttpParams params = new HttpParams();
        params.put("room_tag", roomTag);
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.POST, URL_PAYMENT_EVENT, type, params);
    }

    /**
     * The free questions offered to the user.
     */
    public static Observable<HttpModel<FreeQuestionModel>> getFreeQuestions(Context context, String tag) {
        Type type = new TypeToken<HttpModel<FreeQuestionModel>>() {
        }.getType();
        return RxRequestUtil.requestWithParams(context, tag, HttpMethod.GET, URL_FREE_QUESTIONS, type, new HttpParams());
    }
}

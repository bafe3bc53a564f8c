package com.lanvovo.dashi.service.answer;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;

/**
 * ARouter service of the ask-teacher module (/answers/main): the ask-teacher tab, consulting
 * rooms, orders, questions and teacher lists.
 */
public interface AnswerService extends IProvider {

    /**
     * Class name of the ask-teacher tab fragment, or null when the module is not present.
     */
    String getServerFragment();

    void routerFreeConsultingRoom(String fromUid, String roomId, boolean autoCreate);

    void routerPayConsultingRoom(String fromUid, String roomId, boolean autoCreate);

    /**
     * Opens (creating when needed) the free consulting room with a teacher.
     */
    void routerFreeConsultingRoomAutoCreate(LifecycleOwner owner, String teacherUid, Boolean fromTeacher);

    /**
     * Opens the teacher's free consulting room and sends the messages (the user's question) once
     * it is open.
     */
    default void routerFreeConsultingRoomAutoCreate(LifecycleOwner owner, String teacherUid,
                                                    ArrayList<AutoSendMsgModel> autoSendMsgs, Boolean fromTeacher) {
        routerFreeConsultingRoomAutoCreate(owner, teacherUid, fromTeacher);
    }

    default void routerFreeConsultingRoomAutoCreateFromTea(LifecycleOwner owner, String teacherUid, Boolean fromTeacher) {
        routerFreeConsultingRoomAutoCreate(owner, teacherUid, true);
    }

    /**
     * Opens the consulting room before paying for a service card of a teacher.
     */
    void routerPreConsultingRoomAuto(LifecycleOwner owner, String source, String teacherUid, String serverCardId);

    /**
     * Opens a room of the user's consult orders (a paid room).
     */
    default void openConsultingRoom(String fromUid, String roomId) {
        routerPayConsultingRoom(fromUid, roomId, false);
    }

    default void enterRoom(String fromUid, String roomId) {
        routerPayConsultingRoom(fromUid, roomId, false);
    }

    default void startFreeChat(String fromUid, String roomId) {
        routerFreeConsultingRoom(fromUid, roomId, false);
    }

    default void startPayChat(String fromUid, String roomId) {
        routerPayConsultingRoom(fromUid, roomId, false);
    }

    void routerMineAskQuestionDetail(String id);

    void routerMineAskFastTestDetail(String id);

    /**
     * Opens the user's orders on the tab of the order type.
     */
    void routerToOrder(OrderTypeEnum orderType);

    default void openOrder(OrderTypeEnum orderType) {
        routerToOrder(orderType);
    }

    /**
     * Tells the order list that an order of this type was paid.
     */
    void notifyOrderPaid(OrderTypeEnum orderType);

    void routerCategotyList(String categoryId);

    void routerFastTest(int id);

    void routerNewFamous(boolean famous);

    void routerTopList(String range, String type);

    void routerAssistant();

    void routerAskNormalQuestion(String teacherUid, String rightId);

    void routerQuickAskNormalQuestion(String quickId, String teacherUid, String type);

    /**
     * Opens a teacher's page (the teacher's home page on the services tab).
     */
    void openTeacherDetail(LifecycleOwner owner, String teacherUid);

    default void toTeacherHome(String teacherUid) {
        openTeacherDetail(null, teacherUid);
    }

    default void openAdDetail(LifecycleOwner owner, String teacherUid) {
        openTeacherDetail(owner, teacherUid);
    }

    default void openAnswer(LifecycleOwner owner, String teacherUid) {
        routerFreeConsultingRoomAutoCreate(owner, teacherUid, null);
    }

    default void startAnswer(LifecycleOwner owner, String teacherUid) {
        routerFreeConsultingRoomAutoCreate(owner, teacherUid, null);
    }

    default void startConsult(LifecycleOwner owner, String teacherUid) {
        routerFreeConsultingRoomAutoCreate(owner, teacherUid, null);
    }

    /**
     * Opens the consult as above, then tells the callback the page was reached (no postcard).
     */
    default void startConsult(LifecycleOwner owner, String teacherUid, NavCallback callback) {
        startConsult(owner, teacherUid);
        if (callback != null) {
            callback.onArrival(null);
        }
    }

    /**
     * Opens the teacher's free consulting room from a recommendation; callDialog: the room offers
     * the voice call at once.
     */
    default void routerFreeConsultRoomAndCallDialog(LifecycleOwner owner, String teacherUid, boolean callDialog,
                                                    NavCallback callback) {
        startConsult(owner, teacherUid, callback);
    }

    void openPrivateChat(Activity activity, String uid);

    void report(String uid);

    /**
     * A teacher's evaluation tags followed by the evaluations under the first tag, each one
     * response; owner names the requests.
     */
    io.reactivex.Observable<java.util.List<com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel<?>>> loadTags(android.content.Context context, LifecycleOwner owner, String teacherUid, int page);

    /**
     * One page of a teacher's evaluations under a tag, as a one-response list.
     */
    io.reactivex.Observable<java.util.List<com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel<?>>> loadEvaluates(LifecycleOwner owner, String teacherUid, int tagId, int page);

    /**
     * Orders a teacher's paid consulting service.
     */
    io.reactivex.Observable<com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel<com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel>> createOrder(android.content.Context context, LifecycleOwner owner, String teacherUid, String serviceId);

    /**
     * Orders a teacher's paid service bought from a live room. The order request carries the
     * teacher and the service; the caller's page (a LifecycleOwner) tags it.
     */
    default io.reactivex.Observable<com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel<com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel>> preparePayConsultRoomServer(
            android.content.Context context, String tag, String teacherUid, String serviceId, String orderSource, String scene, String roomId) {
        LifecycleOwner owner = context instanceof LifecycleOwner ? (LifecycleOwner) context : androidx.lifecycle.ProcessLifecycleOwner.get();
        return createOrder(context, owner, teacherUid, serviceId);
    }

    /**
     * The same order; the card's high-service VIP id is not sent (the order request takes none).
     */
    default io.reactivex.Observable<com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel<com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel>> preparePayConsultRoomServer(
            android.content.Context context, String tag, String teacherUid, String serviceId, String orderSource, String scene, String roomId, String vipId) {
        return preparePayConsultRoomServer(context, tag, teacherUid, serviceId, orderSource, scene, roomId);
    }

    /**
     * Gives up an unpaid consult order (source: a {@link CancelConsultOrderEnum} source); the
     * answer is not read.
     */
    default void cancelConsultOrder(Activity activity, LifecycleOwner owner, String source, String orderId) {
        java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel<Object>>() {
        }.getType();
        com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
        params.put("source", source);
        params.put("order_id", orderId);
        com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil.<com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel<Object>>requestWithParams(
                        activity, getClass().getName(), com.lzy.okgo.model.HttpMethod.POST,
                        com.talvavan.lingjidashi.base.lib.http.ApiHost.url("/api/cancel_consult_order"), type, params)
                .compose(com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil.ioToMain())
                .as(com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil.bindLifecycle(owner))
                .subscribe(model -> {
                }, throwable -> {
                });
    }
}

package com.lanvovo.dashi.service.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.AskTeacherUIHelper;
import com.lanvovo.dashi.answer.RequestManager;
import com.lanvovo.dashi.answer.consult.model.CreateConsultingRoomModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The ask-teacher service: opens the screens of the answer module by their routes.
 */
@Route(path = "/answers/main")
public class AnswerServiceImpl implements AnswerService {

    private static final String ASK_TEACHER_FRAGMENT = "com.lanvovo.dashi.answer.main.fragment.AskTeacherMainFragment";

    @Override
    public void init(Context context) {
    }

    @Override
    public String getServerFragment() {
        return ProviderSupport.presentClass(ASK_TEACHER_FRAGMENT);
    }

    private void openConsultingRoom(String fromUid, String roomId, ConsultRoomTypeEnum type,
                                    ArrayList<AutoSendMsgModel> autoSendMsgs) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_from_uid", fromUid);
        bundle.putString("extra_room_id", roomId);
        bundle.putSerializable("extra_consult_room_type", type);
        if (autoSendMsgs != null) {
            bundle.putSerializable("extra_consult_room_auto_send_msg_list", autoSendMsgs);
        }
        ProviderSupport.navigate("/answer/consulting_room", bundle);
    }

    @Override
    public void routerFreeConsultingRoom(String fromUid, String roomId, boolean autoCreate) {
        openConsultingRoom(fromUid, roomId, ConsultRoomTypeEnum.FREE, null);
    }

    @Override
    public void routerPayConsultingRoom(String fromUid, String roomId, boolean autoCreate) {
        openConsultingRoom(fromUid, roomId, ConsultRoomTypeEnum.PAY, null);
    }

    /**
     * The page that asks (a fragment's context, an activity), else the page on top.
     */
    private static Context contextOf(LifecycleOwner owner) {
        if (owner instanceof Fragment && ((Fragment) owner).getContext() != null) {
            return ((Fragment) owner).getContext();
        }
        if (owner instanceof Context) {
            return (Context) owner;
        }
        Activity top = ActivityProvider.getInstance().getCurrentActivity();
        return top != null ? top : ContextProvider.getInstance().getContext();
    }

    /**
     * Creates the user's consulting room with the teacher (RequestManager.createConsultingRoom),
     * then opens it with the room id the server gives; the messages are sent once it is open. A
     * failed answer shows the server's message, an error the network toast; when the asking page
     * is gone by then, nothing opens.
     */
    private void createConsultingRoom(LifecycleOwner owner, String teacherUid, ConsultRoomTypeEnum type,
                                      ArrayList<AutoSendMsgModel> autoSendMsgs) {
        Observable<HttpModel<CreateConsultingRoomModel>> request = RequestManager
                .createConsultingRoom(contextOf(owner), AnswerServiceImpl.class.getName(), teacherUid)
                .compose(RxSchedulerUtil.ioToMain());
        Consumer<HttpModel<CreateConsultingRoomModel>> onRoom = model -> {
            if (HttpUtils.isSuccess(model) && model.getData() != null && !TextUtils.isEmpty(model.getData().getRoomId())) {
                openConsultingRoom(LoginPrefs.getUid(), model.getData().getRoomId(), type, autoSendMsgs);
            } else {
                HttpUtils.handle(model);
            }
        };
        if (owner != null) {
            request.as(RxLifecycleUtil.<HttpModel<CreateConsultingRoomModel>>bindUntilDestroy(owner))
                    .subscribe(onRoom, RxUtil.toastErrorConsumer());
        } else {
            request.subscribe(onRoom, RxUtil.toastErrorConsumer());
        }
    }

    @Override
    public void routerFreeConsultingRoomAutoCreate(LifecycleOwner owner, String teacherUid, Boolean fromTeacher) {
        createConsultingRoom(owner, teacherUid, ConsultRoomTypeEnum.FREE, null);
    }

    @Override
    public void routerFreeConsultingRoomAutoCreate(LifecycleOwner owner, String teacherUid,
                                                   ArrayList<AutoSendMsgModel> autoSendMsgs, Boolean fromTeacher) {
        createConsultingRoom(owner, teacherUid, ConsultRoomTypeEnum.FREE, autoSendMsgs);
    }

    /**
     * The room in which the teacher recommends the service card before it is paid.
     */
    @Override
    public void routerPreConsultingRoomAuto(LifecycleOwner owner, String source, String teacherUid, String serverCardId) {
        createConsultingRoom(owner, teacherUid, ConsultRoomTypeEnum.PAY, null);
    }

    private void openOrders(OrderTypeEnum orderType, String id) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_order_type", orderType.getCode());
        if (id != null) {
            bundle.putString("ext_data", id);
        }
        ProviderSupport.navigate("/answer/mine", bundle);
    }

    /**
     * A question's detail page is a fragment of the page on top: that page when it can hold one and
     * the id is numeric, else null (the order list of that kind opens instead).
     */
    private static BaseLingJiActivity detailHost(String id) {
        Activity top = ActivityProvider.getInstance().getCurrentActivity();
        return top instanceof BaseLingJiActivity && !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id)
                ? (BaseLingJiActivity) top : null;
    }

    @Override
    public void routerMineAskQuestionDetail(String id) {
        BaseLingJiActivity host = detailHost(id);
        if (host != null) {
            AskTeacherUIHelper.openQuestionDetail(host, Integer.parseInt(id));
        } else {
            openOrders(OrderTypeEnum.QUESTION, id);
        }
    }

    @Override
    public void routerMineAskFastTestDetail(String id) {
        BaseLingJiActivity host = detailHost(id);
        if (host != null) {
            AskTeacherUIHelper.openFastTestDetail(host, Integer.parseInt(id));
        } else {
            openOrders(OrderTypeEnum.FAST, id);
        }
    }

    @Override
    public void routerToOrder(OrderTypeEnum orderType) {
        openOrders(orderType, null);
    }

    /**
     * Tells the open order list of that kind ("action_order_paid", extra_order_type: the kind's
     * code) to load again, so the paid order shows.
     */
    @Override
    public void notifyOrderPaid(OrderTypeEnum orderType) {
        Intent intent = new Intent();
        intent.putExtra("extra_order_type", orderType.getCode());
        AppBroadcastManager.sendBroadcast("action_order_paid", intent);
    }

    @Override
    public void routerCategotyList(String categoryId) {
        Bundle bundle = new Bundle();
        try {
            bundle.putInt("extra_category_server_id", Integer.parseInt(categoryId));
        } catch (NumberFormatException e) {
            return;
        }
        ProviderSupport.navigate("/answer/category_server_list", bundle);
    }

    @Override
    public void routerFastTest(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_fast_test_id", id);
        ProviderSupport.navigate("/answer/fast_test_detail", bundle);
    }

    /**
     * The list of the famous teachers, or of the new ones.
     */
    @Override
    public void routerNewFamous(boolean famous) {
        routerTopList(null, famous ? "famous" : "new");
    }

    /**
     * The teachers ranked by the type (evaluation, popularity, speediness) over the range (day,
     * week, month).
     */
    @Override
    public void routerTopList(String range, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_range", range);
        bundle.putString("extra_type", type);
        ProviderSupport.navigate("/answer/top_list", bundle);
    }

    @Override
    public void routerAssistant() {
        ProviderSupport.navigate("/answer/teacher_assistant", new Bundle());
    }

    @Override
    public void routerAskNormalQuestion(String teacherUid, String rightId) {
        createConsultingRoom(null, teacherUid, ConsultRoomTypeEnum.FREE, null);
    }

    /**
     * With a teacher, the question is asked in a room with that teacher; without one the teacher
     * assistant asks the question and chooses the teacher.
     */
    @Override
    public void routerQuickAskNormalQuestion(String quickId, String teacherUid, String type) {
        if (TextUtils.isEmpty(teacherUid)) {
            routerAssistant();
        } else {
            createConsultingRoom(null, teacherUid, ConsultRoomTypeEnum.FREE, null);
        }
    }

    @Override
    public void openTeacherDetail(LifecycleOwner owner, String teacherUid) {
        Object service = ARouter.getInstance().build("/ucenters/main").navigation();
        if (service instanceof UCenterService) {
            ((UCenterService) service).goTeaService(teacherUid, null);
        }
    }

    /**
     * Goes on with a user one follows: the private chat with them (the 私聊 of a followed user's
     * answer), in a room created for it.
     */
    @Override
    public void openPrivateChat(Activity activity, String uid) {
        createConsultingRoom(activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null, uid,
                ConsultRoomTypeEnum.FREE, null);
    }

    /**
     * Reports the user to the server (AnswerApi.report); its answer's text is shown.
     */
    @Override
    public void report(String uid) {
        Context context = contextOf(null);
        AnswerApi.report(context, AnswerServiceImpl.class.getName(), uid, null, uid, null)
                .compose(RxSchedulerUtil.ioToMain())
                .subscribe(model -> {
                    if (HttpUtils.isSuccess(model) && model.getData() != null) {
                        ToastUtil.showText(context, model.getData().getMessage());
                    } else {
                        HttpUtils.handle(model);
                    }
                }, RxUtil.toastErrorConsumer());
    }

    @Override
    public Observable<List<HttpModel<?>>> loadTags(Context context, LifecycleOwner owner, String teacherUid, int page) {
        return RequestManager.loadTagEvaluateSummary(context, owner.getClass().getSimpleName(), teacherUid, page);
    }

    @Override
    public Observable<List<HttpModel<?>>> loadEvaluates(LifecycleOwner owner, String teacherUid, int tagId, int page) {
        Context context = owner instanceof Fragment
                ? ((Fragment) owner).getContext() : (Context) owner;
        return RequestManager.loadTeacherEvaluates(context, owner.getClass().getSimpleName(), teacherUid, tagId, page)
                .map(model -> {
                    List<HttpModel<?>> list = new ArrayList<>();
                    list.add(model);
                    return list;
                });
    }

    @Override
    public Observable<HttpModel<PayConsultRoomServerModel>> createOrder(Context context, LifecycleOwner owner, String teacherUid, String serviceId) {
        return RequestManager.payConsultRoom(context, owner.getClass().getSimpleName(), teacherUid, serviceId);
    }
}

package com.lanvovo.dashi.service.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.answer.AskTeacherUIHelper;
import com.lanvovo.dashi.answer.RequestManager;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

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

    private void openConsultingRoom(String fromUid, String roomId, ConsultRoomTypeEnum type) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_from_uid", fromUid);
        bundle.putString("extra_room_id", roomId);
        bundle.putSerializable("extra_consult_room_type", type);
        ProviderSupport.navigate("/answer/consulting_room", bundle);
    }

    @Override
    public void routerFreeConsultingRoom(String fromUid, String roomId, boolean autoCreate) {
        openConsultingRoom(fromUid, roomId, ConsultRoomTypeEnum.FREE);
    }

    @Override
    public void routerPayConsultingRoom(String fromUid, String roomId, boolean autoCreate) {
        openConsultingRoom(fromUid, roomId, ConsultRoomTypeEnum.PAY);
    }

    /**
     * Without a room id the consulting room is opened for the teacher and creates its room.
     */
    @Override
    public void routerFreeConsultingRoomAutoCreate(LifecycleOwner owner, String teacherUid, Boolean fromTeacher) {
        openConsultingRoom(teacherUid, null, ConsultRoomTypeEnum.FREE);
    }

    @Override
    public void routerFreeConsultingRoomAutoCreate(LifecycleOwner owner, String teacherUid,
                                                   ArrayList<AutoSendMsgModel> autoSendMsgs, Boolean fromTeacher) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_from_uid", teacherUid);
        bundle.putSerializable("extra_consult_room_type", ConsultRoomTypeEnum.FREE);
        if (autoSendMsgs != null) {
            bundle.putSerializable("extra_consult_room_auto_send_msg_list", autoSendMsgs);
        }
        ProviderSupport.navigate("/answer/consulting_room", bundle);
    }

    @Override
    public void routerPreConsultingRoomAuto(LifecycleOwner owner, String source, String teacherUid, String serverCardId) {
        openConsultingRoom(teacherUid, null, ConsultRoomTypeEnum.PAY);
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
     * The order lists load when they open, so a paid order shows up without a refresh here.
     */
    @Override
    public void notifyOrderPaid(OrderTypeEnum orderType) {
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
        bundle.putInt("extra_category_server_id", id);
        ProviderSupport.navigate("/answer/category_server_list", bundle);
    }

    @Override
    public void routerNewFamous(boolean famous) {
        ProviderSupport.navigate("/answer/category_server_list");
    }

    @Override
    public void routerTopList(String range, String type) {
        ProviderSupport.navigate("/answer/category_server_list");
    }

    @Override
    public void routerAssistant() {
        ProviderSupport.navigate("/answer/teacher_assistant", new Bundle());
    }

    @Override
    public void routerAskNormalQuestion(String teacherUid, String rightId) {
        openConsultingRoom(teacherUid, null, ConsultRoomTypeEnum.FREE);
    }

    @Override
    public void routerQuickAskNormalQuestion(String quickId, String teacherUid, String type) {
        openConsultingRoom(teacherUid, null, ConsultRoomTypeEnum.FREE);
    }

    @Override
    public void openTeacherDetail(LifecycleOwner owner, String teacherUid) {
        Object service = ARouter.getInstance().build("/ucenters/main").navigation();
        if (service instanceof UCenterService) {
            ((UCenterService) service).goTeaService(teacherUid, null);
        }
    }

    @Override
    public void followUser(Activity activity, String uid) {
        Object service = ARouter.getInstance().build("/ucenters/main").navigation();
        if (service instanceof UCenterService) {
            ((UCenterService) service).goUCenter(uid);
        }
    }

    @Override
    public void report(String uid) {
        Object service = ARouter.getInstance().build("/ucenters/main").navigation();
        if (service instanceof UCenterService) {
            ((UCenterService) service).goUCenter(uid);
        }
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

package com.lanvovo.dashi.answer.chat.page;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.chat.socket.ConsultingRoomSocketHandler;
import com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

/**
 * What the chat page's input side starts besides plain messages: ordering a recommended service
 * (on the teacher's service page), refreshing the room when the panel opens or an order came
 * back.
 */
public class ChatPageInputHelper {

    /**
     * A coupon was used for a service.
     */
    public interface OnUseListener {
        void onUse();
    }

    private final FragmentActivity activity;
    private final ConsultingRoomSocketHandler socketHandler;

    public ChatPageInputHelper(FragmentActivity activity, ConsultingRoomSocketHandler socketHandler) {
        this.activity = activity;
        this.socketHandler = socketHandler;
    }

    /**
     * Opens the teacher's page of the recommended service, where it is ordered.
     */
    public void openRecommendServer(String teacherId, RecommendServerMsg recommendServerMsg) {
        Object service = RouterUtils.navigate("/ucenters/main");
        if (service instanceof UCenterService && recommendServerMsg != null) {
            String serviceId = recommendServerMsg.getServiceId() != null
                    ? recommendServerMsg.getServiceId() : recommendServerMsg.getId();
            ((UCenterService) service).goTeaService(teacherId, serviceId);
        }
    }

    /**
     * Asks the room for its message list state again (nothing before the teacher is known).
     */
    public void loadMore(RoomUserModel teacher) {
        if (teacher == null) {
            return;
        }
        refreshRoom();
    }

    /**
     * An order page came back done: the room's record is asked for again so the order shows.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            socketHandler.getRoomApi()
                    .getRoomRecord()
                    .compose(RxSchedulerUtil.io())
                    .as(RxLifecycleUtil.bindLifecycle(activity))
                    .subscribe(RxUtil.emptyObserver());
        }
    }

    private void refreshRoom() {
        socketHandler.getRoomApi()
                .getUnreadNum()
                .compose(RxSchedulerUtil.io())
                .as(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(RxUtil.emptyObserver());
    }
}

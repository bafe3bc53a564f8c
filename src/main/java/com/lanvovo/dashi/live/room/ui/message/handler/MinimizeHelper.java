package com.lanvovo.dashi.live.room.ui.message.handler;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.LiveService2;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMKickOutModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

/**
 * While a live room is minimized, the screen outside it still hears the room: when the live ends
 * or the user is put out of the room, the minimized live is stopped (the home's live button goes
 * back to its default and the live notification goes away). Listens for as long as the activity
 * lives.
 */
public class MinimizeHelper {

    private final FragmentActivity activity;

    public MinimizeHelper(FragmentActivity activity) {
        this.activity = activity;
        LiveService2.getInstance().getImEventService().getMessages()
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.<IMMessageInfoModel>bindLifecycle(activity))
                .subscribe(this::onMessage, RxUtil.errorConsumer());
    }

    private void onMessage(IMMessageInfoModel message) {
        IIMBaseModel msgInfo = message.getMsgInfo();
        if (!(msgInfo instanceof IMOverLiveModel) && !(msgInfo instanceof IMKickOutModel)) {
            return;
        }
        HomeService homeService = (HomeService) Router.navigate("/homes/main");
        if (homeService == null) {
            return;
        }
        LiveCurrentModel current = homeService.getCurrentLive();
        if (current == null || current instanceof FMLiveCurrentModel) {
            return;
        }
        // Only the messages of the minimized room's group count.
        IMSessionInfoModel session = message.getSessionInfo();
        if (session != null && !TextUtils.equals(current.getImGroupId(), session.getPeer())) {
            return;
        }
        LiveService liveService = (LiveService) Router.navigate("/lives/main");
        if (liveService != null) {
            liveService.cancelLiveNotification();
        }
        homeService.stopLive();
        ToastUtil.showToast(activity, msgInfo instanceof IMKickOutModel
                ? R.string.live_room_kick_out_tip_content : R.string.live_room_im_reward_live_over2);
    }
}

/*
 * Implements LiveService under the ARouter path /lives/main, so other modules reach live features
 * through that interface. Room entry and my-live routing go to LiveNavigator, audio pause and
 * resume go to the LiveEngine's engine, and the SVIP notice and the share card are fetched from
 * LiveRoomApi on an io-to-main scheduler before a dialog is shown. The only instance state is the
 * current room notification, which updateLiveNotification replaces and cancelLiveNotification
 * clears.
 */
package com.lanvovo.dashi.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.room.notification.LiveRoomNotification;
import com.lanvovo.dashi.live.room.ui.dialog.LiveVoiceSVIPWelfareDialog;
import com.lanvovo.dashi.live.room.ui.dialog.annual.ShareCardDialog;
import com.lanvovo.dashi.livestream.LiveEngine;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

/**
 * 直播服务实现类
 *
 */
@Route(path = "/lives/main")
public class LiveServiceImpl implements LiveService {

    private static final String TAG = LiveServiceImpl.class.getName();

    /**
     * The live room's ongoing notification: its id, and the type its close button reports.
     */
    private static final int LIVE_NOTIFICATION_ID = 1001;

    /**
     * Holds the notification last created by updateLiveNotification so cancel can reach it; it is
     * null before the first update and after a cancel.
     */
    private LiveRoomNotification liveNotification;

    /**
     * Needs no setup; each method acts when called.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Goes to login and room start directly, without the RECORD_AUDIO check that
     * enterLiveWithPermission makes.
     */
    @Override
    public void pareToLive(FragmentActivity activity, LiveInfoModel liveInfoModel) {
        LiveNavigator.enterLiveAfterLogin(liveInfoModel);
    }

    @Override
    public void routerLiveRoom(LiveInfoModel liveInfoModel) {
        LiveNavigator.enterLiveAfterLogin(liveInfoModel);
    }

    @Override
    public void routerMyLive() {
        LiveNavigator.openMyLive();
    }

    /**
     * The room's reward list, as the room's ranking bar opens it.
     */
    @Override
    public void routerRewardList(Bundle bundle) {
        RouterUtils.navigate("/live/live_reward_list_dialog", bundle);
    }

    @Override
    public void pauseAudioModule() {
        LiveEngine.getInstance().getEngine().pauseAudioModule();
    }

    @Override
    public void resumeAudioModule() {
        LiveEngine.getInstance().getEngine().resumeAudioModule();
    }

    @Override
    public void updateLiveNotification(Context context, Bitmap bitmap, LiveCurrentModel model) {
        // Each update builds a fresh LiveRoomNotification from the model and bitmap and shows it
        // under the same fixed id.
        liveNotification = new LiveRoomNotification(context, LIVE_NOTIFICATION_ID, model, bitmap);
        liveNotification.show(LIVE_NOTIFICATION_ID);
    }

    @Override
    public void cancelLiveNotification() {
        // A call before any update, or a second cancel, finds null and does nothing.
        if (liveNotification != null) {
            liveNotification.cancel(LIVE_NOTIFICATION_ID);
            liveNotification = null;
        }
    }

    /**
     * The SVIP welfare notice of the user's SVIP info.
     */
    @Override
    public void showSVipInfoDialog(Activity activity, boolean fromLive) {
        // TAG is the request tag. Errors are dropped by RxUtil.ignoreError, so a failed fetch
        // simply shows nothing.
        LiveRoomApi.getSvipInfo(activity, TAG)
                .compose(RxSchedulerUtil.ioToMain())
                .subscribe(model -> {
                    // The result arrives asynchronously, so the dialog shows only if the response
                    // succeeded, carries notice data, and the activity is a FragmentActivity that
                    // is not finishing.
                    if (HttpModel.dataSuccess(model) && model.getData().getCommonNoticeData() != null
                            && activity instanceof FragmentActivity && !activity.isFinishing()) {
                        LiveVoiceSVIPWelfareDialog.show((FragmentActivity) activity, model.getData().getCommonNoticeData());
                    }
                }, RxUtil.ignoreError());
    }

    /**
     * Picks the share card of the batch and shows it.
     */
    @Override
    public void pickShareCard(Activity activity, String batch, String roomId, String from) {
        LiveRoomApi.getShareCard(activity, TAG, batch, roomId, from)
                .compose(RxSchedulerUtil.ioToMain())
                .subscribe(model -> {
                    // The response comes back later on the main thread, and by then the activity
                    // may be closing; a failed response also shows nothing.
                    if (HttpModel.dataSuccess(model) && !activity.isFinishing()) {
                        ShareCardDialog dialog = new ShareCardDialog(activity);
                        dialog.show();
                        dialog.show(model.getData().getImage(), model.getData().getUrl());
                    }
                }, RxUtil.ignoreError());
    }
}

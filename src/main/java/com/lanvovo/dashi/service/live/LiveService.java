package com.lanvovo.dashi.service.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.service.home.LiveCurrentModel;

/**
 * ARouter service of the live module (/lives/main): enters live rooms. The audio and notification
 * hooks belong to the room engine; a live module without one keeps these defaults, which leave
 * the audio and the notification as they are.
 */
public interface LiveService extends IProvider {

    /**
     * Enters a live room (after the login check).
     */
    void pareToLive(FragmentActivity activity, LiveInfoModel liveInfoModel);

    /**
     * Enters or resumes a live room.
     */
    void routerLiveRoom(LiveInfoModel liveInfoModel);

    default void routerMyLive() {
        ARouter.getInstance().build("/live/my_live").navigation();
    }

    default void routerRewardList(Bundle bundle) {
        ARouter.getInstance().build("/live/live_reward_list_dialog").with(bundle).navigation();
    }

    default void pauseAudioModule() {
    }

    default void resumeAudioModule() {
    }

    default void cancelLiveNotification() {
    }

    /**
     * Older name of {@link #cancelLiveNotification}.
     */
    default void closelLiveNotification() {
        cancelLiveNotification();
    }

    default void updateLiveNotification(Context context, Bitmap bitmap, LiveCurrentModel model) {
    }

    default void showSVipInfoDialog(Activity activity, boolean fromLive) {
    }

    default void pickShareCard(Activity activity, String batch, String roomId, String from) {
    }
}

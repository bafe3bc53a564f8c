package com.lanvovo.dashi.service.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lanvovo.dashi.service.home.LiveCurrentModel;

/**
 * ARouter service of the live module (/lives/main): enters live rooms, pauses and resumes the
 * room's audio, shows the room's notification and its dialogs.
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

    void routerMyLive();

    void routerRewardList(Bundle bundle);

    void pauseAudioModule();

    void resumeAudioModule();

    void cancelLiveNotification();

    void updateLiveNotification(Context context, Bitmap bitmap, LiveCurrentModel model);

    void showSVipInfoDialog(Activity activity, boolean fromLive);

    void pickShareCard(Activity activity, String batch, String roomId, String from);
}

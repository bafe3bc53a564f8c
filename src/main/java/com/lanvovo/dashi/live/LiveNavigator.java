package com.lanvovo.dashi.live;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.live.room.bazi.enums.AnalyzeTypeEnum;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.login.LoginChecker;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.permission.PermissionRequester;
import com.melterio.livesdk.LiveSdk;

import kotlin.Unit;

import oms.mmc.permissionsutil.entity.PermissionTipEntity;
import io.reactivex.functions.Consumer;
import oms.mmc.permissionsutil.PermissionUtil;

public class LiveNavigator {

    private static String TAG = "com.lanvovo.dashi.live.Wwwwwwwwwwwwwwwwwwwwwwwwwwww";

    /**
     * 直播入口
     */
    public static void openMyLive() {
        RouterUtils.navigate("/live/my_live");

    }

    /**
     * Enters a live room, asking for RECORD_AUDIO first. A null model does nothing. A null
     * activity skips the permission step and goes straight to the login check.
     */
    public static void enterLiveWithPermission(FragmentActivity activity, LiveInfoModel liveInfoModel) {
        if (liveInfoModel == null) {
            return;
        }
        if (activity != null) {
            PermissionRequester permissionRequester =
                    new PermissionRequester();
            // Each tip entity holds two strings: one explaining why audio access is asked for, and
            // one for when it is refused.
            PermissionTipEntity[] permissionEntities = new PermissionTipEntity[]{
                    new PermissionTipEntity(activity,
                            R.string.live_permission_record_audio_tip,
                            R.string.live_permission_record_audio_denied_tip)};
            if (PermissionUtil.hasPermission(activity, android.Manifest.permission.RECORD_AUDIO)) {
                enterLiveAfterLogin(liveInfoModel);
            } else {
                // Binding to the activity's lifecycle ties the permission result to that activity.
                permissionRequester
                        .request(activity,
                                new String[]{
                                        Manifest.permission.RECORD_AUDIO
                                }, permissionEntities)
                        .as(RxLifecycleUtil.<PermissionRequester.Result>bind(activity))
                        .subscribe(new Consumer<PermissionRequester.Result>() {
                            @Override
                            public void accept(PermissionRequester.Result permission) throws Exception {
                                // If the permission is refused, nothing further happens here.
                                if (permission.isGranted()) {
                                    enterLiveAfterLogin(liveInfoModel);
                                }
                            }
                        });
            }

        } else {
            enterLiveAfterLogin(liveInfoModel);
        }
    }

    /**
     * 打开Bazi
     *
     */
    public static void openLiveBaziResult(Activity activity,
                                          int gender,
                                          long birthday,
                                          AnalyzeTypeEnum analyzeType,
                                          int sendId) {
        // A negative birthday is treated as missing user info, so the user gets a prompt instead
        // of a navigation. Zero still passes.
        if (birthday < 0) {
            ToastUtil.show(activity, activity.getString(R.string.live_room_fix_info));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("extra_gender", gender);
        bundle.putLong("extra_birthday", birthday);
        bundle.putSerializable("extra_analyze_type", analyzeType);
        // -1 is the value openLiveBazi passes. Any other sendId marks the analysis as already
        // sent.
        if (sendId != -1) {
            bundle.putBoolean("extra_has_send", true);
        }
        // sendId is always passed as the request code, including -1.
        RouterUtils.navigateForResult(
                activity,
                "/live/live_bazi",
                sendId,
                bundle
        );
    }

    /**
     * The room opens on whichever activity is on top when login completes, not on the caller's
     * activity. The cast assumes that activity is a FragmentActivity.
     */
    private static Unit startLiveSdk(LiveInfoModel model) {
        FragmentActivity activity = (FragmentActivity) ActivityProvider
                .getInstance().getCurrentActivity();
        LiveSdk.INSTANCE.startUserLive(activity, model.getId(), 0);
        return null;

    }

    /**
     * 进入直播间，先登录
     */
    public static void enterLiveAfterLogin(LiveInfoModel model) {
        // startLiveSdk runs only when runAfterLogin calls it, so the model must still be valid at
        // that later time.
        LoginChecker.INSTANCE.runAfterLogin(() -> startLiveSdk(model));

    }

    /**
     * 打开Bazi
     *
     */
    public static void openLiveBazi(Activity activity,
                                    int gender,
                                    long birthday,
                                    AnalyzeTypeEnum analyzeType) {
        // Passing -1 leaves extra_has_send unset.
        openLiveBaziResult(activity, gender, birthday, analyzeType, -1);
    }
}

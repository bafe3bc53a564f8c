/*
 * Static entry points that take the user into live features: their own live page, a live room, the
 * bazi chart screens, the room's user lists, and the tarot and assessment web pages. Room entry
 * runs in three steps: enterLiveWithPermission checks RECORD_AUDIO, enterLiveAfterLogin defers to
 * LoginChecker, and startLiveSdk opens the room on the current activity. Most bazi helpers funnel
 * into openLiveBaziResult, which checks the birthday and packs the route extras. Birth times that
 * arrive as Strings go through parseBirthTime first, so unreadable input ends at the same
 * missing-info toast.
 */
package com.lanvovo.dashi.live;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.live.room.bazi.enums.AnalyzeTypeEnum;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.login.LoginChecker;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.permission.PermissionRequester;
import com.melterio.livesdk.LiveSdk;

import kotlin.Unit;

import oms.mmc.permissionsutil.entity.PermissionTipEntity;
import io.reactivex.functions.Consumer;
import oms.mmc.permissionsutil.PermissionUtil;
import oms.mmc.web.WebLauncher;

public class LiveNavigator {

    private static String TAG = "com.lanvovo.dashi.live.Wwwwwwwwwwwwwwwwwwwwwwwwwwww";

    /**
     * 直播入口
     */
    public static void openMyLive() {
        RouterUtils.navigate("/live/my_live");

    }

    /**
     * A null model does nothing. With an activity, audio permission comes first: if it is already
     * held, the room opens at once; otherwise the request result is awaited. With a null activity
     * the permission step is skipped and login follows directly.
     */
    public static void enterLiveWithPermission(FragmentActivity activity, LiveInfoModel liveInfoModel) {
        if (liveInfoModel == null) {
            return;
        }
        if (activity != null) {
            PermissionRequester permissionRequester =
                    new PermissionRequester();
            PermissionTipEntity[] permissionEntities = new PermissionTipEntity[]{
                    new PermissionTipEntity(activity,
                            R.string.live_permission_record_audio_tip,
                            R.string.live_permission_record_audio_denied_tip)};
            if (PermissionUtil.hasPermission(activity, android.Manifest.permission.RECORD_AUDIO)) {
                enterLiveAfterLogin(liveInfoModel);
            } else {
                permissionRequester
                        .request(activity,
                                new String[]{
                                        Manifest.permission.RECORD_AUDIO
                                }, permissionEntities)
                        .as(RxLifecycleUtil.<PermissionRequester.Result>bind(activity))
                        .subscribe(new Consumer<PermissionRequester.Result>() {
                            @Override
                            public void accept(PermissionRequester.Result permission) throws Exception {
                                // Only a grant goes on to login and room entry; a denial ends the
                                // flow with no further action here.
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
        // A negative birthday means the user's info is missing or unreadable (parseBirthTime
        // returns -1), so a toast asks for it and nothing opens. Zero and above pass.
        if (birthday < 0) {
            ToastUtil.show(activity, activity.getString(R.string.live_room_fix_info));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("extra_gender", gender);
        bundle.putLong("extra_birthday", birthday);
        bundle.putSerializable("extra_analyze_type", analyzeType);
        // -1 is the no-result marker used by openLiveBazi. For example, sendId 5 sets
        // extra_has_send to true and is used below as the request code 5, while -1 leaves the flag
        // absent.
        if (sendId != -1) {
            bundle.putBoolean("extra_has_send", true);
        }
        RouterUtils.navigateForResult(
                activity,
                "/live/live_bazi",
                sendId,
                bundle
        );
    }

    private static Unit startLiveSdk(LiveInfoModel model) {
        // Uses whatever activity ActivityProvider reports as current when the login callback runs,
        // not one passed in, and casts it to FragmentActivity.
        FragmentActivity activity = (FragmentActivity) ActivityProvider
                .getInstance().getCurrentActivity();
        LiveSdk.INSTANCE.startUserLive(activity, model.getId(), 0);
        return null;

    }

    /**
     * 进入直播间，先登录
     */
    public static void enterLiveAfterLogin(LiveInfoModel model) {
        // startLiveSdk is wrapped in a lambda so LoginChecker decides when, or whether, it runs;
        // the model is captured and read only at that point.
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
        // Passing -1 means extra_has_send stays unset.
        openLiveBaziResult(activity, gender, birthday, analyzeType, -1);
    }

    /**
     * Opens the room's user lists (the manage list) on the tab of the given kind.
     */
    public static void showRoomUser(Activity activity, com.lanvovo.dashi.livestream.model.IMRoomInfoModel roomInfo,
                                    com.lanvovo.dashi.live.enums.UserManagerTypeEnum type) {
        // Without room info nothing opens.
        if (roomInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("extra_l_id", roomInfo.getId());
        bundle.putString("extra_t_uid", roomInfo.getUid());
        bundle.putString("extra_live_id", roomInfo.getLiveId());
        bundle.putString("extra_im_group_id", roomInfo.getImGroupId());
        // The tab kind travels as the enum's name() string, so type must not be null.
        bundle.putString("extra_user_type", type.name());
        RouterUtils.navigate("/live/manage/list", bundle);
    }

    /**
     * Any parse failure, including null, empty or non-digit text, yields -1. For example, "abc"
     * gives -1, while "820000000" gives 820000000.
     */
    private static long parseBirthTime(String birthTime) {
        try {
            return Long.parseLong(birthTime);
        } catch (Exception e) {
            // an unreadable birth time counts as missing user info
            return -1;
        }
    }

    /**
     * A seat-up user's chart (bazi of the user), opened from the current question.
     */
    public static void openUserChart(android.content.Context context, int sex, String birthTime, String userName) {
        // Only an Activity context can open the page; any other context, such as an application
        // context, leads to no navigation.
        if (context instanceof Activity) {
            openLiveBazi((Activity) context, sex, parseBirthTime(birthTime), AnalyzeTypeEnum.BA_ZI_USER);
        }
    }

    /**
     * The teacher's view of a seat-up user's chart; the analysis comes back to requestCode.
     */
    public static void openUserChartForResult(android.content.Context context, int sex, String birthTime, String userName,
                                              int requestCode) {
        if (context instanceof Activity) {
            // Uses BA_ZI rather than BA_ZI_USER, and passes requestCode through as the sendId.
            openLiveBaziResult((Activity) context, sex, parseBirthTime(birthTime), AnalyzeTypeEnum.BA_ZI, requestCode);
        }
    }

    /**
     * The room's own chart tool (排盘), opened for the room lid and live id.
     */
    public static void openLiveBazi(Activity activity, String lid, String liveId) {
        // Unlike the other bazi openers, this one sends no gender or birthday, so the
        // negative-birthday check never applies, and it opens by plain navigate with no result
        // expected.
        Bundle bundle = new Bundle();
        bundle.putString("extra_l_id", lid);
        bundle.putString("extra_live_id", liveId);
        bundle.putSerializable("extra_analyze_type", AnalyzeTypeEnum.BA_ZI);
        RouterUtils.navigate("/live/live_bazi", bundle);
    }

    /**
     * A seat-up user's chart from the birth time of the question; the result comes back to sendId.
     */
    public static void openBaziAnalysis(Activity activity, int sex, String birthTime,
                                        AnalyzeTypeEnum analyzeType, int sendId) {
        // Same path as openUserChartForResult, but the caller chooses the analysis type.
        openLiveBaziResult(activity, sex, parseBirthTime(birthTime), analyzeType, sendId);
    }

    /**
     * 打开塔罗页面
     */
    public static void openTarotUrl() {
        // Opens on the activity ActivityProvider reports as current, with no query parameters.
        WebLauncher.openUrl(ActivityProvider.getInstance().getCurrentActivity(), UrlConstants.LIVE_TAROT_URL);
    }

    /**
     * The tarot reading of a seat-up user's question, opened on the tarot page for that question.
     */
    public static void openTarotDetail(Activity activity, com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel profile) {
        if (profile == null) {
            return;
        }
        android.net.Uri.Builder builder = android.net.Uri.parse(UrlConstants.LIVE_TAROT_URL).buildUpon();
        // id and uid are each appended only when non-null, so a profile lacking both opens the
        // plain tarot URL; appendQueryParameter encodes the values.
        if (profile.getId() != null) {
            builder.appendQueryParameter("id", profile.getId());
        }
        if (profile.getUid() != null) {
            builder.appendQueryParameter("uid", profile.getUid());
        }
        WebLauncher.openUrl(activity, builder.build().toString());
    }

    /**
     * 打开情感测评页面
     */
    public static void openAssessLive() {
        // Like openTarotUrl, this opens on the current activity from ActivityProvider.
        WebLauncher.openUrl(ActivityProvider.getInstance().getCurrentActivity(), UrlConstants.LIVE_ASSESS_URL);
    }
}

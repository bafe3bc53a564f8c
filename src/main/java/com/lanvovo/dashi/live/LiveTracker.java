package com.lanvovo.dashi.live;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

import java.util.HashMap;

/**
 * 直播间连麦、付费、离座、分享等动作的打点。每个方法新建参数表，交给 EventTracker 的 onEvent。
 */
public class LiveTracker extends EventTracker {

    public static final String CHOICE_AGREE = "agree";
    public static final String CHOICE_REFUSE = "refuse";
    public static final String CHOICE_TIMEOUT = "timeout";

    private static void trackTeacher(String eventId, String label, String teacherName) {
        HashMap<String, String> params = createParams(1);
        params.put("teacher_name", teacherName);
        onEvent(eventId, label, params);
    }

    private static void trackRoom(Context context, String eventId, String label, String roomId) {
        HashMap<String, String> params = createParams(1);
        params.put("l_id", roomId);
        onEvent(context, eventId, label, params);
    }

    /**
     * 连麦结束-评价星级
     */
    public static void trackEvaluateStar(String star) {
        HashMap<String, String> params = createParams(1);
        params.put("star", star);
        onEvent("live_room_evaluate_star", "连麦评价_星级", params);
    }

    public static void trackRechargeSuccess(String teacherName, String payChannel) {
        HashMap<String, String> params = createParams(2);
        params.put("teacher_name", teacherName);
        params.put("pay_channel", payChannel);
        onEvent("live_room_recharge_success", "直播间充值_成功", params);
    }

    public static void trackConnectEndShow(String teacherName) {
        trackTeacher("live_room_connect_end_show", "连麦结束弹窗_曝光", teacherName);
    }

    public static void trackConnectEndClick(String teacherName) {
        trackTeacher("live_room_connect_end_click", "连麦结束弹窗_点击", teacherName);
    }

    public static void trackMoneyGoneShow(String teacherName) {
        trackTeacher("live_room_money_gone_show", "余额不足弹窗_曝光", teacherName);
    }

    public static void trackMoneyGoneRecharge(String teacherName) {
        trackTeacher("live_room_money_gone_recharge", "余额不足弹窗_去充值", teacherName);
    }

    public static void trackRechargeClick(String teacherName) {
        trackTeacher("live_room_recharge_click", "直播间充值_点击", teacherName);
    }

    public static void trackSeatUpTipsShow(String teacherName) {
        trackTeacher("live_room_seat_up_tips_show", "上麦提示_曝光", teacherName);
    }

    public static void trackSeatUpConfirm(String teacherName) {
        trackTeacher("live_room_seat_up_confirm", "上麦提示_确认", teacherName);
    }

    public static void trackExitInConnect(String teacherName) {
        trackTeacher("live_room_exit_in_connect", "连麦中退出直播间", teacherName);
    }

    /**
     * 免费连麦邀请的选择：CHOICE_AGREE / CHOICE_REFUSE / CHOICE_TIMEOUT
     */
    public static void trackFreeConnectChoice(String choice) {
        HashMap<String, String> params = createParams(1);
        params.put("choice", choice);
        onEvent("live_room_free_connect_choice", "免费连麦邀请_选择", params);
    }

    public static void trackUserHomeClick(Context context, String roomId, String uid) {
        HashMap<String, String> params = createParams(2);
        params.put("l_id", roomId);
        params.put("uid", uid);
        onEvent(context, "live_room_user_home_click", "直播间用户主页_点击", params);
    }

    public static void trackCloseLiveMinimize(Context context) {
        onSimpleEvent(context, "live_room_close_minimize", "退出直播间_最小化");
    }

    public static void trackServerPaySuccessClick(Context context, String roomId) {
        trackRoom(context, "live_room_server_pay_success", "直播间服务支付_成功", roomId);
    }

    public static void trackServerPayFailClick(Context context, String roomId) {
        trackRoom(context, "live_room_server_pay_fail", "直播间服务支付_失败", roomId);
    }

    public static void trackShare(Context context, String liveId, String uid, String roomId, String platform) {
        HashMap<String, String> params = createParams(4);
        params.put("live_id", liveId);
        params.put("uid", uid);
        params.put("l_id", roomId);
        params.put("platform", platform);
        onEvent(context, "live_room_share", "直播间分享", params);
    }

    public static void trackShareClick(Context context) {
        onSimpleEvent(context, "live_room_share_click", "直播间分享_点击");
    }

    /**
     * 离座确认框的按钮：确定 / 取消
     */
    public static void trackLeaveSeatClick(String button) {
        HashMap<String, String> params = createParams(1);
        params.put("button", button);
        onEvent("live_room_leave_seat_click", "下麦确认_点击", params);
    }

    public static void trackLeavePaidSeat() {
        onEvent("live_room_leave_paid_seat", "付费连麦_下麦");
    }

    public static void trackLeaveFreeSeat() {
        onEvent("live_room_leave_free_seat", "免费连麦_下麦");
    }

    public static void trackFreeGiftTipShow(Context context) {
        onSimpleEvent(context, "live_room_free_gift_tip_show", "免费礼物提示_曝光");
    }

    public static void trackFreeGiftTipDialog() {
        onEvent("live_room_free_gift_tip_dialog", "免费礼物提示弹窗");
    }

    public static void trackFollow(Context context, String liveId, String fansUserId, String roomId) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", liveId);
        params.put("fans_uid", fansUserId);
        params.put("l_id", roomId);
        onEvent(context, "live_room_follow", "直播间关注", params);
    }
}

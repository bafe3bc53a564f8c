/*
 * Sends call-related user actions and IM receipts to analytics through EventTracker.onEvent, each
 * static method firing one event with a fixed id and a Chinese label. Methods that take
 * identifiers first fill a parameter map from EventTracker.newParams under the keys uid, t_uid and
 * voc_roomid, then pass it as the event's attributes. The methods share no state and need no call
 * order.
 */
package com.lanvovo.dashi.call;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

import java.util.HashMap;

public class CallAnalyticsReporter {
    /**
      * 禁用24小时弹窗-我知道了
      */
    public static void reportCallForbid24HoursConfirm() {
        // Fires a bare event: the two-argument onEvent overload is used, so only the id and the
        // label are sent and no attribute map is built.
        EventTracker.onEvent("v152_call_forbid_24hours_confirm_click",
                "禁用24小时弹窗-我知道了");
    }

    /**
      * 私聊-连线-购买须知-继续连麦
      */
    public static void reportConsultProtocolContinue() {
        // Both protocol-dialog ids share the V151_consult_call_click_protocol_dialog_ stem and
        // differ only in their suffix, continue_call here and agree_choose in the next method.
        EventTracker.onEvent("V151_consult_call_click_protocol_dialog_continue_call",
                "私聊-连线-购买须知-继续连麦");
    }

    /**
     * 私聊-连线-购买须知-我已全部并全部同意-勾选
     */
    public static void reportConsultProtocolAgreeChoose() {
        // Takes no argument, so a check and an uncheck of the agree box cannot be told apart; each
        // call sends the identical event.
        EventTracker.onEvent("V151_consult_call_click_protocol_dialog_agree_choose",
                "私聊-连线-购买须知-我已全部并全部同意-勾选");
    }

    /**
      * 连线弹窗-余额不足-去充值
      */
    public static void reportCallDialogNoBalance() {
        // This and the five-minute event below share the V151_call_dialog_pay_ stem, so the two
        // routes from the call dialog into recharging are recorded as separate ids.
        EventTracker.onEvent("V151_call_dialog_pay_no_enough_recharge",
                "连线弹窗-余额不足-去充值");
    }

    /**
      * 连线弹窗-满足5分钟提示-去充值
      */
    public static void reportCallDialogFiveMinutesRecharge() {
        EventTracker.onEvent("V151_call_dialog_pay_at_least_5_minutes_go_recharge",
                "连线弹窗-满足5分钟提示-去充值");
    }

    /**
      * 连线弹窗-免费分钟即将用完-用完挂断
      */
    public static void reportFreeMinutesStop() {
        // This and the next method are the two answers in the free-minutes-running-out dialog; the
        // choice between hanging up and paying on is recorded only by which id arrives.
        EventTracker.onEvent("V151_call_dialog_free_wiil_useout_stop",
                "连线弹窗-免费分钟即将用完-用完挂断");
    }

    /**
      * 连线弹窗-免费分钟即将用完-继续连线
      */
    public static void reportFreeMinutesContinueCall() {
        EventTracker.onEvent("V151_call_dialog_free_wiil_useout_use_money",
                "连线弹窗-免费分钟即将用完-继续连线");
    }

    /**
      * 连线弹窗-免费五分钟-呼叫
      */
    public static void reportFreeMinutesCallConfirm() {
        // Confirm and cancel on the free-five-minutes dialog likewise split into two ids ending in
        // _confirm and _cancel.
        EventTracker.onEvent("V151_call_dialog_free_left_minutes_confirm",
                "连线弹窗-免费五分钟-呼叫");
    }

    /**
      * 连线弹窗-免费五分钟-取消
      */
    public static void reportFreeMinutesCallCancel() {
        EventTracker.onEvent("V151_call_dialog_free_left_minutes_cancel",
                "连线弹窗-免费五分钟-取消");
    }

    /**
     * 老师端连线界面-静音
     */
    public static void reportTeacherCallMicMute(String uid, String tUid) {
        // Teacher-side events carry both uid and t_uid; the map has to be filled before onEvent is
        // called, because that call receives it as the event's attributes.
        HashMap<String, String> map = EventTracker.newParams();
        map.put("uid", uid);
        map.put("t_uid", tUid);
        // The keys sit in a HashMap, so the order of the put calls fixes no order among the
        // attributes.
        EventTracker.onEvent("V151_call_teacher_mic",
                "老师端-连线界面-静音", map);
    }

    /**
     * 老师端-未接听-连线界面-接听
     */
    public static void reportTeacherCallAnswer(String uid, String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("uid", uid);
        map.put("t_uid", tUid);
        // Sends the same uid and t_uid pair as the mute event, so both events can be grouped by
        // the same two values.
        EventTracker.onEvent("V151_call_teacher_call_connect",
                "老师端-未接听-连线界面-接听", map);
    }

    /**
     * 连线结束-点击星星
     *
     * @param tUid 老师UID
     */
    public static void reportCallOverStarClick(String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("t_uid", tUid);
        // The user-side rating events carry only t_uid; unlike the teacher-side events, no uid key
        // is put.
        EventTracker.onEvent("V151_call_over_star_click", "连线结束-点击星星", map);
    }

    /**
     * 连线结束-点击评价标签
     *
     * @param tUid 老师UID
     */
    public static void reportCallOverEvaluateTagClick(String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("t_uid", tUid);
        EventTracker.onEvent("V151_call_over_evaluate_tag_click",
                "连线结束-点击评价标签", map);
    }

    /**
     * 连线结束-点击提交
     *
     * @param tUid 老师UID
     */
    public static void reportCallOverEvaluateConfirm(String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("t_uid", tUid);
        // Each star, tag and submit click sends its own event; nothing here removes duplicates, so
        // repeated clicks send repeated events.
        EventTracker.onEvent("V151_call_over_evaluate_confirm",
                "连线结束-点击提交", map);
    }

    /**
     * 收到-连线-接通语音呼叫指令im
     *
     * @param uid      UID
     * @param tUid     老师UID
     * @param vocRoomId 语音id
     */
    public static void reportCallRecConnect(String uid, String tUid, String vocRoomId) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("uid", uid);
        map.put("t_uid", tUid);
        // The room id goes under voc_roomid, the same key reportCallRecCreateConnect uses for its
        // vocId argument, so both IM-receipt events name the room alike.
        map.put("voc_roomid", vocRoomId);
        // Uses a V160 id while most events here use V151; every id is passed exactly as written.
        EventTracker.onEvent("V160_call_rec_connect",
                "收到-连线-接通语音呼叫指令im", map);
    }

    /**
     * 个人中心-连线历史-再次连线
     *
     * @param tUid 老师UID
     */
    public static void reportRecordCallAgain(String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("t_uid", tUid);
        EventTracker.onEvent("V151_personal_call_record_call_again",
                "个人中心-连线历史-再次连线", map);
    }

    /**
     * 连线界面-扬声器
     *
     * @param tUid 老师UID
     */
    public static void reportCallUserHandsFree(String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("t_uid", tUid);
        // Only the id and label strings reach the tracker; the method name plays no part in what
        // is recorded.
        EventTracker.onEvent("V151_call_user_speaker",
                "连线界面-免提", map);
    }

    /**
     * 连线界面-充值
     *
     * @param tUid 老师UID
     */
    public static void reportCallUserRecharge(String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("t_uid", tUid);
        EventTracker.onEvent("V151_call_user_recharge",
                "连线界面-充值", map);
    }

    /**
     * 连线界面-静音
     *
     * @param tUid 老师UID
     */
    public static void reportCallUserMicMute(String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("t_uid", tUid);
        EventTracker.onEvent("V151_call_user_mic_close",
                "连线界面-静音", map);
    }

    /**
     * 连线界面-已接听-挂断
     *
     * @param tUid 老师UID
     */
    public static void reportCallUserHangUp(String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("t_uid", tUid);
        // The event carries no answered flag. The caller must choose: this method after the call
        // is answered, reportCallUserCancel before it.
        EventTracker.onEvent("V151_call_user_call_close",
                "连线界面-已接听-挂断", map);
    }

    /**
     * 连线界面-未接听-挂断
     *
     * @param tUid 老师UID
     */
    public static void reportCallUserCancel(String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("t_uid", tUid);
        // The before-answer counterpart of reportCallUserHangUp, told apart only by the
        // _call_cancel id suffix.
        EventTracker.onEvent("V151_call_user_call_cancel",
                "连线界面-未接听-挂断", map);
    }

    /**
     * 老师端连线界面-扬声器
     *
     * @param uid  UID
     * @param tUid 老师UID
     */
    public static void reportTeacherCallHandsFree(String uid, String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("uid", uid);
        map.put("t_uid", tUid);
        EventTracker.onEvent("V151_call_teacher_speaker",
                "老师端-连线界面-免提", map);
    }

    /**
     * 老师端-已接听-连线界面-挂断
     *
     * @param uid  UID
     * @param tUid 老师UID
     */
    public static void reportTeacherCallHangUp(String uid, String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("uid", uid);
        map.put("t_uid", tUid);
        // The teacher-side split matches the user side: _call_close after the call is answered,
        // _call_cancel in the next method before it; both send uid and t_uid.
        EventTracker.onEvent("V151_call_teacher_call_close",
                "老师端-已接听-连线界面-挂断", map);
    }

    /**
     * 老师端-未接听-连线界面-挂断
     *
     * @param uid  UID
     * @param tUid 老师UID
     */
    public static void reportTeacherCallCancel(String uid, String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("uid", uid);
        map.put("t_uid", tUid);
        EventTracker.onEvent("V151_call_teacher_call_cancel",
                "老师端-未接听-连线界面-挂断", map);
    }

    /**
     * 老师端-连线记录-私聊
     *
     * @param uid  UID
     * @param tUid 老师UID
     */
    public static void reportRecordFreeChat(String uid, String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("uid", uid);
        map.put("t_uid", tUid);
        // Starts with lowercase v152, as do the other call-record events here, and is sent with
        // that exact case.
        EventTracker.onEvent("v152_personal_call_record_free_chat",
                "老师端-连线记录-私聊", map);
    }

    /**
     * 连线专区-连线点击
     *
     * @param tUid 老师UID
     */
    public static void reportTlistItemCallClick(String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("t_uid", tUid);
        // A tap on the call button and a tap on the card are separate ids, _item_call_click and
        // _item_click; the caller picks one per tap.
        EventTracker.onEvent("V151_call_tlist_item_call_click",
                "连线专区-连线点击", map);
    }

    /**
     * 用户端-连线记录-老师头像
     *
     * @param tUid 老师UID
     */
    public static void reportRecordTeacherAvatarClick(String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("t_uid", tUid);
        EventTracker.onEvent("v152_personal_call_record_teacher_avatar_click",
                "用户端-连线记录-老师头像", map);
    }

    /**
     * 连线专区-卡片点击
     *
     * @param tUid 老师UID
     */
    public static void reportTlistItemCardClick(String tUid) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("t_uid", tUid);
        EventTracker.onEvent("V151_call_tlist_item_click",
                "连线专区-卡片点击", map);
    }

    /**
     * 收到-连线-建立语音通话连接im
     *
     * @param uid    UID
     * @param tUid   老师UID
     * @param vocId 语音id
     */
    public static void reportCallRecCreateConnect(String uid, String tUid, String vocId) {
        HashMap<String, String> map = EventTracker.newParams();
        map.put("uid", uid);
        map.put("t_uid", tUid);
        // Stores vocId under voc_roomid, matching reportCallRecConnect, so the two IM-receipt
        // events can be joined on one key.
        map.put("voc_roomid", vocId);
        EventTracker.onEvent("V160_call_rec_create_connect",
                "收到-连线-建立语音通话连接im", map);
    }
}

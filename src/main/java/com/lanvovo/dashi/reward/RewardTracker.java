/*
 * Sends reward analytics through methods inherited from Events. Most methods fill a map from
 * newParams(2) with l_id and item values, then call trackEvent with a fixed event id and label.
 * trackRewardEvent takes its id and label from the caller instead, and the last three methods send
 * no map at all. No state is kept, so the methods can be called in any order.
 */
package com.lanvovo.dashi.reward;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.event.Events;

import java.util.HashMap;

/**
 * Desc: 打赏相关埋点统计
 */
public class RewardTracker extends Events {

    /**
     * 点击打赏档数
     */
    public static void trackRewardItemClick(Context context, String lId, String onlineState) {
        HashMap<String, String> params = newParams(2);
        // Here l_id is put even when lId is null or empty, unlike the methods below, which skip
        // it.
        params.put("l_id", lId);
        params.put("coin", onlineState);
        trackEvent(context, "V140_live_room_reward_item", "直播间-打赏-档数-点击",
                params);
    }

    /**
     * 点击确认发送
     */
    public static void trackRewardSend(Context context, String lId, String coin) {
        HashMap<String, String> params = newParams(2);
        // When lId is null or empty the event carries only coin; for example, lId "" and coin "10"
        // send just coin=10.
        if (!TextUtils.isEmpty(lId)){
            params.put("l_id", lId);
        }
        params.put("coin", coin);
        trackEvent(context, "V140_live_room_reward_send", "直播间-打赏-发送-点击",
                params);
    }

        /**
     * 点击礼物名字
     */
    public static void trackGiftNameClick(Context context, String gift_name) {
        HashMap<String, String> params = newParams(2);
        params.put("gift_name", gift_name);
        params.put("name", gift_name);
        trackEvent(context, "V153_live_room_reward_item","直播打赏-礼物名字-点击",
                params);
    }

    /**
     * 赠送礼物
     */
    public static void trackGiftNameSend(Context context, String lId, String gift_name) {
        HashMap<String, String> params = newParams(2);
        // Same rule as trackRewardSend: l_id is attached only when lId is non-empty.
        if (!TextUtils.isEmpty(lId)){
            params.put("l_id", lId);
        }
        params.put("gift_name", gift_name);
        params.put("name", gift_name);
        trackEvent(context, "V156_live_room_reward_send_name","直播打赏-礼物名字-赠送",
                params);
    }

    /**
     * 打赏成功
     */
    public static void trackRewardSuccess(Context context, String lId) {
        HashMap<String, String> params = newParams(2);
        if (!TextUtils.isEmpty(lId)) {
            params.put("l_id", lId);
        }
        trackEvent(context, "V132_live_reward_succ", "直播间_打赏成功",
                params);
    }

    /**
     * 打赏相关事件，事件ID和描述由调用方传入
     */
    public static void trackRewardEvent(Context context, String lId, String event_id, String event_string) {
        // The caller chooses the event id and label; the only value attached is l_id, and only
        // when it is non-empty.
        HashMap<String, String> params = newParams(2);
        if (!TextUtils.isEmpty(lId)) {
            params.put("l_id", lId);
        }
        trackEvent(context, event_id, event_string,
                params);
    }

    /**
     * 点击礼物页小问号
     */
    public static void trackRewardQuestionClick(Context context) {
        // Uses the trackEvent overload that takes no parameter map, so only the event id and label
        // are recorded.
        trackEvent(context, "v152_liveroom_reward_question_mark_click", "礼物页小问号-点击");
    }

    /**
     * 免费道具点击
     */
    public static void trackFreeItemClick(Context context) {
        trackEvent(context, "V150_live_free_item_click", "新人活动-免费道具点击");
    }

    /**
     * 打赏时余额不足，弹出充值弹窗
     */
    public static void trackInsufficientBalancePopup(Context context) {
        // No room id or amount is sent with this event, only its id and label.
        trackEvent(context, "V148_live_room_reward_insufficient_pop", "打赏-余额不足-充值弹窗");
    }
}

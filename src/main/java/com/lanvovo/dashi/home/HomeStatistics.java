package com.lanvovo.dashi.home;

import android.content.Context;
import android.util.Log;

/**
 * Event records of the home screens (tab clicks, live cards, banners, home show and exit). Each
 * event is written to the app log under the tag "HomeStatistics" with its name and values.
 */
public final class HomeStatistics {

    private static final String TAG = "HomeStatistics";

    private HomeStatistics() {
    }

    private static void record(String event, Object... values) {
        StringBuilder sb = new StringBuilder(event);
        for (Object value : values) {
            sb.append(' ').append(value);
        }
        Log.d(TAG, sb.toString());
    }

    public static void recordHomeShow(Context context) {
        record("home_show");
    }

    public static void recordHomeExit(Context context, long durationMillis) {
        record("home_exit", durationMillis);
    }

    public static void onRecommendTabClick(Context context) {
        record("home_tab_recommend_click");
    }

    public static void onAskTabClick(Context context) {
        record("home_tab_ask_click");
    }

    public static void onMessageTabClick(Context context) {
        record("home_tab_message_click");
    }

    public static void onMineTabClick(Context context) {
        record("home_tab_mine_click");
    }

    public static void onLiveButtonClick(Context context) {
        record("home_live_button_click");
    }

    public static void onFollowTabSelected() {
        record("home_follow_tab");
    }

    public static void onRecommendTabSelected() {
        record("home_recommend_tab");
    }

    public static void onLiveTabSelected() {
        record("home_live_tab");
    }

    public static void onRecommPageCreate() {
        record("home_recommend_page");
    }

    public static void onLivePageCreate() {
        record("home_live_page");
    }

    public static void logFollowPageShow() {
        record("home_follow_page");
    }

    public static void logClick(String eventName, String eventType) {
        record("click", eventName, eventType);
    }

    public static void logExposure(String eventName, String eventType) {
        record("exposure", eventName, eventType);
    }

    public static void logEvent(String eventName, String eventType, String extra) {
        record("event", eventName, eventType, extra);
    }

    public static void onLiveTypeClick(String hasMoreLive, String categoryId, String itemIndex) {
        record("home_live_type_click", hasMoreLive, categoryId, itemIndex);
    }

    public static void onTopicClick(String topicId, String itemIndex) {
        record("home_topic_click", topicId, itemIndex);
    }

    public static void onFmClick(String fmServiceId, String fmUserId) {
        record("home_fm_click", fmServiceId, fmUserId);
    }

    public static void trackLiveClick(String liveId, String uid) {
        record("home_live_click", liveId, uid);
    }

    public static void trackSubscribe(String liveId, String uid) {
        record("home_live_subscribe", liveId, uid);
    }

    public static void trackSubscribeEvent(Context context, String id, String liveId) {
        record("home_live_subscribe_event", id, liveId);
    }

    public static void recordBanner(Context context, String name) {
        record("home_banner_click", name);
    }

    public static void trackFirstTime(Context context) {
        record("home_first_time");
    }

    public static void trackCallTeacher(Context context) {
        record("action_call_teacher");
    }

    public static void trackCoupon(Context context) {
        record("action_coupon");
    }

    public static void trackNotice(Context context) {
        record("action_notice");
    }

    public static void trackService(Context context) {
        record("action_service");
    }

    public static void startPayChatRoom(Context context, String uid, String teacherId, String roomId) {
        record("im_pay_chat_room", uid, teacherId, roomId);
    }

    public static void dispatchAction(Context context, String uid, String teacherId, String roomId, Object cause) {
        record("im_call_dispatch", uid, teacherId, roomId, cause);
    }
}

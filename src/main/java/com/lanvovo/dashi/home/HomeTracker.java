package com.lanvovo.dashi.home;

import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;

/**
 * 首页推荐流的打点：模块点击、曝光与领取，经 EventTracker 上报
 */
public final class HomeTracker {

    private HomeTracker() {
    }

    /**
     * 按服务端下发的事件与标签打点；没有事件名时不上报
     */
    public static void track(String event, String label) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        EventTracker.onEvent(event, label);
    }

    public static void trackClick() {
        EventTracker.onEvent("home_recommend_item_click", "首页-推荐-模块点击");
    }

    public static void trackChildClick() {
        EventTracker.onEvent("home_recommend_child_click", "首页-推荐-模块子项点击");
    }

    public static void trackChange() {
        EventTracker.onEvent("home_recommend_change_click", "首页-推荐-换一换");
    }

    public static void trackConsultClick() {
        EventTracker.onEvent("home_recommend_consult_click", "首页-推荐-咨询老师点击");
    }

    public static void trackConsultShow() {
        EventTracker.onEvent("home_recommend_consult_show", "首页-推荐-咨询列表曝光");
    }

    public static void trackNewComerShow() {
        EventTracker.onEvent("home_recommend_new_comer_show", "首页-推荐-新人福利曝光");
    }

    public static void trackNewComerReceive() {
        EventTracker.onEvent("home_recommend_new_comer_receive", "首页-推荐-新人福利领取");
    }

    public static void trackTopicAnswerClick(String answerId) {
        EventTracker.onEvent("home_recommend_topic_answer_click", answerId);
    }

    public static void trackDynamicClick(String dynamicId) {
        EventTracker.onEvent("home_recommend_dynamic_click", dynamicId);
    }

    public static void onRankUpgradeShow(int level) {
        EventTracker.onEvent("home_rank_upgrade_show", String.valueOf(level));
    }
}

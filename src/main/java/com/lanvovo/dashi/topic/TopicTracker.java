/*
 * Sends analytics events for the topic module's viewpoint detail page and for the topic publishing
 * flow, using two independent paths. Methods that take a Context either fill a string map from the
 * inherited newParams and pass it, with an event name and a Chinese display name, to the inherited
 * trackEvent, or pass only the two names. The log methods need no Context and instead chain a
 * fresh EventChainBuilder through event, param, build and send. Nothing is stored between calls,
 * so the methods can be called in any order.
 */
package com.lanvovo.dashi.topic;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.event.Events;

import java.util.HashMap;

import analytics.tracker.event.chain.EventChainBuilder;

/**
 * des 话题模块日志
 */
public class TopicTracker extends Events {

    /**
     * Name: V100_viewpoint_particular_uv
     * CNAME: 话题模块-观点详情页-uv
     * Desc:  观点详情页打开页面,上报观点id
     * Position: 观点详情页出现时触发该事件
     *
     * @param viewpointId 观点ID
     */
    public static void viewpointUvClick(Context context, String viewpointId) {
        // The 1 given to the inherited newParams equals the number of keys this method then puts
        // into the map.
        HashMap<String, String> params = newParams(1);

        // Click events key the viewpoint as point_id, while the log methods send viewpoint IDs as
        // viewpoint_id, so renaming either key changes the data its event reports.
        params.put("point_id", viewpointId);

        // The first string is the event identifier and the second its Chinese display name; both
        // are literals, so each method always reports one fixed event.
        trackEvent(context, "V100_viewpoint_particular_uv", "话题模块-观点详情页-uv", params);
    }

    /**
     * topic_id 话题ID
     */
    public static void logPageView(String topicId, String viewpointId, long duration) {
        // A new builder is made on every call, so no event name or parameter carries over from one
        // report to the next.
        EventChainBuilder builder = EventChainBuilder.newTrackerBuilder();
        // Parameters are strings, so the long duration is sent as its decimal text, for example
        // 4500 becomes "4500"; build runs before send, and send is called on what build returns.
        builder.event("PageView").param("topic_id", topicId)
                .param("viewpoint_id", viewpointId)
                .param("duration", String.valueOf(duration))
                .build()
                .send();
    }

    /**
     * topic_id 话题ID
     */
    public static void logCollectView(String topicId, String viewpointId) {
        EventChainBuilder builder = EventChainBuilder.newTrackerBuilder();
        // Same chain as logPageView without the duration, so only the topic and viewpoint IDs are
        // attached.
        builder.event("CollectView").param("topic_id", topicId)
                .param("viewpoint_id", viewpointId)
                .build()
                .send();
    }

    /**
     * topic_id 话题ID
     */
    public static void logCommentView(String topicId, String viewpointId) {
        EventChainBuilder builder = EventChainBuilder.newTrackerBuilder();
        // The event name is the only difference from logCollectView; the two ID parameters are the
        // same.
        builder.event("CommentView").param("topic_id", topicId)
                .param("viewpoint_id", viewpointId)
                .build()
                .send();
    }

    /**
     * topic_id 话题ID
     */
    public static void logLikeView(String topicId, String viewpointId) {
        EventChainBuilder builder = EventChainBuilder.newTrackerBuilder();
        // This chain sends the topic and viewpoint IDs, like the other viewpoint log methods,
        // under the event name LikeView.
        builder.event("LikeView").param("topic_id", topicId)
                .param("viewpoint_id", viewpointId)
                .build()
                .send();
    }

    /**
     * Name: V100_viewpoint_particular_comment_click
     * CNAME: 话题模块-观点详情页-评论-点击
     * Desc: 点击评论按钮上报
     * Position: 话题模块-观点详情页-评论按钮
     *
     * @param viewpointId   观点ID
     */
    public static void commentViewpointClick(Context context, String viewpointId) {
        // Only the viewpoint ID goes with this click, so the map holds a single point_id entry and
        // no topic ID.
        HashMap<String, String> params = newParams(1);

        params.put("point_id", viewpointId);

        trackEvent(context, "V100_viewpoint_particular_comment_click", "话题模块-观点详情页-评论-点击", params);
    }

    /**
     * Name: V100_viewpoint_particular_like_click
     * CNAME: 话题模块-观点详情页-点赞-点击
     * Desc: 点击点赞按钮上报
     * Position: 话题模块-观点详情页-点赞按钮
     *
     * @param viewpointId  观点ID
     */
    public static void likeViewpointClick(Context context, String viewpointId) {
        // Same one-key map as the comment click, so only the event name and display name differ.
        HashMap<String, String> params = newParams(1);

        params.put("point_id", viewpointId);

        trackEvent(context, "V100_viewpoint_particular_like_click", "话题模块-观点详情页-点赞-点击", params);
    }

    /**
     * Name: V100_viewpoint_particular_favorite_click
     * CNAME: 话题模块-观点详情页-收藏-点击
     * Desc: 点击收藏按钮上报
     * Position: 话题模块-观点详情页-收藏按钮
     *
     * @param viewpointId 观点ID
     */
    public static void favoriteViewpointClick(Context context, String viewpointId) {
        // The favorite click also reports just the viewpoint ID under point_id.
        HashMap<String, String> params = newParams(1);

        params.put("point_id", viewpointId);

        trackEvent(context, "V100_viewpoint_particular_favorite_click", "话题模块-观点详情页-收藏-点击", params);
    }

    /**
     * Name: V100_viewpoint_particular_share_click
     * CNAME: 话题模块-观点详情页-分享-点击
     * Desc: 点击分享按钮上报
     * Position: 话题模块-观点详情页-分享按钮
     *
     * @param viewpointId 观点ID
     */
    public static void shareViewpointClick(Context context, String viewpointId) {
        // The share click sends the same single point_id entry as the other viewpoint button
        // clicks.
        HashMap<String, String> params = newParams(1);

        params.put("point_id", viewpointId);

        trackEvent(context, "V100_viewpoint_particular_share_click", "话题模块-观点详情页-分享-点击", params);
    }

    /**
     * Name: V100_viewpoint_particular_report_click
     * CNAME: 话题模块-观点详情页-举报-点击
     * Desc: 点击举报按钮上报
     * Position: 话题模块-观点详情页-举报按钮
     *
     * @param viewpointId 观点ID
     */
    public static void reportViewpointClick(Context context, String viewpointId) {
        // The report click sends only point_id; the topic ID travels only with logReportView.
        HashMap<String, String> params = newParams(1);

        params.put("point_id", viewpointId);

        trackEvent(context, "V100_viewpoint_particular_report_click", "话题模块-观点详情页-举报-点击", params);
    }

    /**
     * Name: V100_viewpoint_particular_teacherphoto_click
     * CNAME: 话题模块-观点详情页-老师头像-点击
     * Desc: 点击老师头像上报
     * Position: 话题模块-观点详情页-老师头像
     *
     * @param uid  老师UID
     */
    public static void teacherAvatarClick(Context context, String uid) {
        // The teacher is identified under the uid key, so this event carries no viewpoint or topic
        // ID.
        HashMap<String, String> params = newParams(1);

        params.put("uid", uid);

        trackEvent(context, "V100_viewpoint_particular_teacherphoto_click", "话题模块-观点详情页-老师头像-点击", params);
    }

    /**
     * Name: V100_viewpoint_particular_focus_click
     * CNAME: 话题模块-观点详情页-关注按钮-点击
     * Desc: 点击关注老师上报，上报老师的uid
     * Position: 话题模块-观点详情页-关注按钮
     *
     * @param uid 老师UID
     */
    public static void followTeacherClick(Context context, String uid) {
        // Sends the same uid entry as teacherAvatarClick under a different event name, so both
        // events identify the teacher the same way.
        HashMap<String, String> params = newParams(1);

        params.put("uid", uid);

        trackEvent(context, "V100_viewpoint_particular_focus_click", "话题模块-观点详情页-关注按钮-点击", params);
    }

    /**
     * Name: V100_viewpoint_particular_ad_click
     * CNAME: 话题模块-观点详情页-广告-点击
     * Desc: 广告点击 上报观点id
     * Position: 话题模块-观点详情页-广告位
     *
     * @param viewpointId 观点ID
     */
    public static void adClick(Context context, String viewpointId) {
        // The ad click is reported against the viewpoint being shown, not against any ad
        // identifier.
        HashMap<String, String> params = newParams(1);

        params.put("point_id", viewpointId);

        trackEvent(context, "V100_viewpoint_particular_ad_click", "话题模块-观点详情页-广告-点击", params);
    }

    /**
     * Name: V100_viewpoint_particular_seefulldisc_click
     * CNAME: 话题模块-观点详情页-查看全部讨论-点击
     * Desc: 点击查看全部讨论 上报话题id
     * Position: 话题模块-观点详情页-查看全部讨论按钮
     *
     * @param topicId 话题ID
     */
    public static void viewAllDiscussionClick(Context context, String topicId) {
        // Unlike the other detail-page clicks, this one sends topic_id, because the discussion
        // list belongs to the whole topic rather than to one viewpoint.
        HashMap<String, String> params = newParams(1);

        params.put("topic_id", topicId);

        trackEvent(context, "V100_viewpoint_particular_seefulldisc_click", "话题模块-观点详情页-查看全部讨论-点击", params);
    }

    /**
     * Name: V100_viewpoint_particular_ask_click
     * CNAME: 话题模块-观点详情页-咨询按钮-点击
     * Desc: 点击咨询老师，上报uid
     * Position: 话题模块-观点详情页-咨询按钮
     *
     * @param uid 老师UID
     */
    public static void consultButtonClick(Context context, String uid) {
        // The consult click reports the teacher's uid, matching the key used by the avatar and
        // follow clicks.
        HashMap<String, String> params = newParams(1);

        params.put("uid", uid);

        trackEvent(context, "V100_viewpoint_particular_ask_click", "话题模块-观点详情页-咨询按钮-点击", params);
    }

    /**
     * topic_id 话题ID
     */
    public static void logBrowseTopic(String topicId, long duration) {
        // As in logPageView, the duration is converted to text before it is attached, so a value
        // of 0 is sent as "0" rather than left out.
        EventChainBuilder builder = EventChainBuilder.newTrackerBuilder();
        builder.event("BrowseTopic").param("topic_id", topicId)
                .param("duration", String.valueOf(duration))
                .build()
                .send();
    }

    /**
     * topic_id 话题ID
     */
    public static void logFollowTopic(String topicId) {
        EventChainBuilder builder = EventChainBuilder.newTrackerBuilder();
        // Only topic_id is attached to this event.
        builder.event("FollowTopic").param("topic_id", topicId)
                .build()
                .send();
    }

    /**
     * topic_id 话题ID
     */
    public static void logReleaseTopic(String topicId) {
        // Publishing a topic is logged with its topic ID alone.
        EventChainBuilder builder = EventChainBuilder.newTrackerBuilder();
        builder.event("ReleaseTopic").param("topic_id", topicId)
                .build()
                .send();
    }

    /**
     * topic_id 话题ID
     */
    public static void logReportTopic(String topicId) {
        // Reporting a topic sends just the topic ID; logReportView handles reports on single
        // viewpoints.
        EventChainBuilder builder = EventChainBuilder.newTrackerBuilder();
        builder.event("ReportTopic").param("topic_id", topicId)
                .build()
                .send();
    }

    /**
     * topic_id 话题ID
     * viewpoint_id 观点ID
     */
    public static void logReleaseView(String topicId, String viewpointId) {
        EventChainBuilder builder = EventChainBuilder.newTrackerBuilder();
        // Both IDs are attached, so a published viewpoint can be tied back to its topic.
        builder.event("ReleaseView").param("topic_id", topicId)
                .param("viewpoint_id", viewpointId)
                .build()
                .send();
    }

    /**
     * topic_id 话题ID
     * viewpoint_id 观点ID
     */
    public static void logReportView(String topicId, String viewpointId) {
        EventChainBuilder builder = EventChainBuilder.newTrackerBuilder();
        // Carries the same two IDs as logReleaseView under the event name ReportView.
        builder.event("ReportView").param("topic_id", topicId)
                .param("viewpoint_id", viewpointId)
                .build()
                .send();
    }


    /**
     * Name：V100_release_summit_click
     * CNAME：发布话题-提交按钮-点击
     * Desc：点击提交按钮上报
     * Position：发布话题-提交按钮
     * */
    public static void releaseSummitClick(Context context) {
        // Calls the trackEvent overload without a map, so this event carries no parameters at all.
        trackEvent(context, "V100_release_summit_click", "发布话题-提交按钮-点击");
    }

    /**
     * Name：V100_release_release_click
     * CNAME：发布话题-发布按钮-点击
     * Desc：点击发布按钮上报
     * Position：发布话题-发布按钮
     * */
    public static void releaseButtonClick(Context context) {
        // No IDs are attached; the two names alone identify this click.
        trackEvent(context, "V100_release_release_click", "发布话题-发布按钮-点击");
    }

    /**
     * Name：V100_release_suc_consult_click
     * CNAME：发布话题-发布成功-直接咨询-点击
     * Desc：点击直接咨询老师上报
     * Position：发布话题-发布成功-直接咨询按钮
     * */
    public static void releaseSuccessConsultClick(Context context) {
        // This click after a successful publish also sends no parameters.
        trackEvent(context, "V100_release_suc_consult_click", "发布话题-发布成功-直接咨询-点击");
    }

    /**
     * Name：V100_release_suc_invited _click
     * CNAME：发布话题-发布成功-邀请回答-点击
     * Desc：点击邀请回答行上报
     * Position：发布话题-发布成功-邀请回答按钮
     * */
    public static void releaseSuccessInvitedClick(Context context) {
        // The event identifier is passed exactly as written in the literal, so any change to it
        // changes the event that gets reported.
        trackEvent(context, "V100_release_suc_invited _click", "发布话题-发布成功-邀请回答-点击");
    }

    /**
     * Name：V100_release_suc_checkquiz_click
     * CNAME：发布话题-发布成功-查看提问-点击
     * Desc：点击查看提问行上报
     * Position：发布话题-发布成功-查看提问按钮
     * */
    public static void releaseSuccessCheckQuizClick(Context context) {
        // Like the other publishing clicks, this sends only the identifier and the display name.
        trackEvent(context, "V100_release_suc_checkquiz_click", "发布话题-发布成功-查看提问-点击");
    }
}

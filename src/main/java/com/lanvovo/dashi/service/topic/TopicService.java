/*
 * Declares an ARouter provider for the topic and square feature: callers look it up and use it to
 * get the square, topic and follow fragments or to open the tree-hole, topic, answer, article,
 * edit and publish screens. Implementations supply only the abstract methods. The default methods
 * below pass their arguments to one of routerTopicDetail, routerTopicAnswerDetail,
 * routerTopicAnswerEdit or routerTopicPublish, or to getTopicFragment, so they share whatever
 * routing those implementations do.
 */
package com.lanvovo.dashi.service.topic;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

public interface TopicService extends IProvider {
    String getSquareFragmentName();
    BaseLingJiFragment getSquareFragment();
    String getTopicFragment();

    /**
     * The class name of the followed teachers and answers page.
     */
    String getFollowFragmentName();

    void goToTreeHole(Activity context);

    void goToTreeHole(Activity context, String id);
    void goToTreeHoleDetail(Activity context, String articleId);

    void goToTreeHoleDetail(Activity context, String articleId, boolean hasFocus);

    void goToMyDynamic(Activity context);

    void goToMoreTopic(Activity context);
    /**
     * 规则说明弹窗
     */
    void showRuleDialog(Activity activity, LifecycleOwner owner, boolean isShowVipTips);


    void routerTopicDetail(String topicId);

    void routerTopicAnswerDetail(String id);
    void routerArticleDetail(String
                                     id);

    void routerArticleDetail(Bundle bundle);

    /**
     * 跳转到回复问题
     */
    void routerTopicAnswerEdit(String id, String articleId);

    /**
     * 跳转到去再次编辑文章
     */
    void routerTopicAnswerEditAgain(String id, String articleId, String articleEditId);

    /**
     * 跳转到发布页
     */
    void routerTopicPublish();

    /*
     * Older names that the feed, message and search screens call; each opens the matching route.
     */

    default void openTopic(String topicId) {
        routerTopicDetail(topicId);
    }

    default void onTopicPublished(String topicId) {
        routerTopicDetail(topicId);
    }

    default void onViewpointPublished(String viewpointId) {
        routerTopicAnswerDetail(viewpointId);
    }

    default void openTopicDetail(String topicId) {
        routerTopicDetail(topicId);
    }

    /**
     * The activity argument is not used, so this opens the same route as openTopicDetail(String).
     */
    default void openTopicDetail(Activity activity, String topicId) {
        routerTopicDetail(topicId);
    }

    /**
     * The numeric id becomes text before routing; for example 42 is passed on as "42".
     */
    default void goTopicDetail(int topicId) {
        routerTopicDetail(String.valueOf(topicId));
    }

    default void openSubjectDetail(String topicId) {
        routerTopicDetail(topicId);
    }

    default void openTopicAnswers(String topicId) {
        routerTopicDetail(topicId);
    }

    default void openViewpointDetail(String viewpointId) {
        routerTopicAnswerDetail(viewpointId);
    }

    default void openAnswerDetail(String answerId) {
        routerTopicAnswerDetail(answerId);
    }

    default void openTopicEdit(String topicId, String topicTitle) {
        routerTopicAnswerEdit(topicId, topicTitle);
    }

    default void publishTopic() {
        routerTopicPublish();
    }

    /**
     * The source argument is not passed on, so every caller lands on the same publish route.
     */
    default void openQuiz(String source) {
        routerTopicPublish();
    }

    /**
     * Returns whatever getTopicFragment returns, so an implementation only needs to supply that
     * one method.
     */
    default String getTopicFragmentName() {
        return getTopicFragment();
    }
}

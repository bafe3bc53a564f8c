/*
 * Sends requests from other modules to the topic screens in one of two ways: starting an activity
 * with an explicit Intent from the caller's activity, or passing a path and an optional Bundle to
 * Router.navigate. Parameters travel under fixed string keys, so each key here must match what the
 * target screen reads. The fragment getters return either a new square fragment or class names,
 * and the trailing alias methods forward to the router methods above.
 */
package com.lanvovo.dashi.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.base.BaseService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.topic.activity.MoreTopicActivity;
import com.lanvovo.dashi.topic.dynamic.MyDynamicActivity;
import com.lanvovo.dashi.topic.follow.FollowFragment;
import com.lanvovo.dashi.topic.square.SquareFragment;
import com.lanvovo.dashi.topic.topiclist.TopicFragment;
import com.lanvovo.dashi.topic.treehole.activity.TreeHoleDetailActivity;
import com.lanvovo.dashi.topic.treehole.activity.TreeHoleListActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.router.Router;

/**
 * 话题模块外部接口的实现，实现跳转功能
 */
@Route(path = "/topics/main", name = "话题模块服务")
public class TopicServiceImpl extends BaseService implements TopicService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void goToTreeHole(Activity activity) {
        // Opens the list with no extras; the overload below adds the id under the key id.
        Intent mainIntent = new Intent(activity, TreeHoleListActivity.class);
        activity.startActivity(mainIntent);
    }

    @Override
    public void goToTreeHole(Activity activity, String id) {
        Intent mainIntent = new Intent(activity, TreeHoleListActivity.class);
        mainIntent.putExtra("id", id);
        activity.startActivity(mainIntent);
    }

    @Override
    public void goToTreeHoleDetail(Activity activity, String id) {
        Intent mainIntent = new Intent(activity, TreeHoleDetailActivity.class);
        mainIntent.putExtra("id", id);
        activity.startActivity(mainIntent);
    }

    @Override
    public void goToTreeHoleDetail(Activity activity, String id, boolean isNeedGoToList) {
        Intent mainIntent = new Intent(activity, TreeHoleDetailActivity.class);
        mainIntent.putExtra("id", id);
        // Sends the flag under is_need_go_to_list, alongside the same id key the plain detail
        // overload uses.
        mainIntent.putExtra("is_need_go_to_list", isNeedGoToList);
        activity.startActivity(mainIntent);
    }

    @Override
    public void goToMoreTopic(Activity activity) {
        Intent mainIntent = new Intent(activity, MoreTopicActivity.class);
        activity.startActivity(mainIntent);
    }

    @Override
    public void goToMyDynamic(Activity activity) {
        activity.startActivity(new Intent(activity, MyDynamicActivity.class));
    }

    @Override
    public void routerTopicPublish() {
        // Publishing is reached by router path instead of an explicit class, and no arguments are
        // passed.
        Router.navigate("/topic/publish");
    }

    @Override
    public void showRuleDialog(Activity activity, LifecycleOwner lifecycleOwner, boolean authorShow) {
        RuleDialogHelper.showRuleDialog(activity, lifecycleOwner, authorShow);
    }

    @Override
    public void routerTopicDetail(String topicId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_topic_id", topicId);
        Router.navigate("/topic/detail", bundle);
    }

    @Override
    public void routerArticleDetail(String topicId) {
        Bundle bundle = new Bundle();
        // Stores the id under the answer-id key and sets extra_is_article to true. An article
        // therefore opens on the same answer detail route as an answer, told apart only by that
        // flag.
        bundle.putString("extra_topic_answer_id", topicId);
        bundle.putBoolean("extra_is_article", true);
        Router.navigate("/topic/answer/detail", bundle);
    }

    @Override
    public void routerArticleDetail(Bundle bundle) {
        // Passes the caller's bundle unchanged, so it must already carry the keys the answer
        // detail route reads.
        Router.navigate("/topic/answer/detail", bundle);
    }

    @Override
    public void routerTopicAnswerDetail(String topicAnswerId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_topic_answer_id", topicAnswerId);
        Router.navigate("/topic/answer/detail", bundle);
    }

    @Override
    public void routerTopicAnswerEdit(String topicId, String topicTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_topic_id", topicId);
        bundle.putString("extra_title", topicTitle);
        Router.navigate("/topic/answer/edit", bundle);
    }

    @Override
    public void routerTopicAnswerEditAgain(String topicId, String topicTitle, String topicAnswerContent) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("topic_answer_is_edit_again", true);
        // Stores the first argument under extra_topic_answer_id, not extra_topic_id as
        // routerTopicAnswerEdit does. Together with the edit-again flag and the content key, this
        // sets the call apart from a fresh edit on the shared edit route.
        bundle.putString("extra_topic_answer_id", topicId);
        bundle.putString("extra_title", topicTitle);
        bundle.putString("extra_topic_answer_content", topicAnswerContent);
        Router.navigate("/topic/answer/edit", bundle);
    }

    @Override
    public BaseLingJiFragment getSquareFragment() {
        // Builds a new fragment on every call, while the name getters below return class names
        // instead of instances.
        return new SquareFragment();
    }

    @Override
    public String getSquareFragmentName() {
        return SquareFragment.class.getName();
    }

    @Override
    public String getTopicFragment() {
        // Returns a class name although the method name lacks Name; getTopicFragmentName below
        // forwards here.
        return TopicFragment.class.getName();
    }

    @Override
    public String getFollowFragmentName() {
        return FollowFragment.class.getName();
    }

    /**
     * Older names used by the feed, message and search screens; each opens the matching route.
     */
    public void openTopic(String topicId) {
        routerTopicDetail(topicId);
    }

    public void openTopicDetail(String topicId) {
        routerTopicDetail(topicId);
    }

    public void openTopicDetail(Activity activity, String topicId) {
        // The activity argument is not read, and navigation goes through the router just as in the
        // one-argument form.
        routerTopicDetail(topicId);
    }

    public void openSubjectDetail(String topicId) {
        routerTopicDetail(topicId);
    }

    public void openTopicAnswers(String topicId) {
        routerTopicDetail(topicId);
    }

    public void openViewpointDetail(String viewpointId) {
        // Unlike the other open methods, this one goes to the answer detail route, with the id
        // stored under the answer-id key.
        routerTopicAnswerDetail(viewpointId);
    }

    public void publishTopic() {
        routerTopicPublish();
    }

    public void openQuiz(String source) {
        // The source argument is not read, so every call opens the publish route.
        routerTopicPublish();
    }

    public String getTopicFragmentName() {
        return getTopicFragment();
    }
}

/*
 * Static navigation helpers for the topic publishing flow. The choose-tag and publish-success
 * screens are built as fragments by ARouter path and shown inside the caller's activity. The
 * publish page is opened through RouterUtils with a bundle. The publish check is handed off to a
 * fresh PublishChecker.
 */
package com.lanvovo.dashi.topic;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.publish.check.PublishChecker;
import com.lanvovo.dashi.topic.publish.model.TopicPublishParams;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;

public class TopicRouter {

    /**
     * 页面跳转
     * 2.选择话题页面
     */
    public static void navigateToChooseTag(BaseLingJiActivity activity, TopicPublishParams topicPublishParams) {
        // navigation() returns a plain Object, so the cast only works while the route resolves to
        // a BaseLingJiFragment, otherwise a ClassCastException is thrown here.
        activity.showFragment((BaseLingJiFragment) ARouter.getInstance()
                .build("/topic/publish/choose_tag")
                .withSerializable("extra_topic_publish_params", topicPublishParams)
                .navigation(), 0);
    }

    /**
     * 页面跳转
     * 3.发布成功
     */
    public static void navigateToPublishSuccess(BaseLingJiActivity activity, TopicDetailModel topicDetailModel) {
        activity.showFragment((BaseLingJiFragment) ARouter.getInstance()
                .build("/topic/publish/success")
                .withSerializable("extra_topic_detail", topicDetailModel)
                .navigation(), 0);
    }

    /**
     * 打开发布页
     *
     * @param topicDetailModel 话题详情
     */
    public static void openPublish(TopicDetailModel topicDetailModel) {
        Bundle bundle = new Bundle();
        // Same extra key the publish-success fragment receives, so the publish page reads the
        // detail under this name.
        bundle.putSerializable("extra_topic_detail", topicDetailModel);
        RouterUtils.navigate("/topic/publish", bundle);
    }

    public static void startPublishCheck(Activity activity, LifecycleOwner lifecycleOwner, boolean isNotify) {
        // A new checker is created per call and not kept, so each call runs an independent check
        // bound to the given lifecycle owner.
        new PublishChecker(activity, lifecycleOwner, isNotify).check();
    }
}

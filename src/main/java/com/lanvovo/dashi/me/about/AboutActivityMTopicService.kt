/*
 * Resolves the TopicService registered at "/topics/main" through Router on each call.
 */
package com.lanvovo.dashi.me.about


import com.lanvovo.dashi.service.topic.TopicService
import com.talvavan.lingjidashi.base.lib.router.Router

internal object AboutActivityMTopicService: () -> TopicService {
    override fun invoke(): TopicService {
        // A null or differently typed result makes this cast throw.
        return Router.getService("/topics/main") as TopicService
    }
}

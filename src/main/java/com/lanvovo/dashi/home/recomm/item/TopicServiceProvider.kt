/*
 * Each invoke looks up the TopicService from Router under "/topics/main" and casts it, failing on
 * any other result.
 */
package com.lanvovo.dashi.home.recomm.item

import com.lanvovo.dashi.service.topic.TopicService
import com.talvavan.lingjidashi.base.lib.router.Router

internal object TopicServiceProvider : kotlin.jvm.functions.Function0<TopicService>{

    override fun invoke(): TopicService {
        return Router.getService("/topics/main") as TopicService
    }
}

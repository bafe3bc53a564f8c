/*
 * Records a topic answer click with HomeTracker for the item's id, then routes to that answer's
 * detail through the binder's topic service.
 */
package com.lanvovo.dashi.home.recomm.item

import android.view.View
import com.lanvovo.dashi.home.HomeTracker
import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel

class TopicAnswerClickListener constructor(private val item: HomeRecommendModel, private val binder: HomeRecommendArticleViewBinder) : (View) -> Unit {
    override fun invoke(it: View) {
        //跳转时也需要打点
        HomeTracker.trackTopicAnswerClick(item.getData().getId())
        binder.getTopicService().routerTopicAnswerDetail(item.getData().getId())
    }
}

/*
 * Opens the article detail for the item's answer id through the topic service, with a flag marking
 * that the click came from the like count.
 */
package com.lanvovo.dashi.home.recomm.item

import android.os.Bundle
import android.view.View
import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel

class LikeCountClickListener constructor(private val item: HomeRecommendModel, private val binder: HomeRecommendArticleViewBinder) : (View) -> Unit {
    override fun invoke(it: View) {
        val bundle: Bundle = Bundle()
        bundle.putString("extra_topic_answer_id", item.getData().getId())
        bundle.putBoolean("extra_from_click_like_count", true)
        binder.getTopicService().routerArticleDetail(bundle)
    }
}

package com.lanvovo.dashi.home.recomm.item

import android.view.View
import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
/**
 * 第二个资源点击
 */
class SecondResourceClickListener constructor(private val item: HomeRecommendModel, private val binder: HomeRecommendArticleViewBinder) : (View) -> Unit {
    override fun invoke(it: View) {
        // Show type 2 with at least two resources passes the second resource's video to openUCenter; anything
        // else opens answer detail.
        if (item.getData().getListShowType() == 2 && !ListUtils.isEmpty(item.getData().getResourceInfo())
                && (item.getData().getResourceInfo()?.size ?: 0) > 1) {
            val resourceInfo: List<HomeRecommendModel.ResourceInfoBean> = item.getData().getResourceInfo()!!
            binder.openUCenter(resourceInfo[1].video)
        } else {
            binder.getTopicService().routerTopicAnswerDetail(item.getData().getId())
        }
    }
}

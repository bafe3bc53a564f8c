package com.lanvovo.dashi.home.recomm.item

import android.view.View
import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
/**
 * 第三个资源点击
 */
class ThirdResourceClickListener constructor(private val item: HomeRecommendModel, private val binder: HomeRecommendArticleViewBinder) : (View) -> Unit {
    override fun invoke(it: View) {
        // Show type 2 with at least three resources passes the third resource's video to openUCenter; anything
        // else opens answer detail.
        if (item.getData().getListShowType() == 2 && !ListUtils.isEmpty(item.getData().getResourceInfo()) && item.getData().getResourceInfo()!!.size > 2) {
            val resourceInfo: List<HomeRecommendModel.ResourceInfoBean> = item.getData().getResourceInfo()!!
            binder.openUCenter(resourceInfo[2].video)
        } else {
            binder.getTopicService().routerTopicAnswerDetail(item.getData().getId())
        }
    }
}

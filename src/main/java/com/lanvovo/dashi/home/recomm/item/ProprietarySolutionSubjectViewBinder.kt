/*
 * Fills one recommended-topic list row with a cover image, a name and a calculate button. A click
 * logs an event and passes the topic's action and action content to the home service's msgHandle.
 * That service is looked up lazily through the router.
 */
package com.lanvovo.dashi.home.recomm.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.home.databinding.HomeProprietarySolutionSubjectItemBinding
import com.lanvovo.dashi.home.recomm.model.ProprietarySolutionModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router

class ProprietarySolutionSubjectViewBinder : ItemViewBinder<ProprietarySolutionModel.RecommendTopicBean, ProprietarySolutionSubjectViewBinder.ViewHolder>() {

    /**
     * The service is resolved on first use and shared by all rows of this binder.
     */
    private val homeService by lazy {
        Router.navigate("/homes/main") as HomeService
    }

    class ViewHolder(
         val binding: HomeProprietarySolutionSubjectItemBinding,
    ) : RViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            HomeProprietarySolutionSubjectItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ProprietarySolutionModel.RecommendTopicBean) {
        item.image.loadImage(holder.binding.ivCover)
        holder.binding.tvName.text = item.name
        // The listener is replaced on each bind, so a reused row sends only its current topic's
        // action.
        holder.binding.tvCalculateRightNow.onClick {

            EventTracker.onEvent("homepage_solution_test_go", "首页_解决方案_专题_立即测算")
            // toString turns both values into text; if either value is null, it is sent as the
            // string "null".
            homeService.msgHandle(item.action.toString(), item.actionContent.toString())
        }
    }
}

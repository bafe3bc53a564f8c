/*
 * Fills one recommended-teacher list row with an avatar, a nickname and a free-mic button.
 * onCreateViewHolder inflates the row layout once per holder, and onBindViewHolder fills it with
 * each item it is given. The button's click logs an event, copies the teacher's live fields into a
 * LiveInfoModel and hands that model to the live service, which is looked up lazily through the
 * router.
 */
package com.lanvovo.dashi.home.recomm.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.databinding.HomeProprietarySolutionOtherTeacherItemBinding
import com.lanvovo.dashi.home.recomm.model.ProprietarySolutionModel
import com.lanvovo.dashi.service.live.LiveInfoModel
import com.lanvovo.dashi.service.live.LiveService
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router

class ProprietarySolutionOtherTeacherViewBinder :
    ItemViewBinder<ProprietarySolutionModel.RecommendTeacherListBean, ProprietarySolutionOtherTeacherViewBinder.ViewHolder>() {

    /**
     * The router is asked only on the first click; every row then reuses the same service.
     */
    private val liveService : LiveService by lazy {
        Router.navigate("/lives/main") as LiveService
    }

    class ViewHolder( val binding: HomeProprietarySolutionOtherTeacherItemBinding,) :
        RViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * Passing false for attachToRoot leaves adding the row to the list itself.
         */
        return ViewHolder(
            HomeProprietarySolutionOtherTeacherItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ProprietarySolutionModel.RecommendTeacherListBean) {
        item.avatar.loadImage(holder.binding.ivAvatar)
        holder.binding.tvNickname.text = item.nickname
        // The listener is set again on each bind, so a recycled row's button always acts on the
        // item bound to it last.
        holder.binding.tvMicForFree.onClick {

            EventTracker.onEvent("homepage_solution_recommend_mic", "首页_解决方案_老师推荐_免费连麦")
            // The live room is opened from a model filled with the teacher's live data
            val liveInfoModel = LiveInfoModel()
            liveInfoModel.id = item.id
            liveInfoModel.liveId = item.liveId
            liveInfoModel.imGroupId = item.imGroupId
            liveInfoModel.status = item.status
            liveInfoModel.uid = item.uid
            liveInfoModel.isVideo = item.isVideo
            // The row's context must be a FragmentActivity, or this cast throws.
            liveService.pareToLive(holder.context as FragmentActivity, liveInfoModel)
        }
    }
}

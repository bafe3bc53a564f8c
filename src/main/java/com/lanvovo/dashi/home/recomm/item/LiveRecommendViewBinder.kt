package com.lanvovo.dashi.home.recomm.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.databinding.HomeLiveRecommendItemBinding
import com.lanvovo.dashi.service.home.HomeRecommModel
import com.lanvovo.dashi.service.live.LiveInfoModel
import com.lanvovo.dashi.service.live.LiveService
import com.talvavan.base.ext.loadImage
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.RouterUtils

/**
 * One live room of the home feed's live block: cover, title, the teacher's avatar, name and
 * title, the room's kind (video or voice) and, for a room not yet live, its start time. A tap
 * enters the room.
 */
class LiveRecommendViewBinder(val activity: FragmentActivity) :
    ItemViewBinder<HomeRecommModel, LiveRecommendViewBinder.ViewHolder>() {

    private val liveService: LiveService? = RouterUtils.navigate("/lives/main") as? LiveService

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HomeLiveRecommendItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HomeRecommModel) {
        val binding = holder.binding
        val cover = if (item.image.isNullOrEmpty()) item.cover else item.image
        loadImage(cover, binding.ivCover, R.drawable.base_def_img_rect)
        loadImage(item.user?.avatar, binding.ivAvatar)
        binding.tvLiveTitle.text = item.title
        binding.tvTeacherName.text = item.user?.nickname
        val jobTitle = item.user?.jobTitle
        binding.tvJobTitle.visibility = if (jobTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvJobTitle.text = jobTitle
        binding.liveTypeTv.setText(if (item.isVideoLive) R.string.home_live_type_video else R.string.home_live_type_audio)
        if (item.isLiving) {
            binding.ivLiveState.visibility = View.VISIBLE
            binding.tvForecastTime.visibility = View.GONE
        } else {
            binding.ivLiveState.visibility = View.GONE
            binding.tvForecastTime.visibility = View.VISIBLE
            binding.tvForecastTime.text = item.startTimeFormat ?: activity.getString(R.string.home_live_forecast)
        }
        holder.itemView.setOnClickListener {
            val model = LiveInfoModel()
            model.id = item.id
            model.liveId = item.liveId
            model.imGroupId = item.imGroupId
            model.status = item.status
            model.uid = item.uid
            liveService?.pareToLive(activity, model)
        }
    }

    class ViewHolder(val binding: HomeLiveRecommendItemBinding) : RViewHolder(binding.root)
}

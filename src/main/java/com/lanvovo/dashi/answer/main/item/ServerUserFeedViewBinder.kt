package com.lanvovo.dashi.answer.main.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.databinding.AnswerServerUserfeedItemBinding
import com.lanvovo.dashi.answer.main.model.ServerUserFeedModel
import com.lanvovo.dashi.service.answer.AnswerService
import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter
import me.drakeet.multitype.ItemViewBinder

/**
 * One user's feedback: the user, the text, score and tags, and the teacher's card (a tap opens
 * the teacher's page, the contact button a free chat with the teacher).
 */
class ServerUserFeedViewBinder(val activity: FragmentActivity) :
    ItemViewBinder<ServerUserFeedModel, ServerUserFeedViewBinder.ViewHolder>() {

    private val uCenterService by lazy { Router.getService("/ucenters/main") as? UCenterService }
    private val answerService by lazy { Router.getService("/answers/main") as? AnswerService }

    class ViewHolder(val binding: AnswerServerUserfeedItemBinding) : RViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(AnswerServerUserfeedItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ServerUserFeedModel) {
        val binding = holder.binding
        item.user?.avatar.loadImage(binding.avatar, R.drawable.base_avatar_round)
        binding.nickname.text = item.user?.nickname
        binding.content.text = item.content
        binding.dateText.text = item.dateText
        binding.scoreRatingBar.rating = item.score.coerceIn(0f, 5f)
        val tags = item.tags
        if (tags.isNullOrEmpty()) {
            binding.tflEvaluateTags.visibility = View.GONE
        } else {
            binding.tflEvaluateTags.visibility = View.VISIBLE
            binding.tflEvaluateTags.setAdapter(object : TagAdapter<String>(tags) {
                override fun getView(parent: FlowLayout, position: Int, t: String): View {
                    val tagView = TextView(parent.context)
                    tagView.text = t
                    tagView.setTextColor(holder.getColor(R.color.base_color_999999))
                    return tagView
                }
            })
        }
        binding.tvServiceName.text = item.serviceName
        binding.tvServiceDesc.text = item.serviceDesc
        binding.clServiceCard.visibility = if (item.serviceName.isNullOrEmpty()) View.GONE else View.VISIBLE
        val teacher = item.teacher
        if (teacher == null) {
            binding.bottomTea.visibility = View.GONE
            return
        }
        binding.bottomTea.visibility = View.VISIBLE
        teacher.avatar.loadImage(binding.teaAvatar, R.drawable.base_avatar_round)
        binding.teaNickname.text = teacher.nickname
        binding.jobTitle.text = teacher.jobTitle
        binding.workYear.text = teacher.workYear
        binding.bottomTea.onClick { uCenterService?.goUCenter(teacher.id) }
        binding.contact.onClick {
            answerService?.routerFreeConsultingRoomAutoCreate(activity, teacher.id, null as Boolean?)
        }
    }
}

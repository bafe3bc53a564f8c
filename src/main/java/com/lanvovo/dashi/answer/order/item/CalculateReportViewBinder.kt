/*
 * Binds each CalculateReportModel into a multitype list row by inflating the row's view binding
 * once per holder and then filling it on every bind. A status of 1 gives gray status text, shows
 * the ask time and hides the answer group; any other status gives orange text and shows the answer
 * group. Deleting is handed to the caller's lambda. Viewing the answer and starting a consult go
 * through services fetched lazily from the Router.
 */
package com.lanvovo.dashi.answer.order.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.databinding.AnswerCalculateReportItemBinding
import com.lanvovo.dashi.answer.order.model.CalculateReportModel
import com.lanvovo.dashi.service.answer.AnswerService
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import me.drakeet.multitype.ItemViewBinder

/**
 * deleteBlock gets the bound item when its delete icon is tapped; removing it from the list is
 * left to the caller.
 */
class CalculateReportViewBinder(
        val activity: FragmentActivity,
        val deleteBlock: (CalculateReportModel) -> Unit
) : ItemViewBinder<CalculateReportModel, CalculateReportViewBinder.ViewHolder>() {

    class ViewHolder(val binding: AnswerCalculateReportItemBinding) : RViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row view itself.
         */
        return ViewHolder(AnswerCalculateReportItemBinding.inflate(inflater, parent, false))
    }

    /**
     * Looked up only on first use and then shared by every row this binder binds.
     */
    private val homeService by lazy {
        Router.getService("/homes/main") as HomeService
    }

    private val answerService by lazy {
        Router.getService("/answers/main") as AnswerService
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CalculateReportModel) {
        with(holder) {
            // For example, status 1 gives gray and the wait-answer text, while status 0 or 2 gives
            // orange and the answered text.
            binding.tvStatus.setTextColor(if (item.status == 1) {
                getColor(R.color.base_color_666666)
            } else {
                getColor(R.color.base_color_ff720b)
            })

            binding.tvStatus.text = if (item.status == 1) {
                getString(R.string.answer_ask_question_status_wait_answer)
            } else {
                getString(R.string.answer_ask_question_status_have_to_answer)
            }

            binding.tvResult.text = item.ask

            binding.tvQuestionTime.text = item.askTime

            //判断是否展示提问时间
            binding.tvQuestionTime.isVisible = (item.status == 1)

            //判断是否展示回答头像
            binding.groupQuestionAnswer.isVisible = (item.status != 1)

            // When teacherBean is null this block is skipped, and the name and avatar views keep
            // whatever they already showed.
            item.teacherBean?.let { teacher ->
                binding.tvName.text = teacher.nickname
                teacher.avatar.loadImage(binding.ivTeacherAvatar, R.drawable.base_avatar_round)
                teacher.avatar.loadImage(binding.ivAvatar, R.drawable.base_avatar_round)
            }

            // Listeners are set again on each bind so that they use the current item and not a
            // recycled one.
            binding.ivDelete.onClick { deleteBlock(item) }

            binding.tvCheckAnswer.onClick { homeService.routerUrl(item.detailUrl) }

            binding.tvPrivateConsult.onClick {
                // The teacher id is null when teacherBean is absent, and it is passed on as null.
                answerService.routerFreeConsultingRoomAutoCreate(this@CalculateReportViewBinder.activity, item.teacherBean?.id, null)
            }

        }
    }
}

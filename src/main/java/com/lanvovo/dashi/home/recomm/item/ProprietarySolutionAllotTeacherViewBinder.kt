/*
 * Shows one teacher from a proprietary solution as a card with an avatar, a nickname, three step
 * indicators and a status button, and tapping the card opens a consulting room with that teacher.
 * The constructor's style sets the card width for every bind. Each bind reads step and buttonStep
 * from the bean. A click logs an event, records a flag, then routes through the lazily resolved
 * answer service.
 */
package com.lanvovo.dashi.home.recomm.item

import me.drakeet.multitype.ItemViewBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.databinding.HomeProprietarySolutionAllotTeacherItemBinding
import com.lanvovo.dashi.home.recomm.model.ProprietarySolutionModel
import com.lanvovo.dashi.service.answer.AnswerService
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.base.BaseTools
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils

class ProprietarySolutionAllotTeacherViewBinder(private val style:  Int) : ItemViewBinder<ProprietarySolutionModel.TeacherListBean,
        ProprietarySolutionAllotTeacherViewBinder.ViewHolder>() {

    /**
     * Looked up through the router only on first use, which comes from a click, and reused after
     * that; the cast throws if the route yields another type.
     */
    private val answerService: AnswerService by lazy {
        Router.navigate("/answers/main") as AnswerService
    }

    /**
     * Only buttonStep values 1 to 4 log an event; any other value logs nothing.
     */
    private fun trackStep(type: Int) {
        when (type) {
            1 -> EventTracker.onEvent("homepage_solution_analyze", "首页_解决方案_分析中")
            2 -> EventTracker.onEvent("homepage_solution_listen", "首页_解决方案_听答案")
            3 -> EventTracker.onEvent("homepage_solution_ask", "首页_解决方案_免费追问")
            4 -> EventTracker.onEvent("homepage_solution_chat", "首页_解决方案_继续聊聊")
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemBinding = HomeProprietarySolutionAllotTeacherItemBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: ProprietarySolutionModel.TeacherListBean) {
        val layoutParams = holder.itemBinding.container.layoutParams as RecyclerView.LayoutParams
        // Style 1 makes the card as wide as the list; any other value fixes it at 310dp converted
        // to pixels.
        if (style == 1) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams.width = DensityUtils.dp2px(holder.context, 310f)
        }

        bean.avatar.loadImage(holder.itemBinding.ivAvatar, -1)
        holder.itemBinding.tvNickname.text = bean.nickname
        // Indicators fill up in order: step 0 selects the first, 1 the first two, and 2 all three.
        // Any other value leaves whatever selection a recycled holder already had.
        when (bean.step) {
            0 -> {
                holder.itemBinding.ivStep1.isSelected = true
                holder.itemBinding.ivStep2.isSelected = false
                holder.itemBinding.ivStep3.isSelected = false
            }
            1 -> {
                holder.itemBinding.ivStep1.isSelected = true
                holder.itemBinding.ivStep2.isSelected = true
                holder.itemBinding.ivStep3.isSelected = false
            }
            2 -> {
                holder.itemBinding.ivStep1.isSelected = true
                holder.itemBinding.ivStep2.isSelected = true
                holder.itemBinding.ivStep3.isSelected = true
            }
        }

        // Values 2 to 4 pick their own label; 1 or any other value falls back to the in-analysis
        // text.
        holder.itemBinding.tvButton.text = when (bean.buttonStep) {
            2 -> holder.getString(R.string.home_btn_listen_answer_txt)
            3 -> holder.getString(R.string.home_btn_free_inquiry_txt)
            4 -> holder.getString(R.string.home_btn_continue_chat_txt)
            else -> holder.getString(R.string.home_btn_in_analysis_txt)
        }

        // Set again on every bind so the handler uses this bean and not one from a recycled
        // holder.
        holder.itemView.onClick {
            trackStep(bean.buttonStep)
            // The flag is true only for the free-inquiry state, buttonStep 3.
            BaseTools.recordFlag(bean.buttonStep == 3)
            // Needs the holder's context to be a LifecycleOwner; otherwise this cast throws on
            // click.
            answerService.routerFreeConsultingRoomAutoCreate(holder.context as LifecycleOwner, bean.uid, false)

        }
    }

    class ViewHolder(val itemBinding: HomeProprietarySolutionAllotTeacherItemBinding) : RViewHolder(itemBinding.root)
}

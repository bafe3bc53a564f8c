/*
 * Fills one list row with a teacher card from a TeacherInfoBean and wires its two tap targets. The
 * tab string given at construction picks which count text the row shows. Each bind sets every
 * view, either from data or to a cleared state, so a recycled holder never keeps an earlier row's
 * content. A tap on the row opens the teacher through UCenterService, and a tap on the call area
 * starts a call through CallHelper; both log a tracking event first.
 */
package com.lanvovo.dashi.home.talkingout.item

import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import me.drakeet.multitype.ItemViewBinder
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.databinding.HomeTalkingOutItemBinding
import com.lanvovo.dashi.home.talkingout.model.TalkingOutModel.TeacherInfoBean
import com.lanvovo.dashi.service.call.CallHelper
import com.lanvovo.dashi.service.call.CallService
import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.ListUtils
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder

/**
 * 首页 - 倾诉 tab
 */
class TalkingOutViewBinder(private val tab: String) :
    ItemViewBinder<TeacherInfoBean, TalkingOutViewBinder.ViewHolder>() {

    /**
     * Both services are looked up from the Router only on first access, so rows that are never
     * tapped never resolve them.
     */
    private val uCenterService: UCenterService by lazy { Router.getService("/ucenters/main") as UCenterService }
    private val callService: CallService by lazy { Router.getService("/calls/main") as CallService }

    class ViewHolder(val binding: HomeTalkingOutItemBinding) :
        RViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HomeTalkingOutItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TeacherInfoBean) {
        // When teacher is null, the avatar, name, title and skill views are cleared.
        item.teacher?.let { teacher ->
            val avatar = teacher.avatar
            avatar.loadImage(holder.binding.ivAvatar)
            holder.binding.tvNickname.text = teacher.nickname
            holder.binding.tvJobTitle.text = teacher.jobTitle
            val builder = StringBuilder()
            // The join needs a non-empty list, because the trailing-slash trim below would
            // otherwise take a substring ending at -1.
            if (!ListUtils.isEmpty(teacher.tags)) {
                holder.binding.tvSkill.visibility = View.VISIBLE
                teacher.tags.forEach {
                    builder.append(it).append("/")
                }
                // Tags are joined as "a/b/" and the final character is dropped, so tags [a, b]
                // give "a/b" inside the skill string.
                holder.binding.tvSkill.text = holder.getString(
                    R.string.home_teacher_skill, builder.substring(
                        0, builder.length - 1
                    )
                )
            } else {
                holder.binding.tvSkill.visibility = View.GONE
            }
        } ?: run {
            holder.binding.ivAvatar.setImageDrawable(null)
            holder.binding.tvNickname.text = ""
            holder.binding.tvJobTitle.text = ""
            holder.binding.tvSkill.visibility = View.GONE
        }

        item.topIcon.loadImage(holder.binding.ivTalkOutState)

        // TextUtils.isEmpty treats both null and "" as empty, which hides the label. The load is
        // still attempted either way.
        holder.binding.ivTeacherLabel.visibility =
            if (TextUtils.isEmpty(item.celebrityIcon)) View.GONE else View.VISIBLE
        item.celebrityIcon.loadImage(holder.binding.ivTeacherLabel)

        val value = item.value
        // Any tab value other than these four leaves the count text blank.
        holder.binding.tvCount.text = when (tab) {
            "pay" -> holder.getString(R.string.home_goods_pay_count, value)
            "praise" -> holder.getString(R.string.home_goods_praise_count, value)
            "repurchase" -> holder.getString(R.string.home_goods_repurchase_count, value)
            "senior" -> holder.getString(R.string.home_teacher_work_year, value)
            else -> ""
        }

        // Only a value strictly above 60 counts as free, so exactly 60 still shows the per-minute
        // price. The click handler repeats the same test so that the logged event matches the
        // label.
        if (item.userFreeDuration > 60) {
            holder.binding.tvCallPrice.text = holder.getString(R.string.home_free_call)
        } else {
            val priceText =
                holder.getString(R.string.home_call_price_per_minute, item.vocMinutePrice)
            val spannable = SpannableBuilder(priceText)
            // Text from index 2 to the end is set to 11dp, while the first two characters keep the
            // view's size. The formatted string must therefore be at least two characters long.
            spannable.setSpan(AbsoluteSizeSpan(11, true), 2, priceText.length)
            holder.binding.tvCallPrice.text = spannable
        }

        // Listeners are replaced on every bind, so each click uses the item currently bound to the
        // holder.
        holder.itemView.onClick {
            EventTracker.onEvent(
                "homepage_tell_teacher_card",
                "首页_倾诉_老师卡片点击"
            )
            uCenterService.goTeaService(item.teacher?.uid, null)
        }

        holder.binding.callViewBg.onClick {
            if (item.userFreeDuration > 60) {
                EventTracker.onEvent(
                    "homepage_tell_free_call",
                    "首页_倾诉_免费通话"
                )
            } else {
                EventTracker.onEvent(
                    "homepage_tell_call",
                    "首页_倾诉_通话"
                )
            }
            // The holder's activity must be a FragmentActivity, or this cast throws.
            CallHelper.call(holder.getActivity() as FragmentActivity, item.teacher?.uid)
        }
    }
}

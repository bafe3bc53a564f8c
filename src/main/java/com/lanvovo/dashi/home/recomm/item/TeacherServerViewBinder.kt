/*
 * Binds a TeacherServerModel to one row of a multitype list. onCreateViewHolder inflates the row
 * layout, and the inner ViewHolder looks up its child views once. onBindViewHolder then refills
 * those views from the model each time the row is shown. The served-count and rating texts are
 * built with SpannableBuilder so that only the number is tinted orange. Clicks on the consult
 * button and on the whole row reach other modules through Router services.
 */
package com.lanvovo.dashi.home.recomm.item

import android.app.Activity
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.HomeTracker
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.recomm.model.TeacherServerModel
import com.lanvovo.dashi.service.answer.AnswerService
import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.SpannableBuilder
import me.drakeet.multitype.ItemViewBinder

/**
 * 首页推荐老师ViewBinder
 */
class TeacherServerViewBinder : ItemViewBinder<TeacherServerModel, TeacherServerViewBinder.ViewHolder>() {

    /**
     * Builds the served line: the fixed resource prefix, then the answers count with "人" appended
     * as one orange span. For example, 120 answers gives the prefix followed by "120人", with only
     * "120人" coloured.
     */
    private fun buildServerText(activity: Activity, model: TeacherServerModel): SpannableBuilder =
            SpannableBuilder().apply {
                append(activity.getString(R.string.home_recomm_server))
                appendSpan(
                        "${model.answers}人",
                        ForegroundColorSpan(activity.resources.getColor(R.color.base_orange2))
                )
            }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = layoutInflater.inflate(R.layout.home_recomm_teacher_server_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: TeacherServerModel) {
        // The row's context is cast to FragmentActivity, so binding throws if the list is hosted
        // in any other kind of context.
        val activity = viewHolder.avatar.context as FragmentActivity
        mmc.image.ImageLoader.getInstance().loadImage(activity, item.avatar, viewHolder.avatar, -1)
        viewHolder.nickname.text = item.nickname
        viewHolder.tag.text = item.jobTitle
        viewHolder.answerCount.text = buildServerText(activity, item)
        // Clamps the rating into 0..5 before display: 7.2 becomes 5.0, -1 becomes 0.0, and 4.5 is
        // kept.
        val score =
                when {
                    item.score > 5 -> 5F
                    item.score < 0 -> 0F
                    else -> item.score
                }

        viewHolder.score.text = SpannableBuilder().apply {
            append(viewHolder.getString(R.string.home_recomm_good_comment) + " ")
            appendSpan(score.toString(), ForegroundColorSpan(viewHolder.getColor(R.color.base_orange2)))
        }

        // The online icon is shown only while isVocStatus is true.
        if (item.isVocStatus) {
            viewHolder.online.visibility = View.VISIBLE
        } else {
            viewHolder.online.visibility = View.GONE
        }
        val discount = item.discount
        // The discount label is hidden when there is no discount object. It is also hidden when
        // the discount text is empty, though the formatted text is still set in that case.
        if (discount == null) {
            viewHolder.tvLimitDiscount.visibility = View.GONE
        } else {
            viewHolder.tvLimitDiscount.visibility = if (TextUtils.isEmpty(discount.discount)) View.GONE else View.VISIBLE
            viewHolder.tvLimitDiscount.text = activity.resources.getString(R.string.base_server_teacher_list_limit_discount_txt, discount.discount)
        }
        // Opens a free consulting room for this teacher's uid, then records the consult click.
        viewHolder.consult.onClick {
            (Router.getService("/answers/main") as AnswerService).routerFreeConsultingRoomAutoCreate(activity, item.uid, null)
            HomeTracker.trackConsultClick()
        }

        // The row click uses as?, so it does nothing when the user-center service is missing or
        // has another type.
        viewHolder.itemView.onClick {
            (Router.getService("/ucenters/main") as? UCenterService)?.goUCenter(item.uid)
        }
    }

    inner class ViewHolder(itemView: View) : RViewHolder(itemView) {
        val avatar: ImageView = getView(R.id.avatar) as ImageView
        val nickname: TextView = getView(R.id.nickname) as TextView
        val online: ImageView = getView(R.id.online) as ImageView
        val tag: TextView = getView(R.id.tag) as TextView
        val answerCount: TextView = getView(R.id.answer_count) as TextView
        val score: TextView = getView(R.id.score) as TextView
        val consult: TextView = getView(R.id.consult) as TextView
        val tvLimitDiscount: TextView = getView(R.id.tv_limit_discount) as TextView
    }
}

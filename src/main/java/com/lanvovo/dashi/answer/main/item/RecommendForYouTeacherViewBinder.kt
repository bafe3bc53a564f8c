/*
 * Binds one recommended-teacher card in a list: avatar, celebrity badge, coupon or discount tag,
 * online or live state, title, years, clamped score, consultation count and signature, and it
 * wires the clicks. The three services are looked up through Router only on first use. Each bind
 * cancels the holder's previous spinning animator before it may start a new one, so a recycled row
 * never keeps spinning for a teacher who is not live. Avatar clicks go through
 * TeacherCardClickListener, which uses the binder's services to open a live room or a profile. The
 * whole card opens the profile, and the consult button opens a free consulting room tied to the
 * lifecycleOwner.
 */
package com.lanvovo.dashi.answer.main.item

import android.animation.ObjectAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import oms.mmc.listener.ViewClickListener
import com.lanvovo.dashi.answer.AnswerTracker
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.answer.databinding.AnswerRecommendForYouTeacherItemBinding
import com.lanvovo.dashi.answer.main.model.RecommendForYouTeacherModel
import com.lanvovo.dashi.service.answer.AnswerService
import com.lanvovo.dashi.service.live.LiveInfoModel
import com.lanvovo.dashi.service.live.LiveService
import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.NumberUtils
import com.talvavan.lingjidashi.base.lib.list.BaseItemViewBinder
import oms.mmc.util.OnSingleClickListener

/**
 * lifecycleOwner is used only when routing to the free consulting room.
 */
class RecommendForYouTeacherViewBinder(
    private val lifecycleOwner: LifecycleOwner
) : BaseItemViewBinder<RecommendForYouTeacherModel, RecommendForYouTeacherViewBinder.ViewHolder>() {

    /**
     * Overwritten on every bind of a live teacher, so it holds only the latest animator.
     * Cancelling goes through the holder's own livingAnimator reference instead.
     */
    private lateinit var  rotateAnim:ObjectAnimator

    /**
     * Resolved on first access and cached for the binder's lifetime. TeacherCardClickListener
     * reaches mUCenterService and mLiveService through its binder reference.
     */
    private val mUCenterService by lazy { Router.getService("/ucenters/main") as UCenterService }
    private val mLiveService by lazy { Router.getService("/lives/main") as LiveService }
    private val mAnswerService by lazy { Router.getService("/answers/main") as AnswerService }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = AnswerRecommendForYouTeacherItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RecommendForYouTeacherModel) {
        val teacherBean = item.teacherBean
        //头像
        teacherBean.avatar.loadImage(holder.binding.ivAvatar, -1)
        holder.binding.ivTeacherLabel.visibility =
            if (TextUtils.isEmpty(teacherBean.celebrityIcon)) View.GONE else View.VISIBLE
        //名人标志
        teacherBean.celebrityIcon.loadImage(holder.binding.ivTeacherLabel, -1)
        //优惠券  折扣
        if (teacherBean.couponBean != null) {
            // A coupon wins over discountBean. isDiscount picks between the percentage text and
            // the text with a minimum spend and a formatted amount.
            val discountBean = teacherBean.couponBean
            holder.binding.tvLimitDiscount.visibility = View.VISIBLE
            if (discountBean.isDiscount) {
                holder.binding.tvLimitDiscount.text = holder.getString(R.string.consultservice_discount_tip,discountBean.couponDiscount)
            } else {
                holder.binding.tvLimitDiscount.text = holder.getString(R.string.consultservice_prize_tip,discountBean.mininum, NumberUtils.formatPrice(discountBean.couponAmount))
            }
        } else if( teacherBean.discountBean != null && !TextUtils.isEmpty(teacherBean.discountBean.discount)){
            // The discount string is parsed as a number. For example, "8.5" shows the tag and "0"
            // hides it.
            if (teacherBean.discountBean.discount.toDouble() > 0) {
                holder.binding.tvLimitDiscount.visibility = View.VISIBLE
                holder.binding.tvLimitDiscount.text = holder.getString(R.string.consultservice_discount_tip,teacherBean.discountBean.discount)
            } else {
                holder.binding.tvLimitDiscount.visibility = View.GONE
            }
        } else {
            holder.binding.tvLimitDiscount.visibility = View.GONE
        }
        //在线状态
        val isShowOn = teacherBean.vocStatus == 1 && teacherBean.liveBean == null
        holder.binding.online.visibility = if (isShowOn) View.VISIBLE  else View.GONE

        //昵称
        holder.binding.nickname.text = teacherBean.nickname
        //头衔
        if (!TextUtils.isEmpty(teacherBean.jobTitle)) {
            holder.binding.tvJobTitle.visibility = View.VISIBLE
            holder.binding.tvJobTitle.text = teacherBean.jobTitle
        } else {
            holder.binding.tvJobTitle.visibility = View.GONE
            // Cleared so a recycled row keeps no stale title text.
            holder.binding.tvJobTitle.text = ""
        }
        //从业年限
        val workYear: String = holder.getString(R.string.answer_ask_question_job_year,teacherBean.year)
        holder.binding.tvWorkYear.text = workYear
        //评分，限定在 0~5 之间
        val score = teacherBean.score.toFloat()
        // Keeps the rating inside 0 to 5. For example, 6.2 becomes 5.0, -1 becomes 0.0 and 3.7
        // stays 3.7.
        val fixScore = when {
            score > 5.0f -> {
                5.0f
            }
            score < 0.0f -> {
                0.0f
            }
            else -> {
                score
            }
        }
        holder.binding.scoreRatingBar.rating = fixScore
        val scoreStr: String = holder.getString(R.string.answer_ask_teacher_score_desc2,fixScore)
        holder.binding.score.text = scoreStr
        val spannableString = SpannableString(holder.getString(R.string.answer_ask_teacher_consult_count_tip, teacherBean.answers))

        // Colors every character except the last three of the formatted count text. For a
        // 10-character string, indexes 0 to 6 are colored. This relies on the resource text ending
        // in three uncolored characters.
        spannableString.setSpan(ForegroundColorSpan(holder.getColor(R.color.base_txt_color_hint6)), 0, spannableString.length-3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        holder.binding.answerCount.text = spannableString

        //个性签名
        val sign: String = teacherBean.introduce
        // The quotes are always set, even for an empty signature. In that case the view and its
        // arrow are hidden below.
        holder.binding.tvSign.text = "“$sign”"
        holder.binding.tvSign.visibility = if (TextUtils.isEmpty(sign)) View.GONE else  View.VISIBLE
        holder.binding.ivSignArrow.visibility = if (TextUtils.isEmpty(sign)) View.GONE else View.VISIBLE

        //直播
        holder.livingAnimator?.cancel()
        // Together with the cancel above, this ensures the holder references an animator only
        // while its current item is live.
        holder.livingAnimator = null
        if (teacherBean.liveBean != null) {
            holder.binding.ivLivingAnim.visibility = View.VISIBLE
            // One full turn every 1000 ms, repeated forever. The linear interpolator keeps the
            // speed steady across loops.
            rotateAnim = ObjectAnimator.ofFloat(holder.binding.ivLivingAnim, "rotation", 0f, 360f)
            rotateAnim.duration = 1000L
            rotateAnim.interpolator = LinearInterpolator()
            rotateAnim.repeatCount = ObjectAnimator.INFINITE
            rotateAnim.start()
            holder.livingAnimator = rotateAnim
            holder.binding.llLivingTip.visibility = View.VISIBLE
            holder.binding.livingAnim.setBackgroundResource(0)
            holder.binding.livingAnim.setSize(12f)
            holder.binding.livingAnim.start()
        } else {
            // INVISIBLE keeps the icon's layout space, unlike the tip, which is removed with GONE.
            holder.binding.ivLivingAnim.visibility = View.INVISIBLE
            holder.binding.llLivingTip.visibility = View.GONE
        }
        // A new listener is built on each bind, so it captures this item's teacher and holder.
        holder.binding.ivAvatar.setOnClickListener(TeacherCardClickListener(teacherBean,this,holder))
        holder.binding.tvConsultHim.onClick{
            // 咨询埋点
            AnswerTracker.trackConsultClick()
            //免费咨询
            mAnswerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, teacherBean.uid, false);
        }
        holder.itemView.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View) {
                // 埋点
                AnswerTracker.trackCardClick()
                mUCenterService.goUCenter(teacherBean.uid)
            }
        })

    }


    /**
     * The holder stores its animator so the next bind on this view can cancel it.
     */
    class ViewHolder(val binding:AnswerRecommendForYouTeacherItemBinding) : RViewHolder(binding.root) {
        var livingAnimator: ObjectAnimator? = null
    }


    /**
     * 头像点击：直播中进入直播间，否则进入老师主页
     */
    class TeacherCardClickListener(private val teacher:RecommendForYouTeacherModel.TeacherBean,
                                   private val binder: RecommendForYouTeacherViewBinder,
                                   private val holder: ViewHolder):
        OnSingleClickListener() {


        /**
         * Opens the live room only when liveBean exists and its status is 1. A non-null liveBean
         * with any other status falls through to the profile, even though the card still shows the
         * live indicator.
         */
        override fun onSingleClick(v: View) {
            val liveBean = teacher.liveBean
            if (liveBean != null && liveBean.status == 1) {
                EventTracker.onEvent("service_category_teachers_card_live","服务tab_服务分类_老师卡片_直播中")
                // Copies the live fields and the teacher's uid into the model the live service
                // expects.
                val model = LiveInfoModel().apply {
                    id = liveBean.id
                    liveId = liveBean.liveId
                    imGroupId = liveBean.imGroupId
                    status = liveBean.status
                    uid = teacher.uid
                    isVideo = liveBean.isVideo
                }
                // Assumes the holder's activity is a FragmentActivity. Otherwise the cast throws.
                binder.mLiveService.pareToLive(holder.getActivity() as FragmentActivity,model)
            } else {
                binder.mUCenterService.goUCenter(teacher.uid)
            }

        }
    }

}

/*
 * Renders a list row of newcomer welfare. If the area or welfare data is missing, the row is
 * hidden. Otherwise NewComerAreaModel fills in a background image, the coupon, voc and consult
 * buttons, and a live countdown. The countdown state is held by the binder, not the holder, so at
 * most one timer runs, and it tracks the holder bound last; each row's attach listener pauses and
 * resumes it. When the time runs out, block receives the model. Clicks go to companion functions
 * that log an event and then route through HomeService or callBlock.
 */
package com.lanvovo.dashi.service.mine.item

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.dashi.service.R
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.home.HomeSubTypeEnum
import com.lanvovo.dashi.service.mine.model.NewComerAreaModel
import com.lanvovo.dashi.service.mine.model.NewZoneModel
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.isNull
import com.talvavan.base.ext.showToast
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.noober.background.view.BLTextView
import mmc.image.ImageLoader
import mmc.image.LoadImageCallback
import me.drakeet.multitype.ItemViewBinder

/**
 * block is called when the countdown finishes. callBlock is called by a voc click when the welfare
 * has a teacher.
 */
open class NewWelfareViewBinder(val block: (NewComerAreaModel) -> Unit,
                                val callBlock: (NewComerAreaModel.Voc.Teacher, String) -> Unit) : ItemViewBinder<NewZoneModel, NewWelfareViewBinder.ViewHolder>() {
    /**
     * Looked up through ARouter on first use, which happens in the click handlers.
     */
    private val mHomeService: HomeService by lazy {
        ARouter.getInstance().navigation(HomeService::class.java)
    }

    /**
     * The single running timer for this binder; null while paused or before any bind.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * timerHolder and timerModel mark which row owns the countdown, so the attach listener of any
     * other row does nothing.
     */
    private var timerHolder: ViewHolder? = null
    private var timerModel: NewComerAreaModel? = null
    // When the countdown ends (elapsedRealtime); 0 once it has finished.
    private var endTime = 0L

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.service_new_welfare_item, parent, false)
        val holder = ViewHolder(view)
        // The countdown stops while the row is off the window (scrolled away or the page gone)
        // and goes on with the time left when it shows again.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val model = timerModel
                // Resumes only if this row owns the timer, none is running, and the countdown has
                // not finished. Example: endDuration 60 gives endTime = bind time + 60,000; if the
                // row is detached at 20 s and reattached at 50 s, a new timer starts with 10,000
                // ms. If the remainder is zero or less, CountDownTimer goes straight to onFinish.
                if (holder === timerHolder && countDownTimer == null && model != null && endTime > 0) {
                    countDownTimer = startCountDown(holder, model, endTime - SystemClock.elapsedRealtime())
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                if (holder === timerHolder) {
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, data: NewZoneModel) {
        // The early return leaves the timer fields untouched, so a countdown started for another
        // row keeps running.
        if (isNull(data.newComerAreaModel) || isNull(data.newComerAreaModel.welfare)) {
            holder.itemView.visibility = View.GONE
            return
        }
        holder.itemView.visibility = View.VISIBLE
        val newComerAreaModel = data.newComerAreaModel
        // The holder's context is cast to Activity for the loader, so the list must be hosted in
        // an Activity. The background changes only when a bitmap arrives; a failed load changes
        // nothing.
        ImageLoader.getInstance().load(holder.context as Activity, newComerAreaModel.imageMe, object : LoadImageCallback {
            override fun onSuccess(bitmap: Bitmap?) {
                bitmap?.let { holder.clContainer.background = BitmapDrawable(holder.itemView.resources, it) }
            }

            override fun onFail() {
            }
        })

        val welfare = newComerAreaModel.welfare
        // The clickable flag, label and background of each button all derive from the same isUse
        // check. A null coupons or voc counts as not yet used.
        holder.tvCoupon.isClickable = !(welfare.coupons != null && welfare.coupons.isUse)
        holder.tvCoupon.text = holder.getString(if (welfare.coupons != null && welfare.coupons.isUse) R.string.base_used_txt else R.string.base_to_use_txt)
        holder.tvCoupon.setBackgroundResource(if (welfare.coupons != null && welfare.coupons.isUse) R.drawable.base_bg_14corner_d0d0d0 else R.drawable.base_bg_14corner_fd244e)

        holder.tvVoc.isClickable = !(welfare.voc != null && welfare.voc.isUse)
        holder.tvVoc.text = holder.getString(if (welfare.voc != null && welfare.voc.isUse) R.string.base_used_txt else R.string.base_to_use_txt)
        holder.tvVoc.setBackgroundResource(if (welfare.voc != null && welfare.voc.isUse) R.drawable.base_bg_14corner_d0d0d0 else R.drawable.base_bg_14corner_fd244e)

        welfare.consultCard?.let {
            // The consult label comes from status (0 or 1 means "to use"), while clickability and
            // background come from isUse, so the two can disagree.
            holder.tvConsult.text = holder.getString(if (it.status == 0 || it.status == 1) R.string.base_to_use_txt else R.string.base_used_txt)
            holder.tvConsult.isClickable = !it.isUse
            holder.tvConsult.setBackgroundResource(if (it.isUse) R.drawable.base_bg_14corner_d0d0d0 else R.drawable.base_bg_14corner_fd244e)
        }

        // The previous timer is stopped before a new one starts, so an earlier holder stops
        // receiving ticks.
        if (isNotNull(countDownTimer)) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        timerHolder = holder
        timerModel = newComerAreaModel
        // endDuration is multiplied by 1000 and used as milliseconds, so it is taken to be
        // seconds. The deadline is kept on the elapsedRealtime clock, which wall-clock changes do
        // not affect, so the resume path can work out the remaining time.
        endTime = SystemClock.elapsedRealtime() + newComerAreaModel.endDuration * 1000
        countDownTimer = startCountDown(holder, newComerAreaModel, newComerAreaModel.endDuration * 1000)

        // The binder is passed explicitly because the handlers live in the companion object, and
        // they need its HomeService and callBlock.
        holder.tvCoupon.setOnClickListener { onCouponClick(this, newComerAreaModel, it) }
        holder.tvVoc.setOnClickListener { onVocClick(newComerAreaModel, this, it) }
        holder.tvConsult.setOnClickListener { onConsultClick(newComerAreaModel, this, it) }

    }

    /**
     * Ticks once per second, starts right away, and returns the started timer so the caller can
     * store it and cancel it later.
     */
    private fun startCountDown(holder: ViewHolder, newComerAreaModel: NewComerAreaModel, millis: Long): CountDownTimer {
        return object : CountDownTimer(millis, 1000) {
            // Shows the remaining time; the day part is hidden once less than a day is left
            override fun onTick(millisUntilFinished: Long) {
                val days = toDays(millisUntilFinished)
                holder.groupDay.visibility = if (days > 0) View.VISIBLE else View.GONE
                holder.tvDay.text = days.toString()
                holder.tvHour.text = toHours(millisUntilFinished).toString()
                holder.tvMinute.text = toMinutes(millisUntilFinished).toString()
                holder.tvSecond.text = toSeconds(millisUntilFinished).toString()
            }

            override fun onFinish() {
                // Clearing endTime stops the attach listener from restarting a finished countdown.
                endTime = 0L
                block(newComerAreaModel)
            }
        }.start()
    }

    /**
     * Views are looked up once per holder. The getter properties return these same views under
     * other names.
     */
    class ViewHolder(view: View) : RViewHolder(view) {
        val clContainer: ConstraintLayout = view.findViewById(R.id.cl_container)
        val tvCoupon: TextView = view.findViewById(R.id.tv_coupon)
        val tvVoc: TextView = view.findViewById(R.id.tv_voc)
        val tvConsult: TextView = view.findViewById(R.id.tv_consult)
        val tvDay: BLTextView = view.findViewById(R.id.tv_day)
        val groupDay: Group = view.findViewById(R.id.group_day)
        val tvHour: BLTextView = view.findViewById(R.id.tv_hour)
        val tvMinute: BLTextView = view.findViewById(R.id.tv_minute)
        val tvSecond: BLTextView = view.findViewById(R.id.tv_second)
        val backgroundView: View get() = clContainer
        val dayLayout: View get() = groupDay
        val dayText: TextView get() = tvDay
        val hourText: TextView get() = tvHour
        val minuteText: TextView get() = tvMinute
        val secondText: TextView get() = tvSecond
    }

    /**
     * Exposes the countdown-finished callback given to the constructor.
     */
    val areaCallback: (NewComerAreaModel) -> Unit get() = block

    /**
     * These public wrappers give the same day/hour/minute/second breakdown that the countdown
     * shows.
     */
    fun getDays(millis: Long): Long = toDays(millis)

    fun getHours(millis: Long): Long = toHours(millis)

    fun getMinutes(millis: Long): Long = toMinutes(millis)

    fun getSeconds(millis: Long): Long = toSeconds(millis)

    private fun toDays(millis: Long): Long {
        // 86,400,000 ms per day still fits in an Int, and the division runs in Long because millis is
        // Long.
        return millis / (24 * 3600 * 1000)
    }

    private fun toHours(millis: Long): Long {
        // Removes whole days, then divides by an hour. Example: 90,061,000 ms is 1 day with
        // 3,661,000 ms left, so the result is 1 hour.
        return (millis - toDays(millis) * 24 * 3600 * 1000) / (3600 * 1000)
    }

    private fun toMinutes(millis: Long): Long {
        // Continuing the example, 3,661,000 minus 3,600,000 leaves 61,000 ms, giving 1 minute.
        return (millis - toDays(millis) * 24 * 3600 * 1000 - toHours(millis) * 3600 * 1000) / (60 * 1000)
    }

    private fun toSeconds(millis: Long): Long {
        // The last 1,000 ms gives 1 second, so 90,061,000 ms displays as 1 day, 1 hour, 1 minute
        // and 1 second.
        return (millis - toDays(millis) * 24 * 3600 * 1000 - toHours(millis) * 3600 * 1000 - toMinutes(millis) * 60 * 1000) / 1000
    }

    companion object {
        private fun onConsultClick(model: NewComerAreaModel, binder: NewWelfareViewBinder, view: View) {
            // Does nothing, not even logging, when welfare or its consult card is missing.
            val consultCard = model.welfare?.consultCard ?: return
            // Statuses 0 and 1 each log their own event, and any other status logs nothing.
            // Routing below happens whatever the status is.
            when (consultCard.status) {
                0 -> {
                    EventTracker.onEvent("my_new_welfare_consult_get", "我的_新人福利_咨询卡_领取")
                }
                1 -> {
                    EventTracker.onEvent("my_new_welfare_consult_use", "my_new_welfare_consult_use")//咨询卡使用
                }
                else -> {
                }
            }
            // Hands the protocol's action and content, as strings, to HomeService. Without a
            // protocol the user sees a toast instead.
            if (isNotNull(consultCard.protocol)) {
                binder.mHomeService.msgHandle(consultCard.protocol?.action.toString(),
                        consultCard.protocol?.actionContent.toString())
            } else {
                showToast(R.string.base_no_live_tip)
            }
        }


        private fun onVocClick(model: NewComerAreaModel, binder: NewWelfareViewBinder, view: View) {
            EventTracker.onEvent("my_new_welfare_call_use", "我的_新人福利_免费通话_使用")
            val teacher = model.welfare?.voc?.teacher
            // With a teacher, callBlock receives it along with vocCallDesc. Without one, the user
            // is routed to the home recommend page for TALKING_OUT.
            if (teacher != null) {
                binder.callBlock.invoke(teacher, model.vocCallDesc!!)
            } else {
                binder.mHomeService.routerHomeRecommend(HomeSubTypeEnum.TALKING_OUT, null)
            }
        }

        private fun onCouponClick(binder: NewWelfareViewBinder, model: NewComerAreaModel, view: View) {
            EventTracker.onEvent("my_new_welfare_discount_use", "我的_新人福利_优惠券_使用")
            // Every coupon click logs the same event and opens the model's infoUrl, whatever the
            // coupon's state.
            binder.mHomeService.routerUrl(model.infoUrl)
        }
    }
}

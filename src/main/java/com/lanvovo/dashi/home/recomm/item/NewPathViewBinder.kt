/*
 * Binds a NewPathModel to a list row showing a background image, a status label and a live
 * countdown to the item's end. Each bind cancels the one timer shared by the binder and starts a
 * new one that writes into the newly bound holder, so only the last bound row keeps ticking. An
 * observer on the activity's lifecycle cancels that timer on destroy. Each tick splits the
 * remaining milliseconds into hours, minutes, seconds and tenths, and hides the hour and minute
 * groups while they are zero.
 */
package com.lanvovo.dashi.home.recomm.item

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.service.answer.AnswerService
import com.lanvovo.dashi.service.answer.model.NewPathModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.Router
import com.noober.background.view.BLTextView
import java.text.DecimalFormat
import me.drakeet.multitype.ItemViewBinder

class NewPathViewBinder(val activity: FragmentActivity) :
    ItemViewBinder<NewPathModel, NewPathViewBinder.ViewHolder>() {

    /**
     * Looks up every view once, when a row of home_new_path_item is inflated.
     */
    class ViewHolder(view: View) : RViewHolder(view) {

        val bgImage: ImageView = itemView.findViewById(R.id.iv_bg)
        val statusIcon: ImageView = itemView.findViewById(R.id.iv_status1)
        val finishText: TextView = itemView.findViewById(R.id.tv_finish)
        val statusText: TextView = itemView.findViewById(R.id.tv_status)
        val hourText: BLTextView = itemView.findViewById(R.id.hour)
        val hourSuffix: BLTextView = itemView.findViewById(R.id.hour_str)
        val hourGroup: Group = itemView.findViewById(R.id.group_hour)
        val minuteText: BLTextView = itemView.findViewById(R.id.minute)
        val minuteGroup: Group = itemView.findViewById(R.id.group_minute)
        val secondText: BLTextView = itemView.findViewById(R.id.second)
        val millisecondText: BLTextView = itemView.findViewById(R.id.millisecond)
    }

    /**
     * Pads to two digits, so 5 is shown as "05".
     */
    private val twoDigitFormat = DecimalFormat("00")

    private val oneDigitFormat = DecimalFormat("0")

    private val secondsPerDay = 86400

    private val secondsPerHour = 3600

    private val secondsPerMinute = 60

    /**
     * Held at binder level rather than per holder, so starting a countdown for one row stops the
     * one for any other row.
     */
    private var countDownTimer: CountDownTimer? = null //定时器

    private var isCounting = false

    init {
        // Cancelling on destroy stops ticks from writing into views of a finished activity.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
        })
    }

    /**
     * The duration is in milliseconds and the tick interval is 1 ms, so ticks come as fast as the
     * timer can deliver them.
     */
    private fun startCountdown(holder: ViewHolder, duration: Long) {
        var newDuration = duration
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        countDownTimer = object : CountDownTimer(newDuration, 1) {
            override fun onTick(seconds: Long) {
                newDuration--
                val miliSec = seconds % 1000
                val totalSecond = (seconds - miliSec) / 1000
                // Hours are not wrapped at 24, so 90000000 ms shows 25.
                val hour = seconds / (1000 * secondsPerHour) //总的小时
                holder.hourGroup.visibility =
                    if (hour > 0) View.VISIBLE else View.GONE           //小时
                val minute = totalSecond % secondsPerHour / secondsPerMinute //分钟
                holder.minuteGroup.visibility = if (minute > 0) View.VISIBLE else View.GONE
                val second = totalSecond % secondsPerMinute //秒
                val milisecond = miliSec / 100
                holder.hourText.text = twoDigitFormat.format(hour)
                holder.minuteText.text = twoDigitFormat.format(minute)
                holder.secondText.text = twoDigitFormat.format(second)
                holder.millisecondText.text = oneDigitFormat.format(milisecond)
            }

            // The last tick's values stay on screen.
            override fun onFinish() {

            }
        }.also {
            it.start()
        }
    }

    /**
     * The router lookup happens on the first read of mHomeService, not when the binder is built.
     */
    private val homeServiceLazy = lazy {
        Router.getService("/homes/main") as HomeService
    }
    val mHomeService get() = homeServiceLazy.value
    private val answerServiceLazy = lazy {
        Router.getService("/answers/main") as AnswerService
    }
    val answerService get() = answerServiceLazy.value

    override fun onCreateViewHolder(inflater: LayoutInflater,
        parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.home_new_path_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NewPathModel) {
        startCountdown(holder,
            item.endDuration)
        loadImage(item.image, holder.bgImage)
        holder.statusText.text = item.button
        // Status 1 makes the label not clickable.
        holder.statusText.isClickable = item.status != 1
        holder.statusText.onClick {
        }
    }
}

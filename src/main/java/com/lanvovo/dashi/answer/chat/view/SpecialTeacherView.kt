/*
 * A compound view that inflates a second teacher info layout into itself and fills it from a
 * RoomUserModel. Its setData sets the same fields as NormalTeacherView, then chooses a card
 * background from the model's areaType.
 */
package com.lanvovo.dashi.answer.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.lanvovo.dashi.answer.R
import com.lanvovo.dashi.websocket.model.response.RoomUserModel
import com.melterio.livesdk.LiveSdk

class SpecialTeacherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.answer_teacher_info_item1, this, true)

    }


    /**
     * The views are looked up again with findViewById on every call, so setData can be repeated to
     * show another teacher.
     */
    fun setData(item: RoomUserModel) {
        LiveSdk.getSdkInterface().loadCircleImageUrl(findViewById(R.id.teacherAvatarIv), item.avatar)
        findViewById<TextView>(R.id.teacherNameTv).text = item.nickname
        findViewById<TextView>(R.id.jobTitleTv).text = "${item.jobTitle} | "
        findViewById<TextView>(R.id.locationTv).text = item.location
        findViewById<TextView>(R.id.yearTv).text = item.workYear
        findViewById<TextView>(R.id.answerTv).text = item.answerCount.toString()
        findViewById<TextView>(R.id.fansTv).text = item.fans
        findViewById<TextView>(R.id.scoreTv).text = item.score.toString()
        findViewById<TextView>(R.id.serviceAreaTv).text = item.tags

        // For example, an areaType of 3, 6 or 8 gets one background and 10 gets another. Any other
        // value, such as 5, leaves contentBg with whatever background it already has.
        when (item.areaType) {
            3, 6, 8 -> {
                findViewById<LinearLayout>(R.id.contentBg).setBackgroundResource(R.drawable.answer_chat_teacher_ziying_bg)
            }
            10 -> {
                findViewById<LinearLayout>(R.id.contentBg).setBackgroundResource(R.drawable.answer_chat_teacher_daka_bg)
            }
        }

    }

}

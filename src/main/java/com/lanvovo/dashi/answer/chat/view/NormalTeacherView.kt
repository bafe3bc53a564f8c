/*
 * A compound view that inflates a teacher info layout into itself once, at construction. Each
 * setData call then fills that layout from a RoomUserModel: the avatar image plus name, job title,
 * location, years, answer count, fans, score and tags.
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

class NormalTeacherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true makes this LinearLayout the parent of the inflated children, so the
        // findViewById lookups in setData resolve against them.
        inflater.inflate(R.layout.answer_teacher_info_item2, this, true)

    }


    fun setData(item: RoomUserModel) {
        // Image loading goes through the LiveSdk interface rather than a view in this layout.
        LiveSdk.getSdkInterface().loadCircleImageUrl(findViewById(R.id.teacherAvatarIv), item.avatar)
        findViewById<TextView>(R.id.teacherNameTv).text = item.nickname
        // The job title gets a trailing " | " so it reads as a prefix to the location shown next.
        findViewById<TextView>(R.id.jobTitleTv).text = "${item.jobTitle} | "
        findViewById<TextView>(R.id.locationTv).text = item.location
        findViewById<TextView>(R.id.yearTv).text = item.workYear
        // The numeric answerCount and score are converted to strings before being set as text.
        findViewById<TextView>(R.id.answerTv).text = item.answerCount.toString()
        findViewById<TextView>(R.id.fansTv).text = item.fans
        findViewById<TextView>(R.id.scoreTv).text = item.score.toString()
        findViewById<TextView>(R.id.serviceAreaTv).text = item.tags
    }

}

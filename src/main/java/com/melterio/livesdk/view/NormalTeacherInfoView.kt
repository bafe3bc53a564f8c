/*
 * Inflates a teacher info layout into this LinearLayout and fills it from an AnchorInfoModel in
 * setData. setData binds the avatar, text fields and tags, and shows the follow button only when
 * the teacher is not yet followed. Tapping that button asks the follow API, whose callback shows a
 * toast and hides the button.
 */
package com.melterio.livesdk.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.model.AnchorInfoModel

class NormalTeacherInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    init {
        // attachToRoot is true, so the inflated views become children of this view and setData can
        // find them with findViewById.
        LayoutInflater.from(context)
            .inflate(R.layout.live_sdk_teacher_info_item2, this, true)
    }

    @SuppressLint("SetTextI18n")
    fun setData(item: AnchorInfoModel) {
        LiveSdk.sdkInterface.loadCircleImageUrl(
            findViewById<ImageView>(R.id.teacherAvatarIv),
            item.avatar
        )
        findViewById<TextView>(R.id.teacherNameTv).text = item.nickname
        // Appends a separator after the job title; "Lecturer" shows as "Lecturer | ".
        findViewById<TextView>(R.id.jobTitleTv).text = "${item.jobTitle} | "
        findViewById<TextView>(R.id.locationTv).text = item.location
        findViewById<TextView>(R.id.yearTv).text = item.year
        findViewById<TextView>(R.id.answerTv).text = item.answerCount
        findViewById<TextView>(R.id.fansTv).text = "${item.fans}"
        findViewById<TextView>(R.id.scoreTv).text = item.score
        // A list ["math", "art"] shows as "math|art". An empty list gives empty text.
        findViewById<TextView>(R.id.serviceAreaTv).text = item.tags.joinToString("|")
        // Both branches set visibility, so calling setData again with another item resets the
        // button.
        if (item.isFollow) {
            findViewById<BLTextView>(R.id.followTv).visibility = View.GONE
        } else {
            findViewById<BLTextView>(R.id.followTv).visibility = View.VISIBLE
            findViewById<BLTextView>(R.id.followTv).setOnSingleClickListener {
                // The lambda runs from follow's callback and hides the button after the toast.
                LiveRoomManager.apiViewModel.follow(context, item.uid) {
                    LiveSdk.sdkInterface.showToast("已关注")
                    findViewById<BLTextView>(R.id.followTv).visibility = View.GONE
                }
            }
        }


    }
}

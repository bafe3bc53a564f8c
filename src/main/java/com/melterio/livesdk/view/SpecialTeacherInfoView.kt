/*
 * Inflates a teacher profile row into this layout and fills it from an AnchorInfoModel through
 * setData. setData looks each child up by id on every call, so it can be called again to rebind.
 * The follow button shows only for anchors not yet followed. Tapping it asks the shared API view
 * model to follow, and the follow callback hides the button.
 */
package com.melterio.livesdk.view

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

class SpecialTeacherInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        // Attaching to this view as root lets the findViewById calls in setData find the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.live_sdk_teacher_info_item1, this, true)
    }

    fun setData(item: AnchorInfoModel) {
        LiveSdk.sdkInterface.loadCircleImageUrl(findViewById<ImageView>(R.id.teacherAvatarIv), item.avatar)
        findViewById<TextView>(R.id.teacherNameTv).text = item.nickname
        // The trailing separator makes the job title and location read as one line, e.g. "Lecturer
        // | Shanghai".
        findViewById<TextView>(R.id.jobTitleTv).text = "${item.jobTitle} | "
        findViewById<TextView>(R.id.locationTv).text = item.location
        findViewById<TextView>(R.id.yearTv).text = item.year
        findViewById<TextView>(R.id.answerTv).text = item.answerCount
        findViewById<TextView>(R.id.fansTv).text = item.fans.toString()
        findViewById<TextView>(R.id.scoreTv).text =item.score
        // An empty tag list gives empty text.
        findViewById<TextView>(R.id.serviceAreaTv).text = item.tags.joinToString("|")
        // Both branches set visibility, so rebinding with a different follow state does not keep
        // the old one.
        if(item.isFollow){
            findViewById<BLTextView>(R.id.followTv).visibility=View.GONE
        }else{
            findViewById<BLTextView>(R.id.followTv).visibility=View.VISIBLE
            findViewById<BLTextView>(R.id.followTv).setOnSingleClickListener {
                LiveRoomManager.apiViewModel.followAnchor(context,item.uid) {
                    LiveSdk.sdkInterface.showToast("已关注")
                    findViewById<BLTextView>(R.id.followTv).visibility=View.GONE
                }
            }
        }
        // Any other areaType leaves the background as it already was.
        when(item.areaType){
            3,6,8 -> {
                findViewById<LinearLayout>(R.id.numLy).setBackgroundResource(R.drawable.live_sdk_teacher_ziying)
            }
            10 -> {
                findViewById<LinearLayout>(R.id.numLy).setBackgroundResource(R.drawable.live_sdk_teacher_daka_bg)
            }
        }
    }
}

/*
 * Shows a bottom sheet about a teacher. getAnchorInfo shows a loading popup and fetches the anchor
 * model. When the call returns it closes the loader and opens the dialog through showDialog, but
 * only on success with non-null data. On creation the dialog requests evaluations for the
 * teacher's uid and wires the "more" link. When isShowBottom is true it also shows and wires the
 * home and chat buttons. Each click logs a notice and then calls LiveSdk.sdkInterface with
 * data.uid, while areaType decides which of two teacher info views is shown and filled.
 */
package com.melterio.livesdk.dialog

import android.annotation.SuppressLint
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.ext.showNotice
import com.melterio.livesdk.item.TeacherEvaluateItem
import com.melterio.livesdk.model.AnchorInfoModel
import com.melterio.livesdk.model.TeacherEvaluateModel
import com.melterio.livesdk.util.ScreenUtil
import com.melterio.livesdk.view.LoadingPopupHelper
import com.melterio.livesdk.view.NormalTeacherInfoView
import com.melterio.livesdk.view.SpecialTeacherInfoView

@SuppressLint("ViewConstructor")
class AnchorInfoDialog(val context: FragmentActivity, val data: AnchorInfoModel,private val isShowBottom: Boolean) : BottomPopupView(context) {
    companion object {
        fun showDialog(context: FragmentActivity, data: AnchorInfoModel ,isShowBottom: Boolean) {
            // isDestroyOnDismiss(false) tells XPopup to keep the popup's views after dismissal
            // instead of destroying them.
            XPopup.Builder(context)
                    .isDestroyOnDismiss(false)
                    .asCustom(AnchorInfoDialog(context, data ,isShowBottom))
                    .show()
        }

        /**
         * isShowBottom defaults to true, so callers that omit it get the live-room variant with
         * the bottom buttons and live-room notice keys.
         */
        fun getAnchorInfo(context: FragmentActivity, teacherId: String,isShowBottom: Boolean=true) {
            val view = LoadingPopupHelper.createLoadingPopup(context)
            LiveRoomManager.apiViewModel.getAnchorInfo(teacherId) {
                // The loader closes before the result is checked, so a failed call or null data
                // ends with no popup on screen at all.
                view.dismiss()
                if (it.isSuccess) {
                    it.data?.run {
                        showDialog(context, this,isShowBottom)
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (isShowBottom){
            showNotice("liveroom_teacher_intro","直播_老师介绍浮窗")
        }
        // The request runs asynchronously; if its callback reports failure or null data the
        // recycler view is left without an adapter.
        getEvaluateList()
        val moreTv = findViewById<TextView>(R.id.moreTv)
        moreTv.setOnSingleClickListener {
            // The flag also separates the live-room context from the chat-room one, so each logs
            // its own notice key for the same button.
            if (isShowBottom){
                showNotice("liveroom_teacher_intro_more","直播_老师介绍浮窗_评论更多")
            }else{
                showNotice("chat_room_teacher_intro_more","咨询室_老师介绍_更多")
            }

            LiveSdk.sdkInterface.startTeacherLive(context, data.uid)
        }
        if (isShowBottom){
            findViewById<LinearLayout>(R.id.bottomLy).visibility = VISIBLE
            val homeTv = findViewById<BLTextView>(R.id.homeTv)
            homeTv.setOnSingleClickListener {
                showNotice("liveroom_teacher_intro_center","直播_老师介绍浮窗_主页")
                LiveSdk.sdkInterface.startTeacherHome(context, data.uid)
            }
            val chatTv = findViewById<BLTextView>(R.id.chatTv)
            chatTv.setOnSingleClickListener {
                showNotice("liveroom_teacher_intro_chat","直播_老师介绍浮窗_私聊")
                LiveSdk.sdkInterface.startPrivateChat(context, data.uid)
            }
        }else{
            // Hiding the whole bottom row means the home and chat listeners are never attached in
            // the chat-room variant.
            findViewById<LinearLayout>(R.id.bottomLy).visibility = GONE
        }

        // Area types 3, 6, 8 and 10 use the special teacher layout
        if(data.areaType == 3 || data.areaType == 6 || data.areaType ==8 || data.areaType ==10){
            findViewById<SpecialTeacherInfoView>(R.id.specialTeacherView).visibility  = VISIBLE
            findViewById<SpecialTeacherInfoView>(R.id.specialTeacherView).setData(data)
            findViewById<NormalTeacherInfoView>(R.id.normalTeacherView).visibility  = GONE
        }else{
            // Every areaType outside the four listed falls here and fills only the normal view.
            findViewById<SpecialTeacherInfoView>(R.id.specialTeacherView).visibility  = GONE
            findViewById<NormalTeacherInfoView>(R.id.normalTeacherView).visibility  = VISIBLE
            findViewById<NormalTeacherInfoView>(R.id.normalTeacherView).setData(data)
        }
    }

    private fun getEvaluateList() {
        LiveRoomManager.apiViewModel.getTeacherEvaluateList(data.uid,1,5){
            if (it.isSuccess && it.data !=null){
                val adapter = MultiTypeAdapter()
                adapter.register(TeacherEvaluateModel.EvaluateItem::class, TeacherEvaluateItem(context))
                // A new adapter is built on each response and registered only for EvaluateItem, so
                // the returned list is expected to hold that type.
                adapter.items = it.data!!.list
                findViewById<RecyclerView>(R.id.recyclerView).run {
                    // Inside run, a bare context would resolve to the RecyclerView's own, so the
                    // qualifier picks the dialog's FragmentActivity property.
                    layoutManager = LinearLayoutManager(this@AnchorInfoDialog.context)
                    this.adapter = adapter
                }
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.live_sdk_dailog_anchor_info
    }

    /**
     * The sheet's height is capped by ScreenUtil.getMaxHeight for this activity.
     */
    override fun getMaxHeight(): Int {
        return ScreenUtil.getMaxHeight(context)
    }

}

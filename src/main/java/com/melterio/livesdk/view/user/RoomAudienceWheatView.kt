package com.melterio.livesdk.view.user

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveViewModel
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.model.im.IMRoomInfoModel
import com.melterio.livesdk.model.im.IMSeatListModel

/**
 * 观众端麦位：1 对 1 咨询，申请上麦、下麦。申请结果和麦位变化随后由 IM 下发。
 */
class RoomAudienceWheatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.live_sdk_room_audience_wheat_view, this, true)
    }

    companion object {
        /** 确认下麦：连麦中的先关麦再下麦 */
        fun applySeatContinuous(view: RoomAudienceWheatView, activity: FragmentActivity, roomInfo: IMRoomInfoModel) =
            view.continuousDownSeat(activity, roomInfo)

        /** 确认下麦：排麦中的取消申请 */
        fun applySeatNormal(view: RoomAudienceWheatView, activity: FragmentActivity, roomInfo: IMRoomInfoModel) =
            view.downSeat(activity, roomInfo)
    }

    /** 1 对 1 咨询和上麦按钮；麦位变化后，排麦或连麦中的再点是确认下麦。 */
    fun setViewModel(activity: FragmentActivity, liveViewModel: LiveViewModel) {
        findViewById<View>(R.id.ivOne2OneConsult).setOnSingleClickListener(OneToOneConsultClick(activity))
        findViewById<View>(R.id.ivConsult).setOnSingleClickListener(ConsultUpSeatClick(activity))
        liveViewModel.imSeatListModel.observe(activity) { setSeatState(activity, it) }
    }

    private fun setSeatState(activity: FragmentActivity, seatList: IMSeatListModel) {
        val roomInfo = LiveController.mIMRoomInfoModel ?: return
        findViewById<View>(R.id.ivConsult).setOnSingleClickListener(
            if (seatList.isInSeatQueue || seatList.isContinuousWheat) {
                ConfirmDownSeatClick(activity, this, roomInfo)
            } else {
                NotSeatedUpSeatClick(activity)
            }
        )
    }

    /** 申请上麦（进入排麦队列）。 */
    fun applyUpSeat(activity: FragmentActivity, roomInfo: IMRoomInfoModel) {
        LiveController.apiViewModel.applySeat(roomInfo.id, roomInfo.liveId) {
            val msg = if (it.isSuccess) it.data?.msg else it.msg
            if (!TextUtils.isEmpty(msg)) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /** 上麦：与申请上麦走同一个接口，由主播同意后上麦。 */
    fun upSeat(activity: FragmentActivity, roomInfo: IMRoomInfoModel) = applyUpSeat(activity, roomInfo)

    /** 排麦中下麦：取消申请。 */
    fun downSeat(activity: FragmentActivity, roomInfo: IMRoomInfoModel) {
        val applyId = LiveController.seatListModel?.seatApplyId ?: return
        LiveController.apiViewModel.removeSeatApply(roomInfo.id, roomInfo.liveId, applyId) {
            if (it.isSuccess) {
                Toast.makeText(activity, activity.getString(R.string.live_sdk_down_wheat_success), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** 连麦中下麦：先关麦，再下麦。 */
    fun continuousDownSeat(activity: FragmentActivity, roomInfo: IMRoomInfoModel) {
        val applyId = LiveController.seatListModel?.seatApplyId ?: return
        LiveController.openMic(activity, false, roomInfo.id)
        LiveController.apiViewModel.downWheat(roomInfo.id, applyId, "user", "") {
            if (it.isSuccess) {
                Toast.makeText(activity, activity.getString(R.string.live_sdk_down_wheat_success), Toast.LENGTH_SHORT).show()
            }
        }
    }
}

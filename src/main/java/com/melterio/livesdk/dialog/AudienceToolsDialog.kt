package com.melterio.livesdk.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melterio.livesdk.R
import com.melterio.livesdk.constant.ToolTypeEnum
import com.melterio.livesdk.item.AnchorToolsItem
import com.melterio.livesdk.model.ToolsModel

/**
 * 观众（连麦中）的工具面板：开关麦克风、开关摄像头、切换前后摄像头。点一项后面板关闭。
 */
class AudienceToolsDialog(private val activity: FragmentActivity) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.live_sdk_dialog_audience_tools

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rvAudienceTools).apply {
            layoutManager = GridLayoutManager(activity, 4)
            adapter = MultiTypeAdapter().apply {
                register(ToolsModel::class.java, AnchorToolsItem(activity, null) { dismiss() })
                items = listOf(
                    ToolsModel(ToolTypeEnum.MIC),
                    ToolsModel(ToolTypeEnum.CAMERA),
                    ToolsModel(ToolTypeEnum.CHANGE_CAMERA)
                )
            }
        }
    }

    companion object {
        fun show(activity: FragmentActivity) {
            XPopup.Builder(activity).asCustom(AudienceToolsDialog(activity)).show()
        }
    }
}

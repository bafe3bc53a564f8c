package com.melterio.livesdk.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.item.OnlineUserItem
import com.melterio.livesdk.model.OnlineUserModel
import com.melterio.livesdk.model.im.IMRoomInfoModel

/**
 * 主播端的在线用户列表：人数、刷新、关闭；可邀请的用户点邀请即邀请上麦（结果见 InviteResultHandler）。
 */
class OnlineUserListDialog(
    private val activity: FragmentActivity,
    private val model: IMRoomInfoModel
) : BottomPopupView(activity) {

    private val adapter = MultiTypeAdapter()

    override fun getImplLayoutId(): Int = R.layout.live_sdk_dialog_online_user_list

    override fun onCreate() {
        super.onCreate()
        adapter.register(OnlineUserModel::class.java, OnlineUserItem { uid ->
            LiveRoomManager.apiViewModel.inviteToWheat(model.id, model.liveId, uid, InviteResultHandler(this))
        })
        findViewById<RecyclerView>(R.id.rvOnlineList).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@OnlineUserListDialog.adapter
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.ivRefresh).setOnClickListener { loadOnlineUsers() }
        loadOnlineUsers()
    }

    /** 取第一页在线用户，成功后刷新列表和人数。 */
    private fun loadOnlineUsers() {
        LiveRoomManager.apiViewModel.getOnlineUserList(model.id, 1) {
            if (it.isSuccess) {
                it.data?.let { data ->
                    adapter.items = data.list
                    adapter.notifyDataSetChanged()
                    findViewById<TextView>(R.id.tvOnlineCount).text = data.total.toString()
                }
            }
        }
    }

    companion object {
        fun show(activity: FragmentActivity, model: IMRoomInfoModel) {
            XPopup.Builder(activity).asCustom(OnlineUserListDialog(activity, model)).show()
        }
    }
}

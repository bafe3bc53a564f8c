package com.melterio.livesdk.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BottomPopupView
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveController
import com.melterio.livesdk.item.BlackUserListItem
import com.melterio.livesdk.model.BlackUserModel

/**
 * 主播的直播管理：两页名单，拉黑（type 2）和禁言（type 3）；每行可解除，解除成功后该行移出名单。
 */
class LiveManageDialog(private val activity: FragmentActivity) : BottomPopupView(activity) {

    private val types = intArrayOf(2, 3)

    override fun getImplLayoutId(): Int = R.layout.live_sdk_live_manage_dialog

    override fun onCreate() {
        super.onCreate()
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val pager = findViewById<ViewPager2>(R.id.viewPager)
        tabLayout.addTab(tabLayout.newTab().setText(R.string.live_sdk_block))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.live_sdk_taboo))
        pager.adapter = PageAdapter()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                pager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout.getTabAt(position)?.select()
            }
        })
    }

    /** 一页一个名单，取当前房间的名单。 */
    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.live_sdk_black_user_list_fragment, parent, false)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val type = types[position]
            val list = ArrayList<Any>()
            val listAdapter = MultiTypeAdapter()
            listAdapter.register(BlackUserModel::class.java, BlackUserListItem(type) { user ->
                removeUser(type, user) {
                    val index = list.indexOf(user)
                    if (index >= 0) {
                        list.removeAt(index)
                        listAdapter.notifyItemRemoved(index)
                    }
                }
            })
            listAdapter.items = list
            holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = listAdapter
            }
            val room = LiveController.mIMRoomInfoModel ?: return
            LiveController.apiViewModel.getBlackList(room.id, type) {
                if (it.isSuccess) {
                    it.data?.let { data ->
                        list.clear()
                        list.addAll(data.list)
                        listAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        override fun getItemCount(): Int = types.size
    }

    /** 解除拉黑或禁言，成功后执行 onRemoved。 */
    private fun removeUser(type: Int, user: BlackUserModel, onRemoved: () -> Unit) {
        val room = LiveController.mIMRoomInfoModel ?: return
        if (type == 2) {
            LiveController.apiViewModel.removeBlock(room.id, user.uid) { if (it.isSuccess) onRemoved() }
        } else {
            LiveController.apiViewModel.setUserTaboo(room.id, room.liveId, room.imGroupId, user.uid, false) {
                if (it.isSuccess) onRemoved()
            }
        }
    }
}

/*
 * Binds a newcomer gift-bag activity into one feed row: a background image, a nested list of
 * claimable entries and a "see all" link. When an entry's claim callback fires, the code resolves
 * a user id and sends one of two HomeCore requests, on the io scheduler and tied to the host
 * activity's lifecycle. A successful request records tracking events, shows a toast and usually
 * broadcasts a live-tab refresh before passing the entry's protocol to HomeService. The "see all"
 * link records a login-dependent event and then opens the model's url.
 */
package com.lanvovo.dashi.home.recomm.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.ItemViewBinder
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.dashi.home.HomeTracker
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.core.HomeCore
import com.lanvovo.dashi.home.dialog.model.NewActivityModel
import com.lanvovo.dashi.home.dialog.model.NewComerModel.NewComerInfoModel
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.home.HomeTypeEnum
import com.talvavan.base.ext.isNull
import com.talvavan.base.ext.showToast
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.core.UserCenter
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil
import mmc.image.ImageLoader
import oms.mmc.util.SingleClickListener
import me.drakeet.multitype.Items

class NewComerViewBinder : ItemViewBinder<NewActivityModel, NewComerViewBinder.NewComerViewBinderViewHolder>() {

    /**
     * Resolved through ARouter on first use and then reused by every claim and click in this
     * binder.
     */
    private val homeService: HomeService by lazy { ARouter.getInstance().navigation(HomeService::class.java) }

    /**
     * Used for entry types other than 1 and 2. A failed request shows nothing to the user here,
     * whereas claimItem toasts the error message.
     */
    private fun claimReward(activity: FragmentActivity, uid: String, itemModel: NewComerInfoModel) {
        HomeCore.requestReward(activity, logTag, uid)
                .subscribeOn(RxSchedulerUtil.io<Any>())
                .compose(RxLifecycleUtil.bind(activity))
                .subscribe({
                    if (HttpModel.dataSuccess(it)) {
                        HomeTracker.trackNewComerReceive()
                        HomeTracker.trackNewComerShow()
                        showToast(R.string.home_receive_success)
                        AppBroadcastManager.post("action_refresh_dashi_live_tab_list")
                        // If protocol is null, the action passed is null and
                        // actionContent.toString() yields the text "null", because Kotlin's
                        // toString on a null receiver returns that string.
                        homeService.msgHandle(itemModel.protocol?.action, itemModel.protocol?.actionContent.toString())
                    }
                }, {})
    }

    /**
     * Used for entry types 1 and 2. On success it toasts the server's msg rather than a fixed
     * string.
     */
    private fun claimItem(activity: FragmentActivity, uid: String, itemModel: NewComerInfoModel) {
        HomeCore.requestItem(activity, logTag, uid)
                .subscribeOn(RxSchedulerUtil.io<Any>())
                .compose(RxLifecycleUtil.bind(activity))
                .subscribe({
                    if (HttpModel.dataSuccess(it)) {
                        showToast(it.msg)
                        HomeTracker.trackNewComerReceive()
                        HomeTracker.trackNewComerShow()
                        // A type-1 entry with no protocol switches to the LIVE home tab instead.
                        // Every other case refreshes the live tab list and dispatches the
                        // protocol, as claimReward does.
                        if (itemModel.protocol.isNull() && itemModel.type == 1) {
                            homeService.routerHome(HomeTypeEnum.LIVE, null)
                        } else {
                            AppBroadcastManager.post("action_refresh_dashi_live_tab_list")
                            homeService.msgHandle(itemModel.protocol?.action, itemModel.protocol?.actionContent.toString())
                        }
                    }
                }, {
                    // Only throwables that carry a message produce a toast.
                    it.message?.let { message -> showToast(message) }
                })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NewComerViewBinderViewHolder {
        return NewComerViewBinderViewHolder(inflater.inflate(R.layout.home_new_comer_item, parent, false))
    }

    override fun onBindViewHolder(holder: NewComerViewBinderViewHolder, data: NewActivityModel) {
        // Holders are recycled, so visibility is set on both branches. Without the VISIBLE branch,
        // a row hidden once would stay hidden after being rebound with data.
        if (data.newComerModel.isNull()) {
            holder.itemView.visibility = View.GONE
            return
        } else {
            holder.itemView.visibility = View.VISIBLE
        }
        val model = data.newComerModel
        // The cast fails unless the item view was inflated in a FragmentActivity. That activity
        // also scopes the claim requests' lifecycle.
        val activity = holder.context as FragmentActivity
        ImageLoader.getInstance().display(activity, model.coverList, holder.bgImage, -1)
        // When dataList is null, the nested list's layout manager and adapter are not touched on
        // this bind.
        model.dataList?.apply {
            val items = Items(this)
            val multiTypeAdapter = RAdapter(items)
            // A new adapter is built on every bind. The nested binder gets the model's type,
            // today-received flag and days, and calls back with the tapped entry.
            multiTypeAdapter.register(NewComerInfoModel::class.java, NewComerItemViewBinder(model.type, model.isTodayReceive, model.days) {
                // Types 1 and 2 use the teacher's uid, the others take it from the protocol's data.uid
                when {
                    // A missing uid falls back to "0". For example, a type-2 entry whose model has
                    // a null teacherUid sends "0" to claimItem.
                    it.type == 1 || it.type == 2 -> model.teacherUid ?: "0"
                    else -> it.protocol?.actionContent?.asJsonObject?.get("data")?.asJsonObject?.get("uid")?.asString ?: "0"
                }.apply {
                    if (it.type == 1 || it.type == 2) {
                        claimItem(activity, this, it)
                    } else {
                        claimReward(activity, this, it)
                    }
                }
            })
            holder.gifBagList.layoutManager = LinearLayoutManager(activity)
            holder.gifBagList.adapter = multiTypeAdapter
        }
        holder.seeAllText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                if (model.isActivity2) {
                    // isLogin stays null when the user is logged out and becomes true when logged
                    // in. So exactly one event fires: the homepage one when logged out, the
                    // live-tab one when logged in.
                    var isLogin: Boolean? = null
                    UserCenter.isLogin().run {
                        if (this) isLogin = this
                    }
                    if (isLogin == null) {
                        EventTracker.onEvent("homepage_newbag2_all", "首页_新人礼包2_查看全部")
                    }
                    if (!isLogin.isNull()) {
                        EventTracker.onEvent("dashi_livetab_newbag2_all", "直播tab_新人礼包2_查看全部")
                    }
                } else {
                    // Same login rule as above, using the first bag's event names when isActivity2
                    // is false.
                    var isLogin: Boolean? = null
                    UserCenter.isLogin().run {
                        if (this) isLogin = this
                    }
                    if (isLogin == null) {
                        EventTracker.onEvent("homepage_newbag_all", "首页_新人礼包_查看全部")
                    }
                    if (!isLogin.isNull()) {
                        EventTracker.onEvent("dashi_livetab_newbag1_all", "直播tab_新人礼包1_查看全部")
                    }
                }
                // Runs after the tracking in both branches, whatever the login state.
                homeService.routerUrl(model.url)
            }
        })
    }

    /**
     * Looks up the three child views once per holder, and onBindViewHolder reuses them.
     */
    class NewComerViewBinderViewHolder(view: View) : RViewHolder(view) {
        val bgImage: ImageView = view.findViewById(R.id.iv_bg)
        val gifBagList: RecyclerView = view.findViewById(R.id.rv_new_gif_bag)
        val seeAllText: TextView = view.findViewById(R.id.tv_see_all)
    }

    companion object {
        /**
         * Passed as the tag on both HomeCore claim requests.
         */
        const val logTag = "NewComerViewBinder"
    }
}

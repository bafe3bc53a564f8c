/*
 * Shows a bottom sheet where the user picks a reward gift from a paged grid and sends it to the
 * host of the current live room, with the coin balance shown beside a recharge link. The show
 * entry point fetches the gift list behind a loading popup and only then builds the dialog.
 * onCreate clears the models' selection flags, preselects a default, and wires the grid, the page
 * dots, the tip toggle, and the send and recharge buttons. selectedRewardGift is shared between
 * the item click callback and the send button. setCoin rewrites the balance label when the dialog
 * opens and after each send.
 */
package com.melterio.livesdk.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.R
import com.melterio.livesdk.controller.LiveRoomManager
import com.melterio.livesdk.ext.setOnSingleClickListener
import com.melterio.livesdk.ext.showNotice
import com.melterio.livesdk.item.RewardGiftItem
import com.melterio.livesdk.model.im.IMUserRewardCoinModel
import com.melterio.livesdk.util.SpanBuilder
import com.melterio.livesdk.view.LoadingPopupHelper
import com.melterio.livesdk.view.rvindicator.DotLinearLayout
import com.melterio.livesdk.view.rvindicator.PagerGridLayoutManager
import com.gcssloop.widget.PagerGridSnapHelper
import com.talvavan.lingjidashi.base.lib.view.rvindicator.ToolBoxRecyclerView

class RewardGiftDialog(
    val mActivity: FragmentActivity,
    val list: List<IMUserRewardCoinModel>,
) : BottomPopupView(mActivity) {
    /**
     * Written by onCreate and by item taps, and read with !! by the send button, so it must be set
     * before the user can tap send.
     */
    var selectedRewardGift: IMUserRewardCoinModel? = null
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    companion object {
        /**
         * Entry point: the loading popup stays up until the gift list arrives, then the dialog is
         * built from that list.
         */
        fun show(activity: FragmentActivity) {
            val loading: BasePopupView = XPopup.Builder(activity).asLoading().show()
            LiveRoomManager.apiViewModel.getRewardGiftType { rewardList ->
                loading.dismiss()
                XPopup.Builder(activity).asCustom(RewardGiftDialog(activity, rewardList)).show()
            }
        }

    }

    /**
     * The amount is drawn bold in orange, followed by a space and the recharge string. For
     * example, "120" becomes "120 " plus the live_recharge text.
     */
    private fun setCoin(first: String) {
        val sb = SpanBuilder()
        sb.appendStyled(
            first, ForegroundColorSpan(Color.parseColor("#FFA92E")), StyleSpan(Typeface.BOLD)
        )
        sb.append(" ")
        sb.append(mActivity.resources.getString(R.string.live_recharge))
        findViewById<TextView>(R.id.tvRecharge).text = sb
    }

    override fun onCreate() {
        super.onCreate()
        // The indicator always has two dots, whatever the number of gifts.
        findViewById<DotLinearLayout>(R.id.llDot).setDotCount(2)
        val mPageLayoutManager =
            PagerGridLayoutManager(2, 4, 1)
        mPageLayoutManager.setAllowContinuousScroll(false)
        mPageLayoutManager.setChangeSelectInScrolling(false)
        mPageLayoutManager.setPageChangeListener(object : PagerGridLayoutManager.OnPageChangeListener {
            override fun onPageSizeChanged(pageSize: Int) {}
            override fun onPageSelect(pageIndex: Int) {
                findViewById<DotLinearLayout>(R.id.llDot).setCurrentDot(pageIndex)
            }
        })
        // A tap marks only the item whose id matches the tapped one as selected, refreshes the
        // grid, and records the item as the gift to send.
        adapter.register(
            IMUserRewardCoinModel::class.java, RewardGiftItem { item ->
                adapter.items.forEach {
                    if (it is IMUserRewardCoinModel) {
                        it.select = it.id == item.id
                    }
                    adapter.notifyDataSetChanged()
                }
                selectedRewardGift = item
            })
        // Clears any select flags already on the models before the default is chosen.
        list.forEach {
            it.select = false
        }
        adapter.items = list
        // With more than three gifts the third one (index 2) is preselected, otherwise the first.
        // For example, 5 gifts select list[2] and 3 gifts select list[0]. The list must not be
        // empty.
        selectedRewardGift = if (list.size > 3) list[2] else list[0]
        selectedRewardGift!!.select = true
        findViewById<ToolBoxRecyclerView>(R.id.rvGift).also {
            it.adapter = adapter
            it.layoutManager = mPageLayoutManager
            // Snap scrolling to whole pages
            val pageSnapHelper = PagerGridSnapHelper()
            // The fling listener is cleared first because a SnapHelper refuses to attach to a
            // RecyclerView that already has one.
            it.onFlingListener = null
            pageSnapHelper.attachToRecyclerView(it)
        }
        findViewById<ImageView>(R.id.ivAskQuestion).setOnSingleClickListener {
            findViewById<TextView>(R.id.tvRewardGiftTip).apply {
                // Each tap flips the tip between visible and gone.
                visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
            }
        }
        findViewById<BLTextView>(R.id.reward).setOnSingleClickListener {
            showNotice("liveroom_gift_give", "直播间_礼物_赠送")
            LiveRoomManager.apply {
                // Nothing is sent while no room info is loaded. The selected gift's coin and id go
                // to the host's uid.
                roomInfoModel?.also {
                    val loading: CenterPopupView = LoadingPopupHelper.createLoadingPopup(mActivity)
                    apiViewModel.sendReward(
                        liveId = it.id,
                        trailerId = it.liveId, receiveUid = it.hostInfo.uid,
                        coin = selectedRewardGift!!.coin,
                        type_id = selectedRewardGift!!.id,
                    ) { coin ->
                        loading.dismiss()
                        // The callback's value becomes the new balance label.
                        setCoin(coin)
                    }
                }

            }

        }
        findViewById<TextView>(R.id.tvRecharge).setOnSingleClickListener {
            showNotice("liveroom_gift_recharge", "直播间_礼物_充值")
            LiveSdk.sdkInterface.openRecharge(mActivity)
        }
        // The label starts from the balance the SDK reports.
        setCoin(LiveSdk.sdkInterface.getCoinBalance().toString())
    }

    /** 赠送后刷新余额 */
    fun updateCoin(coinNum: String) = setCoin(coinNum)

    override fun getImplLayoutId(): Int {
        return R.layout.live_sdk_dialog_reward_gift
    }
}

package com.lanvovo.dashi.home.composition.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.UserInfoUtil
import com.lanvovo.dashi.home.composition.TanTanCallback
import com.lanvovo.dashi.home.composition.model.InviteAlloyPlateModel
import com.lanvovo.dashi.home.composition.model.LoveFoundModel
import com.lanvovo.dashi.home.composition.viewmodel.CompositionLoveFoundViewModel
import com.lanvovo.dashi.home.core.UserInviteNumModel
import com.lanvovo.dashi.home.databinding.HomeCompositionLoveFoundFragmentBinding
import com.lanvovo.dashi.home.dialog.model.StartCompoundDialog
import com.talvavan.base.ext.dp
import com.talvavan.base.ext.gone
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.isNull
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.showToast
import com.talvavan.base.ext.visible
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.core.AppConfig
import com.talvavan.lingjidashi.base.lib.core.UserCenter
import com.talvavan.lingjidashi.base.lib.http.coroutine.ui.BaseViewModelFragment
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.router.routeTo
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController
import com.talvavan.lingjidashi.base.lib.view.share.ShareUtil
import com.mcxtzhang.layoutmanager.swipecard.CardConfig
import com.mcxtzhang.layoutmanager.swipecard.OverLayCardLayoutManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 心动合盘-心动匹配
 */
class CompositionLoveFoundFragment : BaseViewModelFragment<CompositionLoveFoundViewModel>() {

    /**
     * Passes the given bundle through unchanged as the fragment's arguments; a null bundle leaves
     * the fragment without arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): CompositionLoveFoundFragment = CompositionLoveFoundFragment().apply {
            arguments = bundle
        }

        /**
         * Key under which onInviteResult puts the alloy plate id into the bundle it routes to the
         * detail screen.
         */
        const val ARG_ALLOY_PLATE_ID = "alloyPlateId"
    }

    private val binding by viewBinding(HomeCompositionLoveFoundFragmentBinding::bind)

    /**
     * Remaining invite count from the last successful onHeartBeatResult. It stays 0 until that
     * response arrives, and onSwipe treats 0 as used up, so an early right swipe gets the toast or
     * the purchase dialog.
     */
    private var heartBeatNum = 0

    /**
     * Card data handed to both the adapter and TanTanCallback. onCardListResult refills it in
     * reversed order and onSwipe removes index 0.
     */
    private var mList: MutableList<LoveFoundModel> = ArrayList()

    /**
     * Sent as the first argument of loadCardList. switchStatusPage adds one on every flip to the
     * loading page, so the first request from onBindView already sends 2.
     */
    private var loadCount = 1

    /**
     * Needs an attached activity on first use. onBindView makes it non-cancelable, onSwipe shows
     * it before an invite request, and both branches of onInviteResult dismiss it.
     */
    private val mLoadingController: WaitLoadingController by lazy {
        WaitLoadingController(
            requireActivity(),
            requireActivity()
        )
    }

    private var cardAdapter: LoveFoundCardAdapter? = null

    // true while the loading page is shown, false while the result page is shown
    private var pendingFlip: Boolean = false

    /**
     * Both pages are built in onBindView once the binding exists, because their init blocks read
     * it.
     */
    private var loadingPage: StatusPage? = null
    private var resultPage: StatusPage? = null

    /**
     * Read once when the fragment is constructed and passed unchanged to every loadCardList call.
     */
    private var remainCount = UserInfoUtil.getHeartBeatFreeCount()

    private val delayMillis: Long = 100

    /**
     * Each call starts a new coroutine in a fresh MainScope and reads loadCount only after
     * delayMillis. A switchStatusPage call made within that window therefore changes the value
     * that gets sent.
     */
    private fun getData() {
        MainScope().launch {
            delay(delayMillis)
            getViewModel().loadCardList(loadCount, remainCount)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_composition_love_found_fragment
    }

    /**
     * The view model is scoped to the host activity, so it and its LiveData outlive this
     * fragment's view and are shared with anything else using the same activity.
     */
    override fun createViewModel(): CompositionLoveFoundViewModel {
        val activity = getHostActivity() ?: getHostActivity()!!
        return ViewModelProvider(activity)[CompositionLoveFoundViewModel::class.java]
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        mLoadingController.setCancelable(false)
        val viewBinding = binding
        loadingPage = LoadingLoveFoundStatusPage()
        resultPage = ResultLoveFoundStatusPage()
        StatusBarUtil.setTransparent(requireActivity())
        StatusBarUtil.setLightMode(getHostActivity())
        (viewBinding.vTobBar.topBar.layoutParams as FrameLayout.LayoutParams).apply {
            viewBinding.vTobBar.topBar.getBackButton()
                .onClick { finish() }
            topMargin =
                StatusBarUtil.getStatusBarHeight(getHostActivity())
        }
        // Refresh and load-more are both turned off, so new cards come only from getData.
        viewBinding.refreshLayout.run {
            finishRefresh()
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
        // The card area is at least half the screen plus 100dp on screens denser than 3.0, or
        // 170dp otherwise. For example, a 2000px-tall screen at density 2.75 gives 1000px plus the
        // pixel value of 170dp.
        val height = (if (resources.displayMetrics.density > 3.0f) 100 else 170).dp
        viewBinding.rvCards.minimumHeight =
            DensityUtils.getScreenHeight(requireActivity()) / 2 + height
        viewBinding.vTobBar.topBar.background = null
        viewBinding.statusView.showContent()
        UserCenter.getAvatar().loadImage(viewBinding.foundingPage.ivAvatar)
        cardAdapter = LoveFoundCardAdapter(requireActivity(), mList)
        // These static card settings are set before the layout manager is attached. MAX_SHOW_COUNT
        // caps the stack at four visible cards.
        CardConfig.initConfig(context)
        CardConfig.MAX_SHOW_COUNT = 4
        val callback = TanTanCallback(
            viewBinding.rvCards,
            cardAdapter, mList
        )
        callback.setSwipeListener(object :
            TanTanCallback.OnSwipeListener {
            // Once the stack is empty, the loading page is shown and the next batch is requested.
            override fun onAllSwiped() {
                switchStatusPage()
                getData()
            }

            // The card is removed and marked seen before the invite count is checked. A right
            // swipe with zero invites left still uses up the card.
            override fun onSwipe(isLeft: Boolean) {
                if (mList.isNotEmpty()) {
                    val current = mList[0]
                    mList.removeAt(0)
                    cardAdapter?.notifyDataSetChanged()
                    getViewModel().markCardSeen(current.id)
                    // A right swipe sends an invite. A left swipe only records a dislike event.
                    if (!isLeft) {
                        if (heartBeatNum == 0) {
                            if (!AppConfig.getInstance().isPayEnabled()) {
                                showToast(R.string.home_alloy_plate_count_use_up_tip)
                                return
                            }
                            StartCompoundDialog.show(
                                requireActivity()
                            ) {
                                // After the dialog's callback, the count is reloaded so that a
                                // purchase shows up in heartBeatNum.
                                getViewModel().loadInviteNum()
                            }
                            return
                        }
                        mLoadingController.show()
                        getViewModel().inviteAlloyPlate(current.id)
                    } else {
                        EventTracker.onEvent(
                            "beckon_dislike",
                            "\u5fc3\u52a8\u5408\u76d8_\u4e0d\u559c\u6b22"
                        )
                    }
                }
            }
        })
        // ItemTouchHelper feeds drag and swipe gestures on rvCards into the callback above.
        ItemTouchHelper(callback).attachToRecyclerView(viewBinding.rvCards)
        viewBinding.rvCards.run {
            layoutManager = OverLayCardLayoutManager()
            adapter = cardAdapter
        }
        cardAdapter?.notifyDataSetChanged()
        // pendingFlip starts false, so this first flip makes it true and shows the loading page
        // while the first batch loads.
        switchStatusPage()
        getData()
        // The invite count and share info load alongside the cards. The share info feeds the
        // getters used by shareAlloyPlate.
        getViewModel().loadInviteNum()
        getViewModel().loadShareInfo()
    }

    override fun observeViewModel() {
        getViewModel().getCardListLiveData().observe(this, Observer {
            onCardListResult(it)
        })
        getViewModel().getInviteResultLiveData().observe(this, Observer {
            onInviteResult(it)
        })
        // Like the two observers above, this one is bound to the fragment's lifecycle.
        getViewModel().getInviteNumLiveData().observe(this, Observer {
            onHeartBeatResult(it)
        })
    }

    /**
     * A result counts only if it succeeded, has data and has a non-empty list. Anything else shows
     * the empty state and leaves the pages and loadCount alone. On success, pendingFlip is forced
     * true so the flip below always lands on false, which shows the result page whichever page was
     * visible.
     */
    private fun onCardListResult(httpModel: HttpModel<HttpListModel<LoveFoundModel>>) {
        val hasCards = httpModel.success() && httpModel.data.isNotNull() &&
            !httpModel.data?.list.isNullOrEmpty()
        val target = if (hasCards) this else null
        if (!target.isNull()) {
            binding.statusView.showContent()
            mList.clear()
            mList.addAll(httpModel.data!!.list!!)
            // After reversing, the server's last card sits at index 0. It is marked seen at once
            // because it is the first one presented.
            mList.reverse()
            if (mList.isNotEmpty()) {
                getViewModel().markCardSeen(mList[0].id)
            }
            cardAdapter?.notifyDataSetChanged()
            pendingFlip = true
            switchStatusPage()
        }
        if (target == null) {
            binding.statusView.showEmpty()
        }
    }

    /**
     * A failed or empty response leaves heartBeatNum and the remaining-count label as they were.
     */
    private fun onHeartBeatResult(httpModel: HttpModel<UserInviteNumModel>) {
        val datas =
            if (httpModel.success() && httpModel.data.isNotNull()) httpModel else null
        if (!datas.isNull()) {
            heartBeatNum = httpModel.data!!.heartBeatNum
            binding.tvRemainCount.text = getString(
                R.string.home_composition_remain_count,
                httpModel.data!!.heartBeatNum.toString()
            )
        }
    }

    /**
     * Any success reloads the invite count. Only status 1 or 4 opens the detail screen, carrying
     * alloyPlateId; other statuses just close the loading dialog.
     */
    private fun onInviteResult(result: HttpModel<InviteAlloyPlateModel>) {
        val data: HttpModel<InviteAlloyPlateModel>? =
            if (result.success() && result.data.isNotNull()) result else null
        if (!data.isNull()) {
            EventTracker.onEvent(
                "beckon_chat",
                "\u5fc3\u52a8\u5408\u76d8_\u5408\u76d8\u804a\u5929"
            )
            getViewModel().loadInviteNum()
            mLoadingController.dismiss()
            val status = result.data!!.status
            if (status == 1 || status == 4) {
                val bundle = Bundle()
                bundle.putString(
                    ARG_ALLOY_PLATE_ID,
                    result.data!!.alloyPlateId
                )
                "/home/composition/detail".routeTo(bundle)
            }
        }
        // Runs only when data is null, meaning a failure or a missing body; the server message is
        // shown as a toast.
        data ?: let {
            mLoadingController.dismiss()
            result.msg.showToast()
        }
    }

    /**
     * Works on the adapter's own datas and takes the last index. If exactly one card remains, the
     * fragment switches to the loading page and requests more before that card is removed. The
     * removal is announced with notifyItemRemoved before the element is taken out.
     */
    private fun removeLastCard() {
        cardAdapter?.run {
            if (datas.isNullOrEmpty()) return@run
            if (datas.size == 1) {
                switchStatusPage()
                getData()
            }
            getViewModel().markCardSeen(
                datas!![datas.size - 1].id
            )
            notifyItemRemoved(datas!!.size - 1)
            datas?.removeAt(datas!!.size - 1)
        }
    }

    /**
     * The suffix starts with '&', so it is appended to the path and URL from the view model as one
     * more query parameter.
     */
    private fun shareAlloyPlate() {
        ShareUtil.shareMiniProgram(
            getHostActivity(),
            "YOUR_MINI_PROGRAM_ID",
            getViewModel().getSharePath() + "&alloy_type=1",
            getViewModel().getShareUrl() + "&alloy_type=1",
            getViewModel().getShareTitle(),
            getViewModel().getShareDesc(),
            getViewModel().getShareImage()
        )
    }

    /**
     * Toggles pendingFlip. When the result is true, loadCount goes up and the loading page's stop
     * crossfades the loading view in and shows the top-bar action. When it is false, the result
     * page's stop crossfades to the result view and hides the action. For example, from the result
     * page one call shows the loading page and raises loadCount from 2 to 3.
     */
    private fun switchStatusPage() {
        pendingFlip = !pendingFlip
        val target = if (pendingFlip) this else null
        if (!target.isNull()) {
            loadCount++
            loadingPage?.stop()
        }
        if (target == null) {
            resultPage?.stop()
        }
    }

    /**
     * Base for the two pages. start takes the fragment's binding and wires views; stop, despite
     * its name, brings that page to the front.
     */
    abstract class StatusPage {

        companion object {
            const val LOADING_STATE = 1
            const val RESULT_STATE = 2
            /**
             * View id given to the top-bar action view when it is added and used later to find it
             * with findViewById.
             */
            const val TOP_BAR_ACTION_ID = 18394959
        }

        /**
         * Stays null until start copies the fragment's binding. Every view access below goes
         * through it with safe calls.
         */
        var binding: HomeCompositionLoveFoundFragmentBinding? = null

        abstract fun start()

        abstract fun stop()

        /**
         * Only LOADING_STATE fades to the loading view. Any other value, RESULT_STATE included,
         * fades to the result view.
         */
        fun setState(state: Int) {
            val target = if (state == LOADING_STATE) this else null
            if (!target.isNull()) {
                animateAlpha(1f)
            }
            if (target == null) {
                animateAlpha(0f)
            }
        }

        fun setActionVisible(show: Boolean) {
            if (show) {
                binding?.vTobBar?.topBar?.findViewById<View>(TOP_BAR_ACTION_ID)?.visible()
            } else {
                binding?.vTobBar?.topBar?.findViewById<View>(TOP_BAR_ACTION_ID)?.gone()
            }
        }

        /**
         * Crossfades the loading and result views, with the result alpha always 1 minus the
         * loading alpha. With 1f, the loading view is made visible and fades in while the result
         * view fades out and is set gone at the end. With 0f, the reverse happens.
         */
        private fun animateAlpha(alphaVal: Float) {
            binding?.let {
                val target = if (alphaVal == 1f) it else null
                if (!target.isNull()) {
                    it.foundingPage.loadingPage.visible()
                }
                if (target == null) {
                    it.resultPage.visible()
                }
                it.foundingPage.loadingPage.animate().alpha(alphaVal)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (alphaVal == 0f) {
                                it.foundingPage.loadingPage.gone()
                            }
                        }
                    })
                val resultAlpha = 1 - alphaVal
                it.resultPage.animate().alpha(resultAlpha)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (resultAlpha == 0f) {
                                it.resultPage.gone()
                            }
                        }
                    })
            }
        }
    }

    /**
     * The loading page adds the top-bar action view and shows it. Its stop also starts animView.
     */
    inner class LoadingLoveFoundStatusPage : StatusPage() {

        /**
         * Makes sure the action view is added to the top bar only once, even if start runs again.
         */
        private var barInitialized = false

        init {
            start()
        }

        @SuppressLint("UseCompatLoadingForDrawables", "InflateParams")
        override fun start() {
            binding = this@CompositionLoveFoundFragment.binding
            binding?.run {
                if (!barInitialized) {
                    barInitialized = true
                    vTobBar.topBar.addRightView(
                        requireActivity().layoutInflater.inflate(
                            R.layout.home_composition_choose_textview,
                            null,
                            false
                        ).apply {
                            // Tapping the action flips pages directly without requesting new
                            // cards.
                            onClick {
                                switchStatusPage()
                            }
                        },
                        TOP_BAR_ACTION_ID
                    )
                }
                vTobBar.topBar.findViewById<View>(TOP_BAR_ACTION_ID)?.visible()
            }
        }

        override fun stop() {
            binding!!.foundingPage.animView.startAnim()
            setState(LOADING_STATE)
            setActionVisible(true)
        }
    }

    /**
     * The result page wires the delete and like buttons. Its stop shows the result view and hides
     * the top-bar action.
     */
    inner class ResultLoveFoundStatusPage : StatusPage() {
        init {
            start()
        }

        /**
         * Delete removes the adapter's last card; like shares using the view model's share info.
         */
        override fun start() {
            binding = this@CompositionLoveFoundFragment.binding
            binding?.run {
                del.onClick { removeLastCard() }
                like.onClick { shareAlloyPlate() }
            }
        }

        override fun stop() {
            setState(RESULT_STATE)
            setActionVisible(false)
        }
    }

}

/*
 * Shows the contribution ranking for one side of a PK match. initView reads the fragment
 * arguments, styles the page and reward button for the own or opposing side, turns off refresh and
 * load-more, and asks the view model for the list. observeViewModel picks one side's ranking from
 * the response by comparing uids. bindRankList then fills the adapter and switches between the
 * list and an empty state with a tip and reward button. Tapping the reward button posts a "reward"
 * event on RxBus and finishes the host activity.
 */
package com.lanvovo.dashi.live.room.ui.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.databinding.LiveFragmentPkContributeListBinding
import com.lanvovo.dashi.live.room.item.PkContributeListViewBinder
import com.lanvovo.dashi.live.room.viewmodel.PKContributeListViewModel
import com.lanvovo.dashi.livestream.model.PKRankInfoModel
import com.lanvovo.dashi.livestream.model.PKRankModel
import com.talvavan.base.ext.gone
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus
import com.talvavan.lingjidashi.base.lib.http.coroutine.ui.BaseViewModelRvFragment
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils
import com.noober.background.drawable.DrawableCreator
import kotlin.jvm.JvmStatic
import oms.mmc.listener.ViewClickListener
/**
 * 贡献榜
 */
class PKContributeListFragment : BaseViewModelRvFragment<PKContributeListViewModel>() {

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle): PKContributeListFragment {
            val fragment = PKContributeListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Binding over the fragment's root view, used to reach the background image, reward tip and
     * reward button.
     */
    private  val binding by viewBinding(LiveFragmentPkContributeListBinding::bind)

    /**
     * Uid of the side whose ranking is shown; while it is empty, the observer binds no list at
     * all.
     */
    private var targetUid: String = ""

    private var isHost: Boolean = false

    private var isSelf: Boolean = false

    override fun getLayoutId(): Int {
        super.getLayoutId()
        return R.layout.live_fragment_pk_contribute_list
    }

    override fun createViewModel(): PKContributeListViewModel = ViewModelProvider(this).get(PKContributeListViewModel::class.java)

    override fun initView() {
        // pkId is null only when there are no arguments; an empty string still goes on to the view
        // model request below.
        val pkId = arguments?.getString("pk_id", "")
        targetUid = arguments?.getString("extra_t_uid") ?: ""
        isHost = arguments?.getBoolean("isHost") ?: false
        isSelf = arguments?.getBoolean("isSelf") ?: false

        // isSelf picks both the page background and the button colour: pink for the own side, blue
        // for the opponent.
        binding.backgroundImage.setImageResource(if (isSelf) R.drawable.live_self_contribute_bg else R.drawable.live_pk_target_contribute_bg)

        binding.rewardToHelp.background = createBackground(if (isSelf) "#FA6D8D" else "#31AAF5")
        // Host viewing the own side sees the encourage-to-reward tip, other viewers of the own
        // side see the help-teacher tip, and anyone viewing the opposing side sees the
        // empty-contribution tip.
        binding.rewardTip.text = if (isHost && isSelf) {
            resources.getString(R.string.live_encourage_to_reward_tip)
        } else {
            if (isSelf) resources.getString(R.string.live_help_teacher_to_win_pk) else resources.getString(R.string.live_contribute_empty_tip)
        }
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        binding.rewardToHelp.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(view: View?) {
                EventTracker.onEvent("pk_our_contribution_list_support" , "PK-我方贡献榜-打赏支持")
                // The event is posted before finish() so the activity can be closed right after
                // the reward request goes out.
                RxBus.getDefault().post("reward", "")
                requireActivity().finish()
            }
        })
        pkId?.apply {
            getViewModel().getPKContributeList(this)
        }
    }

    /**
     * Rounded pill background with 24dp corners; Color.parseColor throws on a malformed colour
     * string, so callers pass fixed hex literals.
     */
    private fun createBackground(bgColor: String): Drawable {
        return DrawableCreator.Builder()
            .setCornersRadius(DensityUtils.dp2px(requireContext() , 24f).toFloat())
            .setSolidColor(Color.parseColor(bgColor))
            .build()
    }

    override fun observeViewModel() {
        getViewModel().rankLiveData.observe(this) {
            refreshLayout.finishRefresh()
            refreshLayout.gone()
            stateView.hideLoading()
            if (HttpModel.dataSuccess(it)) {
                // Example: if fromInfo.uid is "A" and targetUid is "A", fromInfo's list is shown;
                // any other uid shows toInfo's list instead.
                val live = it.data.fromInfo?.apply {
                    if (!TextUtils.isEmpty(targetUid)) {
                        if (targetUid == uid) {
                            bindRankList(this)
                        } else {
                            bindRankList(it.data.toInfo)
                        }
                    }
                }
                // live is null only when fromInfo is null; in that case toInfo is not read and the
                // empty-state tip is shown.
                if (live == null) {
                    binding.rewardTip.setVisibility(View.VISIBLE)
                    // The reward button appears only for a non-host viewer looking at their own
                    // side.
                    binding.rewardToHelp.setVisibility(if (isHost || !isSelf) View.GONE else View.VISIBLE)
                }
            }
        }
    }

    /**
     * Rows are appended to the existing items without clearing them first, and a null model adds
     * nothing.
     */
    private fun bindRankList(rankModel: PKRankModel?) {
        rankModel?.apply {
            items.addAll(list)
            adapter.notifyDataSetChanged()
        }
        // With no rows, the state view is hidden and the empty tip shows instead; the button
        // follows the same host and side rule as the observer.
        if (items.isEmpty()) {
            stateView.setVisibility(View.GONE)
            binding.rewardToHelp.setVisibility(if (isHost || !isSelf) View.GONE else View.VISIBLE)
            binding.rewardTip.setVisibility(View.VISIBLE)
        } else {
            stateView.setVisibility(View.VISIBLE)
            binding.rewardToHelp.setVisibility(View.GONE)
            binding.rewardTip.setVisibility(View.GONE)
        }
    }

    override fun registerItemBinders(adapter: RAdapter) {
        // Only TeacherRankInfoModel rows have a binder registered, so the ranking list must
        // contain that type.
        adapter.register(PKRankModel.TeacherRankInfoModel::class.java, PkContributeListViewBinder())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows a paged list of teachers who can be invited to a live connection, backed by
 * PKTeacherListViewModel. loadData asks the view model for the current page, and the two observed
 * LiveData results are each sent to their own handler. Tapping a row sends an invite unless some
 * loaded teacher already has actionStatus 1, and a successful invite closes the host activity.
 */
package com.lanvovo.dashi.live.room.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.item.PKTeacherViewBinder
import com.lanvovo.dashi.live.room.model.PKTeacherModel
import com.lanvovo.dashi.live.room.viewmodel.PKTeacherListViewModel
import com.talvavan.base.ext.finishLoading
import com.talvavan.base.ext.isNotNull
import com.talvavan.base.ext.showToast
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.http.coroutine.ui.BaseViewModelRvFragment
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.list.RAdapter

/**
 * 描述：邀请老师连麦界面
 *
 */
class PKTeacherListFragment : BaseViewModelRvFragment<PKTeacherListViewModel>() {

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle): PKTeacherListFragment {
            val fragment = PKTeacherListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        super.getLayoutId()
        return R.layout.base_refresh_layout
    }

    override fun createViewModel(): PKTeacherListViewModel {
        return ViewModelProvider(this).get(PKTeacherListViewModel::class.java)
    }

    override fun observeViewModel() {
        // The fragment is the lifecycle owner here, so results are only delivered while it is
        // active.
        getViewModel().teacherList.observe(this) { handleListResult(it) }
        getViewModel().inviteResult.observe(this) { handleInviteResult(it) }
    }

    override fun loadData() {
        getViewModel().getPKTeacherList(page)
    }

    override fun registerItemBinders(adapter: RAdapter) {
        adapter.addBinder(PKTeacherModel::class.java,
            PKTeacherViewBinder {
                // Every loaded item is scanned, not just the tapped one, so a pending invite to
                // teacher A also blocks a tap on teacher B.
                for (o in items) {
                    if ((o as? PKTeacherModel)?.actionStatus == 1) {
                        R.string.live_not_repeated_invitation_tip.showToast()
                        return@PKTeacherViewBinder
                    }
                }

                EventTracker.onEvent(
                    "live_connection_pk_invite_attachment",
                    "直播间-连线PK-邀请连线"
                )
                // The reply comes back through inviteResult and is handled in handleInviteResult.
                getViewModel().inviteTeacherConn(it.id)
            }
        )
    }

    private fun handleListResult(model: HttpModel<*>) {
        // Both indicators are stopped and the content view restored before the response is
        // checked, so no spinner is left running on either branch.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoading()
        stateView.showContent()
        // A failed, null or empty response ends loading; on the first page it also shows the
        // empty view with the no-teacher-live text.
        if (model.success() && isNotNull(model.data) &&
            !(model.data as HttpListModel<*>?)?.list.isNullOrEmpty()
        ) {
            (model.data as HttpListModel<*>?)?.list?.let {
                // Page 1 replaces the list on refresh, while later pages append, so page 2 adds
                // its teachers below those of page 1.
                if (page == 1) {
                    items.clear()
                }
                items.addAll(it)
                adapter?.notifyDataSetChanged()
            }
        } else {
            if (page == 1) {
                stateView.showEmpty(getString(R.string.live_not_teacher_living))
            }
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun handleInviteResult(model: HttpModel<*>) {
        if (model.success()) {
            R.string.live_has_send_invitation_request.showToast()
            // Once the request is sent the picker is done; on failure the screen stays open and
            // shows the server message instead.
            requireActivity().finish()
        } else {
            showToast(model.msg)
        }
    }
}

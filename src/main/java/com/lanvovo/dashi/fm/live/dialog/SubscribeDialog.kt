/*
 * A dialog whose requestFollow sends a follow request for one id through the service registered at
 * "/mines/main", passes success or failure to a callback, shows a matching toast and closes the
 * dialog.
 */
package com.lanvovo.dashi.fm.live.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.service.mine.MineService
import com.talvavan.lingjidashi.base.lib.base.BaseClient
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil
import com.talvavan.lingjidashi.base.lib.view.BaseDialog

class SubscribeDialog(context: FragmentActivity, owner: LifecycleOwner?) :
    BaseDialog(context, owner) {

    private val mActivity = context

    fun requestFollow(fmId: String? = null, callBack: (follow: Boolean) -> Unit) {
        // A null fmId sends nothing and never calls callBack, and neither does a missing service
        // that fails the as? cast.
        if (fmId != null) {
            (Router.getService("/mines/main") as? MineService)?.reqFollow(
                mActivity,
                TAG,
                listOf(fmId),
                true
            ) { model ->
                if (BaseClient.isSuccess(model)) {
                    callBack.invoke(true)
                    ToastUtil.showToast(context, R.string.fm_live_follow_tip_success)
                } else {
                    callBack.invoke(false)
                    ToastUtil.showToast(context, R.string.base_net_error)
                }
            }
        }
        // Runs as soon as the request is sent, before any reply, so the callback and toast come
        // after the dialog is closed.
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_live_subcribe_dialog
    }

    companion object {
        const val TAG = "SubscribeDialog"
    }

}

@file:JvmName("CompositionPages")

package com.lanvovo.dashi.home.composition.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.core.CompositionCore
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.showToast
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil

/**
 * Opens the result page of a compatibility record.
 */
internal fun openCompositionDetail(alloyPlateId: String?) {
    val bundle = Bundle()
    bundle.putString("alloyPlateId", alloyPlateId)
    ARouter.getInstance().build("/home/composition/detail").with(bundle).navigation()
}

/**
 * Invites a user to a compatibility reading. When the record is ready at once (status 1 or 4) its
 * result opens; otherwise the invitation waits for the other side.
 */
internal fun Fragment.inviteAlloyPlate(tag: String, inviteeUid: String?) {
    CompositionCore.inviteAlloyPlate(activity, tag, inviteeUid)
        .ioToMain()
        .`as`(RxLifecycleUtil.autoDisposeConverter(this))
        .subscribe({ result ->
            val data = result.data
            if (result.success() && data != null) {
                if (data.status == 1 || data.status == 4) {
                    openCompositionDetail(data.alloyPlateId)
                } else {
                    showToast(R.string.home_composition_invite_wait)
                }
            } else {
                result.msg.showToast()
            }
        }, { error -> error.message?.showToast() })
}

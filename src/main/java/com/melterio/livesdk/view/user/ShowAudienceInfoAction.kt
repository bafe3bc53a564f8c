/*
 * A click handler that shows the audience info dialog for one listener. It uses the uid of the
 * IMOutSitModel captured when the action was built.
 */
package com.melterio.livesdk.view.user

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.dialog.AudienceInfoDialog
import com.melterio.livesdk.model.im.IMOutSitModel

/**
 * <pre>
 * 显示听众信息弹窗
 * </pre>
 */
class ShowAudienceInfoAction(
    val activity: FragmentActivity,
    val thisApply: IMOutSitModel
) : (View) -> Unit {

    override fun invoke(it: View) {
        AudienceInfoDialog.show(activity, thisApply.uid)
    }

}

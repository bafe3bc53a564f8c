/*
 * Builds a click callback that logs a notice event first, then has the SDK open a user's homepage
 * in the given activity.
 */
package com.melterio.livesdk.view.user

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.LiveSdk
import com.melterio.livesdk.ext.showNotice
import com.melterio.livesdk.model.im.IMSendUserModel

/**
 * 直播预告中“ta的主页”的点击：上报事件并打开该用户的主页
 */
class TrailerTaClick(
    private val activity: FragmentActivity,
    private val model: IMSendUserModel
) : (View) -> Unit {
    override fun invoke(it: View) {
        showNotice(
            "homepage_live_trailer_ta_page",
            "首页_直播_直播预告_ta的主页"
        )
        // The uid is read from the stored model at click time.
        LiveSdk.sdkInterface.openUserHomePage(activity, model.uid)
    }
}

/*
 * Opens the reward gift dialog once the gift list has loaded, after closing the popup that was
 * passed in.
 */
package com.melterio.livesdk.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.melterio.livesdk.http.HttpListModel
import com.melterio.livesdk.http.HttpModel
import com.melterio.livesdk.model.im.IMUserRewardCoinModel

class ShowRewardGiftCallback(
    private val dialog: BasePopupView,
    private val activity: FragmentActivity
) :
    Function1<HttpModel<HttpListModel<IMUserRewardCoinModel>>, Unit> {
    override fun invoke(it: HttpModel<HttpListModel<IMUserRewardCoinModel>>) {
        // The popup is closed before the result is checked, so it also closes on failure.
        dialog.dismiss()
        if (it.isSuccess) {
            // A failed request, missing data or an empty list shows no dialog.
            it.data?.list?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                XPopup.Builder(activity)
                    .asCustom(RewardGiftDialog(activity, list as ArrayList<IMUserRewardCoinModel>)).show()
            }
        }
    }
}

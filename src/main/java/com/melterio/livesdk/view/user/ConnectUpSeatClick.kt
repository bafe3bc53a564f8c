/*
 * Click handler that passes its held activity to UpSeatUtil.upSeat and ignores the clicked view.
 */
package com.melterio.livesdk.view.user

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.util.UpSeatUtil

class ConnectUpSeatClick(private val activity: FragmentActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        UpSeatUtil.upSeat(activity)
    }
}

/*
 * A click handler that ignores the clicked view and passes the stored activity to
 * UpSeatUtil.upSeat.
 */
package com.melterio.livesdk.view.user

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melterio.livesdk.util.UpSeatUtil

/**
 * <pre>
 *  上座
 * </pre>
 */
class UpSeatAction(
    private val activity: FragmentActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        UpSeatUtil.upSeat(activity)
    }

}

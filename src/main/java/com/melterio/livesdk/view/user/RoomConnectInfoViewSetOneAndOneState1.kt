package com.melterio.livesdk.view.user

import android.view.View

/**
 * Holds no state, so one shared object serves every view.
 */
object RoomConnectInfoViewSetOneAndOneState1 : (View) -> Unit {
    override fun invoke(p1: View) {
        // Click is deliberately ignored.
    }
}

package com.melterio.livesdk.view.user

import android.view.View

/**
 * Holds no state, so one shared object serves every view.
 */
object OneToOneNoOpClick : (View) -> Unit {
    override fun invoke(it: View) {
        // Click is deliberately ignored.
    }
}

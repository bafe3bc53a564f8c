/*
 * Stores a target uid and call type, and starts that call through CallController each time it is
 * invoked.
 */
package com.melterio.livesdk.controller

import androidx.fragment.app.FragmentActivity

class CreateCallAction(
    private val activity: FragmentActivity,
    private val uid: String,
    private val isVideoCall: Boolean
) : () -> Unit {

    override fun invoke() {
        CallController.createCall(activity, uid, isVideoCall)
    }
}

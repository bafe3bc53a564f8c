/*
 * Function object that calls leaveRoom on the held activity when invoked.
 */
package com.melterio.livesdk.activity

class LeaveRoomAction(private val activity:TeacherLiveMainActivity) : () -> Unit {
    override fun invoke() {
        activity.leaveRoom()
    }
}

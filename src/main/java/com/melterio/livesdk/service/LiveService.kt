package com.melterio.livesdk.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.talvavan.lingjidashi.base.lib.utils.NotificationUtils

/**
 * 直播间 / 通话期间以前台服务（带常驻通知）运行，让 App 退到后台时房间不被回收；离开房间时由页面停止。
 * 不推流、不放声音。
 */
class LiveService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(NOTIFICATION_ID, NotificationUtils.createForegroundNotification(this))
        return START_NOT_STICKY
    }

    companion object {
        private const val NOTIFICATION_ID = 1002
    }
}

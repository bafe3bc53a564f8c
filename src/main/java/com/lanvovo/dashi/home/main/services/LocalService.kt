/*
 * Keeps a pair of services running from this side. Each start binds RemoteService, and when that
 * binding drops, this service starts and binds RemoteService again. RemoteService does the same
 * toward this class, so starting either one leads to the other being bound. On O and later,
 * onCreate moves the service to the foreground under a high-importance channel. The binder handed
 * to clients has an empty callback.
 */
package com.lanvovo.dashi.home.main.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.main.ServiceStubs

/**
 *
 * 主进程的服务
 */
class LocalService : Service() {
    /**
     * Both fields are set in onCreate, which the system runs before onBind or onStartCommand, so
     * those methods never see them uninitialized.
     */
    lateinit var iBinder: ServiceCallback
    lateinit var serviceConnection: ReconnectConnection

    /**
     *
     * 远程服务的总回掉
     */
    inner class ServiceCallback : ServiceStubs.Stub() {
        /**
         *
         * 基础的类型
         */
        override fun basicTypes(
            anInt: Int,
            aLong: Long,
            aBoolean: Boolean,
            aFloat: Float,
            aDouble: Double,
            aString: String?,
        ) {
        }
    }

    /**
     *
     * 重连服务
     */
    inner class ReconnectConnection : ServiceConnection {

        /**
         *
         * 断开后重新绑定
         */
        override fun onServiceDisconnected(name: ComponentName?) {
            // Starting RemoteService first makes its onStartCommand bind back to this service,
            // restoring both directions of the pair. The bind below then reconnects this side with
            // the same connection object.
            Log.e(TAG, "子进程可能被干掉了，拉活")
            startService(Intent(this@LocalService, RemoteService::class.java))
            this@LocalService.bindService(
                Intent(this@LocalService, RemoteService::class.java)
                , serviceConnection, BIND_AUTO_CREATE
            )
        }

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {}
    }

    /**
     *
     * 创建通知
     */
    private fun createNotification(): Notification {
        // 通知栏通知
        val builder = Notification.Builder(this).setSmallIcon(R.drawable.base_common_logo)
            .setContentTitle("通话自启动服务")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must match the channel id registered in onCreate.
            builder.setChannelId("10092")
        }
        return builder.build()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return iBinder
    }

    override fun onCreate() {
        super.onCreate()
        this.iBinder = ServiceCallback()
        this.serviceConnection = ReconnectConnection()
        // Below O, no channel is created and startForeground is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel("10092", "通话自启动服务", NotificationManager.IMPORTANCE_HIGH)
            manager.createNotificationChannel(channel)
            // 提升进程优先级，不容易被杀死
            startForeground(10092, createNotification())
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // BIND_AUTO_CREATE creates RemoteService if it is not running. Every start command binds
        // again with the same connection.
        bindService(Intent(this, RemoteService::class.java), serviceConnection, BIND_AUTO_CREATE)
        return super.onStartCommand(intent, Service.START_STICKY, startId)
    }

    companion object {
        const val TAG = "Service"
    }
}

/*
 * Mirrors LocalService from the remote side. Each start binds LocalService, and a dropped binding
 * makes this service start and rebind LocalService, whose own onStartCommand binds back here.
 * onCreate builds the binder and the connection before any bind or start can use them. On O and
 * later it moves the service to the foreground with the same channel id and notification id as
 * LocalService. Its callback is a nested, not inner, class, so it holds no reference to the
 * service.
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
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.main.ServiceStubs
import oms.mmc.util.LogUtil

/**
 *
 * 远程服务
 */
class RemoteService : Service() {
    private lateinit var myBinder: ServiceCallback
    private lateinit var serviceConnection: ReconnectConnection

    /**
     *
     * 远程服务的总回掉
     */
    class ServiceCallback : ServiceStubs.Stub() {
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
         * 链接之后
         */
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // Only logs; the binder passed in is not kept.
            LogUtil.log("onServiceConnected", "连接上了")
        }

        /**
         *
         * 断开后重新绑定
         */
        override fun onServiceDisconnected(name: ComponentName?) {
            LogUtil.log(TAG, "主进程可能被干掉了，拉活")
            // Starting LocalService before binding it makes LocalService run onStartCommand and
            // bind back to this service, restoring the pair. serviceConnection here is this same
            // connection instance.
            startService(Intent(this@RemoteService, LocalService::class.java))
            this@RemoteService.bindService(
                Intent(this@RemoteService, LocalService::class.java)
                , serviceConnection, BIND_AUTO_CREATE
            )
        }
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
            builder.setChannelId("10092")
        }
        return builder.build()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return myBinder
    }

    override fun onCreate() {
        super.onCreate()
        this.myBinder = ServiceCallback()
        this.serviceConnection = ReconnectConnection()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists leaves it unchanged, so repeating this on
            // each onCreate adds no extra channels.
            val channel = NotificationChannel("10092", "通话自启动服务", NotificationManager.IMPORTANCE_HIGH)
            manager.createNotificationChannel(channel)
            // 提升进程优先级，不容易被杀死
            startForeground(10092, createNotification())
        }
        LogUtil.log("Service", "RemoteService开始")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // serviceConnection is set in onCreate, which runs before this. BIND_AUTO_CREATE creates
        // LocalService if it is not running.
        bindService(Intent(this, LocalService::class.java), serviceConnection, BIND_AUTO_CREATE)
        return super.onStartCommand(intent, Service.START_STICKY, startId)
    }

    companion object {
        val TAG = "Service"
    }
}

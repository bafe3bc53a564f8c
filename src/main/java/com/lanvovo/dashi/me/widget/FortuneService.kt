/*
 * A foreground service fetches fortune data when it is created. On success it saves the data as
 * JSON and broadcasts a widget update limited to its own package. It then stops itself whatever
 * the outcome.
 */
package com.lanvovo.dashi.me.widget

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.IBinder
import com.lanvovo.dashi.me.MeConfig
import com.lanvovo.dashi.me.core.MeRequest
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.utils.GsonUtil
import com.talvavan.lingjidashi.base.lib.utils.NotificationUtils
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
class FortuneService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun requestFortune() {
        MeRequest.getFortune(this@FortuneService, "TAG", MeConfig.getFortuneParams())
                .compose(RxUtil.applySchedulers())
                .subscribe({ model ->
                    if (HttpModel.dataSuccess(model)) {
                        // Only a model that passes dataSuccess is saved and announced, and any
                        // other result leaves the stored value untouched.
                        MeConfig.saveFortune(GsonUtil.toJson(model.data))
                        // 通知桌面小部件刷新
                        sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(packageName))
                    }
                    // This runs for both successful and unsuccessful models, so each request ends
                    // the service.
                    stopService(Intent(this@FortuneService, FortuneService::class.java))
                }, {
                    stopService(Intent(this@FortuneService, FortuneService::class.java))
                })
    }

    override fun onCreate() {
        super.onCreate()
        // The service goes to the foreground with notification id 3 before the request starts, and
        // onDestroy removes that notification.
        startForeground(3, NotificationUtils.createForegroundNotification(this))
        requestFortune()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
    }

}

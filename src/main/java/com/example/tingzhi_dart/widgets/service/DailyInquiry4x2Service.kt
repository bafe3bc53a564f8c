package com.example.tingzhi_dart.widgets.service

import android.content.Intent
import android.widget.RemoteViewsService
import com.example.tingzhi_dart.widgets.factory.DailyInquiry4x2Factory

/**
 * Serves the question rows of the 4x2 daily-inquiry widget's list.
 */
class DailyInquiry4x2Service : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return DailyInquiry4x2Factory(applicationContext, intent)
    }
}

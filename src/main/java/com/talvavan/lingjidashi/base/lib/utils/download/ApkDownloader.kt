package com.talvavan.lingjidashi.base.lib.utils.download

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import oms.mmc.version.update.UpdateManager

/**
 * Downloads a new version's APK and installs it when done (through the update library's
 * UpdateManager). forceUpdate is the update's force flag, set by the caller before download.
 */
object ApkDownloader {

    /**
     * 是否强制更新
     */
    @JvmStatic
    var forceUpdate = false

    /**
     * 下载APK，下载完成后安装；正在下载时不重复下载
     */
    @JvmStatic
    fun download(activity: FragmentActivity, url: String?) {
        if (TextUtils.isEmpty(url) || activity.isFinishing) {
            return
        }
        val manager = UpdateManager.getInstance()
        if (manager.isDownloading) {
            return
        }
        manager.setDownloadUrl(url)
            .setUpdateType(0)
            .setCancelable(!forceUpdate)
            .setFileName(activity.packageName + ".apk")
            .downloadApk(activity)
    }
}

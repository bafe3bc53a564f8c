/*
 * Checks the server for a newer app build and, when one exists, shows an update dialog whose
 * confirm action downloads the APK. checkUpdate is the entry point. Unless AppConfig hides
 * updates, it subscribes to HomeRequest.getAppUpdate, bound to the given lifecycle. It then
 * compares the returned numeric version with the installed version code and calls showUpdateDialog
 * only when the server's is higher. showUpdateDialog may mark the model as forced before binding
 * it, and startDownload passes that flag to ApkDownloader before downloading.
 */
package com.lanvovo.dashi.home.util

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.core.AppUpdateModel
import com.lanvovo.dashi.home.core.HomeRequest
import com.lanvovo.dashi.home.dialog.AppUpdateDialog
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.lingjidashi.base.lib.base.BaseClient
import com.talvavan.lingjidashi.base.lib.core.AppConfig
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil
import com.talvavan.lingjidashi.base.lib.utils.download.ApkDownloader
import io.reactivex.functions.Consumer
import oms.mmc.util.AppUtil
import oms.mmc.util.LogUtil

/**
 * APP更新检查工具类
 */
object AppUpdateChecker {

    /**
     * 开始下载新版本APK
     */
    private fun startDownload(data: AppUpdateModel, activity: Activity) {
        // The flag is set on the shared ApkDownloader object before the download starts, so it
        // carries any forced status added in showUpdateDialog.
        ApkDownloader.forceUpdate = data.isForce
        ApkDownloader.download((activity as FragmentActivity), data.link)
    }

    /**
     * 显示更新对话框
     */
    private fun showUpdateDialog(activity: Activity, lifecycleOwner: LifecycleOwner, data: AppUpdateModel) {
        val appUpdateDialog = AppUpdateDialog(activity, lifecycleOwner)
        val versionCode = Integer.parseInt(data.version)
        // 版本相差过大时强制更新
        if (versionCode - AppUtil.getVersionCode(activity) > 20) {
            // This mutates the model that the dialog and startDownload both read. For example,
            // server 125 against installed 100 gives 25 > 20, so the update is forced. Server 120
            // gives exactly 20, so the model keeps the server's flag.
            data.setIsForce(true)
        }
        // The lambda calls startDownload with this same activity and model, including any force
        // flag set above.
        appUpdateDialog.bindData(data.content, data.isForce) {
            startDownload(data, activity)
        }
        appUpdateDialog.show()
    }

    /**
     * 检查APP更新
     *
     * @param activity Activity实例
     * @param lifecycleOwner 生命周期所有者
     * @param showToast 是否显示Toast提示（已是最新版本时）
     */
    fun checkUpdate(activity: Activity, lifecycleOwner: LifecycleOwner, showToast: Boolean) {
        // Returning here skips the request entirely, so no toast appears even when showToast is
        // true.
        if (AppConfig.getInstance()
                .isHideUpdate()
        ) {
            return
        }
        HomeRequest.getAppUpdate(activity, activity.toString())
            .bindLifecycle(lifecycleOwner)
            .subscribe(Consumer { response ->
                try {
                    if (BaseClient.isSuccess(response)) {
                        // An empty download link means there is no update, and the version is not
                        // even parsed.
                        if (TextUtils.isEmpty(response.getData().link)) {
                            if (showToast) {
                                ToastUtil.show(
                                    activity,
                                    activity.getString(R.string.home_is_new_version)
                                )
                            }
                            return@Consumer
                        }
                        // For example, server "105" against installed code 104 shows the dialog,
                        // while "104" or lower falls to the toast branch. A non-numeric version
                        // throws and lands in the catch below.
                        val versionCode = Integer.parseInt(response.getData().version)
                        if (versionCode > AppUtil.getVersionCode(activity)) {
                            showUpdateDialog(activity, lifecycleOwner, response.getData())
                        } else {
                            if (showToast) {
                                ToastUtil.show(
                                    activity,
                                    activity.getString(R.string.home_is_new_version)
                                )
                            }
                        }
                    } else {
                        // A non-success response is reported to the user the same way as being up
                        // to date.
                        if (showToast) {
                            ToastUtil.show(
                                activity,
                                activity.getString(R.string.home_is_new_version)
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions thrown inside this consumer, such as parse failures or errors
                    // while building the dialog, end here. Only errors from the request stream
                    // itself reach RxUtil.errorConsumer().
                    LogUtil.e(e.message)
                    if (showToast) {
                        ToastUtil.show(
                            activity,
                            activity.getString(R.string.home_is_new_version)
                        )
                    }
                }
            }, RxUtil.errorConsumer())
    }
}

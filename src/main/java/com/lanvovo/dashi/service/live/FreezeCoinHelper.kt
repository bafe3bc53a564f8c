/*
 * Fetches freeze-coin information and, on a successful response, shows a FreezeCoinDialog titled
 * and labelled from the returned model. Confirming hands the model's action to the home service
 * before calling the callback, while dismissing calls the callback directly. A failed response or
 * a stream error skips the dialog and calls the callback, so the caller resumes on every path.
 */
package com.lanvovo.dashi.service.live

import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.lingjidashi.base.lib.FreezeCoinLib
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.model.FreezeCoinModel
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils
import com.talvavan.lingjidashi.base.lib.view.dialog.FreezeCoinDialog

/**
 * @desc 冻结金币弹窗帮助类
 */
object FreezeCoinHelper {

    /**
     * 获取冻结金币信息，成功时弹窗，否则直接回调
     */
    fun requestFreezeCoin(activity: FragmentActivity, callback: () -> Unit?) {
        FreezeCoinLib.getFreezeCoinInfo(activity, "freeze")
            .ioToMain()
            .bindLifecycle(activity)
            .subscribe({ http: HttpModel<FreezeCoinModel> ->
                if (HttpUtils.isSuccess(http)) {
                    val freezeCoinModel = http.data as FreezeCoinModel
                    val dashiCancelDialog = FreezeCoinDialog(activity, activity)
                    dashiCancelDialog.setTitle(freezeCoinModel.title)
                    dashiCancelDialog.setButtonText(freezeCoinModel.button)
                    // Dismissal must still notify the caller; without this, closing the dialog
                    // without confirming would leave the callback never called.
                    dashiCancelDialog.setOnDismissListener { dialog -> callback.invoke() }
                    dashiCancelDialog.setOnConfirmListener { dispatchFreezeAction(freezeCoinModel, callback) }
                    dashiCancelDialog.show()
                } else {
                    callback.invoke()
                }
            }, { callback.invoke() })
    }

    private fun dispatchFreezeAction(freezeCoinModel: FreezeCoinModel, callback: () -> Unit?) {
        // The service is looked up by route path and cast to HomeService, and the callback runs
        // only after the message is handed over.
        val service: HomeService = Router.getService("/homes/main") as HomeService
        service.msgHandle(freezeCoinModel.action, freezeCoinModel.actionContent.toString())
        callback.invoke()
    }
}

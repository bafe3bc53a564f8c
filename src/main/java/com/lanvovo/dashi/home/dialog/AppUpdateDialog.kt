package com.lanvovo.dashi.home.dialog

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import oms.mmc.version.update.UpdateDialog

/**
 * The new version prompt (AppUpdateChecker): the update's content and an update button; a forced
 * update can't be cancelled. Closed with its host.
 */
class AppUpdateDialog(private val activity: Activity, private val lifecycleOwner: LifecycleOwner) {

    private var content: String? = null
    private var isForce = false
    private var onUpdate: (() -> Unit)? = null
    private var dialog: UpdateDialog? = null

    fun bindData(content: String?, isForce: Boolean, onUpdate: () -> Unit) {
        this.content = content
        this.isForce = isForce
        this.onUpdate = onUpdate
    }

    fun show() {
        if (activity.isFinishing) {
            return
        }
        val updateDialog = UpdateDialog.Builder(activity)
            .setTitle(content ?: "")
            .setCancelable(!isForce)
            .setConfirmListener {
                // A forced update keeps the prompt until the app is updated.
                if (!isForce) {
                    dialog?.dismiss()
                }
                onUpdate?.invoke()
            }
            .setCancelListener { dialog?.dismiss() }
            .build()
        dialog = updateDialog
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dialog?.dismiss()
            }
        })
        updateDialog.show()
    }
}

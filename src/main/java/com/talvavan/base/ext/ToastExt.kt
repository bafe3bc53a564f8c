@file:JvmName("ToastExt")

package com.talvavan.base.ext

import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.StringRes
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider

/**
 * Shows the text as a short toast; empty text shows nothing.
 */
fun showToast(message: CharSequence?) {
    if (TextUtils.isEmpty(message)) {
        return
    }
    Toast.makeText(ContextProvider.getInstance().context, message, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastRes")
fun showToast(@StringRes resId: Int) {
    showToast(ContextProvider.getInstance().context.getString(resId))
}

fun String?.showToast() {
    showToast(this as CharSequence?)
}

@JvmName("showResToast")
fun Int.showToast() {
    showToast(this)
}

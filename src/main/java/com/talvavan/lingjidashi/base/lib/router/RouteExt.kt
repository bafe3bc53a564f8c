package com.talvavan.lingjidashi.base.lib.router

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the page routed at this path, with the given extras.
 */
fun String.routeTo(bundle: Bundle? = null) {
    ARouter.getInstance().build(this).with(bundle).navigation()
}

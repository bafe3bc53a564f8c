package com.lanvovo.dashi.service.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvavan.lingjidashi.base.lib.core.UserCenter
import com.talvavan.lingjidashi.base.lib.router.RouterUtils
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager

/**
 * Runs an action that needs a logged-in user: at once when the user is logged in, else opens the
 * login page and runs it when the login succeeds ("action_login_success"). Only the latest
 * waiting action is kept.
 */
object LoginChecker {

    private var pending: BroadcastReceiver? = null

    fun runAfterLogin(block: () -> Unit) {
        pending?.let { AppBroadcastManager.unregister(it) }
        pending = null
        if (UserCenter.isLogin()) {
            block()
            return
        }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                AppBroadcastManager.unregister(this)
                pending = null
                block()
            }
        }
        pending = receiver
        AppBroadcastManager.registerActions(receiver, "action_login_success")
        RouterUtils.navigate("/login/login")
    }
}

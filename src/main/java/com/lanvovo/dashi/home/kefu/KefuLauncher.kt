/*
 * Opens a customer-service web page through HomeService's URL routing. The URL is built from a
 * remotely configurable base plus query parameters for origin page, device brand and model,
 * install channel, and a qtype value chosen by release or test build. launchKefu ignores its user
 * argument and only delegates to openKefuPage.
 */
package com.lanvovo.dashi.home.kefu

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.service.login.User
import com.talvavan.lingjidashi.base.lib.core.AppConfig
import com.talvavan.lingjidashi.base.lib.router.Router
import oms.mmc.tools.ChannelUtil
import oms.mmc.tools.ConfigManager

object KefuLauncher {
    fun launchKefu(context: Context, user: User?) {
        openKefuPage(context)
    }

    private fun openKefuPage(context: Context) {
        val service = Router.navigate("/homes/main") as HomeService
        // The configured base must carry no query string of its own, because a '?' is appended to
        // it below.
        var baseUrl = ConfigManager.getInstance().getString("qiyu_url", "https://static-page.support.example/kefu/index.html")
        var brand = Build.BRAND
        if (TextUtils.isEmpty(brand)) brand = ""
        val model = Build.MODEL
        // Brand and model are joined with no separator, so brand "X" and model "Y1" give "XY1".
        // With both empty, origin is an empty string.
        val origin = if (!TextUtils.isEmpty(model)) {
            brand + model
        } else {
            brand
        }
        val qtype = if (AppConfig.isRelease()) KEFU_ZI else KEFU_UAT
        baseUrl = "$baseUrl?" +
                "origin_page=melterio_android" +
                "&origin_terminal=" + Uri.encode(origin) +
                "&appmarket_channel=" + Uri.encode(ChannelUtil.getChannel(context)) +
                "&qtype=" + qtype

        service.routerUrl(baseUrl)
    }

    private const val KEFU_ZI = "2887623"
    private const val KEFU_UAT = "4484067"
}

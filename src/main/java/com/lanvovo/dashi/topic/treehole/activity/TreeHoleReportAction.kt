package com.lanvovo.dashi.topic.treehole.activity

import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants
import com.talvavan.lingjidashi.base.lib.config.OnlineConfig
import com.talvavan.lingjidashi.base.lib.router.Router

/**
 * @see TreeHoleDetailActivity
 */
internal class TreeHoleReportAction(private val activity: TreeHoleDetailActivity) : () -> Unit {
    override fun invoke() {
        // Uses UrlConstants.REPORT_URL when config has no report_url. Query is appended with "?",
        // so the base must have no query.
        val reportUrl = OnlineConfig.getInstance().getParam("report_url", UrlConstants.REPORT_URL) + "?from=tree&id=${activity.model!!.id}"
        (Router.navigate("/homes/main") as HomeService).routerUrl(reportUrl)
    }
}

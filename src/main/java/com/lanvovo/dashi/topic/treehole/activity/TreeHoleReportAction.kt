package com.lanvovo.dashi.topic.treehole.activity

import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.constant.ApiConstants
import com.talvavan.lingjidashi.base.lib.core.ConfigManager
import com.talvavan.lingjidashi.base.lib.router.Router

/**
 * @see TreeHoleDetailActivity
 */
internal class TreeHoleReportAction(private val activity: TreeHoleDetailActivity) : () -> Unit {
    override fun invoke() {
        // Uses ApiConstants.REPORT_URL when config has no report_url. Query is appended with "?",
        // so the base must have no query.
        val reportUrl = ConfigManager.getInstance().getString("report_url", ApiConstants.REPORT_URL) + "?from=tree&id=${activity.model!!.id}"
        (Router.navigation("/homes/main") as HomeService).routerUrl(reportUrl)
    }
}

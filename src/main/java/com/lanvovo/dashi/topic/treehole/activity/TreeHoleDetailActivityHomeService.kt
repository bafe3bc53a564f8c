/*
 * Resolves the home service through the router route "/homes/main"; the cast throws on any other
 * result.
 */
package com.lanvovo.dashi.topic.treehole.activity

import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.Router

internal object TreeHoleDetailActivityHomeService : () -> HomeService {
    override fun invoke(): HomeService {
        return (Router.navigate("/homes/main") as HomeService)
    }
}

/*
 * Looks up the home service registered under a fixed router path and casts it to HomeService.
 */
package com.lanvovo.dashi.home.recomm.item

import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.Router

internal object HomeServiceInitializer : () -> HomeService {
    override fun invoke(): HomeService {
        return Router.getService("/homes/main") as HomeService
    }
}

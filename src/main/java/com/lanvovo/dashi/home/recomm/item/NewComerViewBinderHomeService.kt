package com.lanvovo.dashi.home.recomm.item

import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.Router

// Looks up the home service registered under the "/homes/main" route.
internal object NewComerViewBinderHomeService : () -> HomeService {
    /**
     * Each call looks up again; throws if the route yields null or another type.
     */
    override fun invoke(): HomeService = Router.getService(
        "/homes/main"
    ) as HomeService
}

package com.lanvovo.dashi.me.about

import Cccc.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.Router

internal object AboutActivityMHomeService: Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2<HomeService> {
    override fun invoke(): HomeService {
        // A null or non-HomeService result at this route throws at the cast.
        return Router.getService("/homes/main") as HomeService
    }
}

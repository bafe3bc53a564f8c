/*
 * Supplies the HomeService on each call by navigating the Router to "/homes/main" and casting the
 * result.
 */
package com.lanvovo.dashi.service.mine.item

import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.Router

/**
 * 描    述：获取首页服务的代理类
 */
object HomeServiceProvider : () -> HomeService {
    override fun invoke(): HomeService {
        return Router.navigate("/homes/main") as HomeService
    }
}

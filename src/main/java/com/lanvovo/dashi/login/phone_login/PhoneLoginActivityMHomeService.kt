/*
 * Resolves the HomeService registered at "/homes/main" through Router on each call.
 */
package com.lanvovo.dashi.login.phone_login

import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.Router

internal object PhoneLoginActivityMHomeService: () -> HomeService {
    override fun invoke(): HomeService {
        // A null or differently typed result makes this cast throw.
        return Router.getService("/homes/main") as HomeService
    }
}

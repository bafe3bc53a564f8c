/*
 * Looks up the answer service registered under a fixed router path and casts it to AnswerService.
 */
package com.lanvovo.dashi.home.recomm.item

import com.lanvovo.dashi.service.answer.AnswerService
import com.talvavan.lingjidashi.base.lib.router.Router

internal object AnswerServiceInitializer : () -> AnswerService {
    override fun invoke(): AnswerService {
        return Router.getService("/answers/main") as AnswerService
    }

}

/*
 * Singleton callback given to TalkingOutRecommendDialog; invoking it does nothing.
 */
package com.lanvovo.dashi.home.recomm.item

object TalkingOutCallback : () -> Unit {
    override fun invoke() {

    }
}

package com.lanvovo.dashi.home.core

/**
 * Tells the caller that a step has ended (HomeHelper.fetchIngotRate).
 */
fun interface Callback<T> {
    fun invoke(): T
}

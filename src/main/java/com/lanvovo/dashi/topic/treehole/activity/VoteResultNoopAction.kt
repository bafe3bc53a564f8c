/*
 * Option-click handler that ignores the tapped index, used for vote result rows.
 */
package com.lanvovo.dashi.topic.treehole.activity

/**
 * 空实现
 */
internal object VoteResultNoopAction : (Int) -> Unit {
    override fun invoke(index: Int) {

    }
}

/*
 * Do-nothing callback for places that need a no-argument action.
 */
package com.lanvovo.dashi.topic.treehole.activity

/**
 * 空操作
 * @see TreeHoleDetailActivity
 */
internal object TreeHoleEmptyAction : () -> Unit {
    override fun invoke() {
    }
}

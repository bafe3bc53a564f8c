/*
 * Callback that makes the detail activity send its editor content.
 */
package com.lanvovo.dashi.topic.treehole.activity

/**
 * @see TreeHoleDetailActivity
 */
internal class TreeHoleEditorAction(private val activity: TreeHoleDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.sendEditorContent()
    }
}

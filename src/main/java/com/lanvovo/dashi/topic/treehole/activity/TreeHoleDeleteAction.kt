/*
 * Shows a confirmation dialog, and only confirming it calls deleteTopic with the activity's
 * current model.
 */
package com.lanvovo.dashi.topic.treehole.activity

import com.talvavan.lingjidashi.base.lib.view.dialog.CommonDialog

/**
 * @see TreeHoleDetailActivity
 */
internal class TreeHoleDeleteAction(private val activity: TreeHoleDetailActivity) : () -> Unit {
    override fun invoke() {
        val dialog = CommonDialog(activity.activity, activity.lifecycleOwner)
        dialog.setMessage("删除后无法恢复，是否确认删除？")
        dialog.setOnConfirm {
            // Throws if the activity's model is null at confirm time.
            activity.deleteTopic(activity.model!!)
        }
        dialog.show()
    }
}

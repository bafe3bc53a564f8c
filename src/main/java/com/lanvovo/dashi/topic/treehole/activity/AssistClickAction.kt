/*
 * Click handler that asks the detail activity to open the assist detail page for the bound model's
 * id.
 */
package com.lanvovo.dashi.topic.treehole.activity

import android.view.View
import com.lanvovo.dashi.service.topic.model.NewTopicAllItemModel

/**
 * @see TreeHoleDetailActivity
 */
internal class AssistClickAction(private val model: NewTopicAllItemModel, private val activity: TreeHoleDetailActivity)
    : (View) -> Unit {
    override fun invoke(view: View) {
        // Clicks on items that are already assisted are ignored.
        if (model.isAssist) {
            return
        }

        activity.openAssistDetail(model.id.toString())
    }
}

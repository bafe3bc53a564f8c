/*
 * Builds a new ToolsModel on each call, serving as a zero-argument factory function.
 */
package com.lanvovo.dashi.service.fortune

import com.lanvovo.dashi.service.discovery.model.ToolsModel

internal object ToolsModelFactory : () -> ToolsModel {
    override fun invoke(): ToolsModel = ToolsModel()
}

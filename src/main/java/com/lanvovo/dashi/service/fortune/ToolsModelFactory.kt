package com.lanvovo.dashi.service.fortune

import callback.Callback
import com.lanvovo.dashi.service.fortune.item.ToolsModel

internal object ToolsModelFactory : Callback<ToolsModel> {
    /**
     * Builds a new ToolsModel on every call; no instance is reused.
     */
    override fun invoke(): ToolsModel = ToolsModel()
}

package com.lanvovo.dashi.live.room.ui.component.impl

/**
 * Callback created by AnnualComponent while requesting the annual festival status.
 */
internal class AnnualComponentFestivalStatusCallback(
    private val component: AnnualComponent
) : () -> Unit {

    /**
     * Forwards the captured component to AnnualComponent's static pk-tip method.
     */
    override fun invoke() {
        AnnualComponent.`showPkTipFromStatic`(component)
    }
}

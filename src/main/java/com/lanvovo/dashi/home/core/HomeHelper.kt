/*
 * Loads the ingot rate configuration and stores it locally, then tells the caller it is done.
 * fetchIngotRate sends the request through ioToMain and bindLifecycle(activity) before
 * subscribing. A successful response goes to handleRateSuccess, which writes image and colour
 * values to SpUtil and flags to AppConfig. A failed request goes to handleRateError. Both handlers
 * end by invoking the callback once, so the caller continues either way.
 */
package com.lanvovo.dashi.home.core

import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.pay.internal.PayApi
import com.lanvovo.dashi.pay.internal.ingot.model.IngotRate
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.base.SpUtil
import com.talvavan.lingjidashi.base.lib.core.AppConfig
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

object HomeHelper {


    /**
     * 拉取充值比例
     */
    fun fetchIngotRate(activity: FragmentActivity, callback: Callback<Unit>) {
        // The result is only consumed inside subscribe, so nothing is stored until the response
        // arrives.
        PayApi.getIngotRate(
            activity,
            "HomeHelper.TAG"
        ).ioToMain()
            .bindLifecycle(activity)
            .subscribe({
                handleRateSuccess(callback, it)
            }) { handleRateError(callback, it) }
    }

    /**
     * 拉取配置成功
     */
    private fun handleRateSuccess(callback: Callback<Unit>, model: HttpModel<IngotRate>) {
        // When data is null nothing is written, values saved by an earlier fetch stay as they
        // were, and the callback still fires.
        val ingotRate: IngotRate? = model.data
        if (ingotRate != null) {
            // Each background image field is saved under its own string key, and readers must use
            // the same key text.
            SpUtil.put(
                "background_image_top",
                ingotRate.backgroundImage.top
            )
            SpUtil.put(
                "background_image_top2",
                ingotRate.backgroundImage.top2
            )
            SpUtil.put(
                "background_image_middle",
                ingotRate.backgroundImage.middle
            )
            SpUtil.put(
                "background_image_bottom",
                ingotRate.backgroundImage.bottom
            )
            SpUtil.put(
                "background_image_my_page",
                ingotRate.backgroundImage.myPage
            )
            SpUtil.put(
                "background_image_color",
                ingotRate.backgroundImage.color
            )
            // dominantHue is saved under base_main_color rather than under a background_image key.
            SpUtil.put(
                "base_main_color",
                ingotRate.backgroundImage.dominantHue
            )
            AppConfig.saveCoinFxrate(ingotRate.coinFxrate)
            AppConfig.saveFirstOrderReturn(ingotRate.firstOrderReturn)
            AppConfig.saveChannelVersionVerify(ingotRate.isChannelVersionVerify)
            AppConfig.saveVisitorMode(ingotRate.isVisitorMode)
            // This value is written with putInt, unlike the SpUtil.put calls above.
            SpUtil.putInt("index_tab_selected", ingotRate.indexTabSelected)
        }
        callback.invoke()
    }

    /**
     * 拉取配置失败
     */
    private fun handleRateError(callback: Callback<Unit>, t: Throwable) {
        // The throwable is not used, so any values stored earlier remain in effect.
        callback.invoke()
    }
}

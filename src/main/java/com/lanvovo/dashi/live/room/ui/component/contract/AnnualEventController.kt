package com.lanvovo.dashi.live.room.ui.component.contract

import com.lanvovo.dashi.live.room.NewYearResultModel
import com.lanvovo.dashi.livestream.model.IMAnnualFestivalModel
import com.lanvovo.dashi.livestream.model.IMAnnualModel
import com.lanvovo.dashi.livestream.model.IMChannalBroadcastModel
import com.lanvovo.dashi.service.live.LiveInfoModel

/**
 * The room's annual events (red rain, channel broadcasts, share cards). The room's event
 * messages (EventController) are handed to the matching members below.
 */
interface AnnualEventController : EventController {

    /** 标题 */
    var title: String

    /** 字幕 */
    var subtitle: String

    /** Shows the red-rain event; a null model is fetched from the server first. */
    fun showAnnual(model: IMAnnualModel?)

    fun onAnnualModelUpdated(imAnnualModel: IMAnnualModel)

    fun showFestival(imAnnualFestivalModel: IMAnnualFestivalModel)

    /** Claims the share card of the given batch. */
    fun pickCard(batch: String, imageUrl: String)

    fun requestShareCard(receiveId: String)

    /** Shows a channel broadcast as the horse lamp. */
    fun showAnnouncement(imChannalBroadcastModel: IMChannalBroadcastModel)

    /** The room a broadcast leads to, or null. */
    fun createLiveInfo(imChannalBroadcastModel: IMChannalBroadcastModel): LiveInfoModel?

    fun showRedPacketResult(result: NewYearResultModel)

    /** Requests and shows the result of the event of the given type. */
    fun showActivityResult(type: String)

    fun onInvited()

    override fun showBroadcast(model: IMChannalBroadcastModel) {
        showAnnouncement(model)
    }

    override fun onAnnual(model: IMAnnualModel) {
        showAnnual(model)
    }

    override fun onAnnualFestival(model: IMAnnualFestivalModel) {
        showFestival(model)
    }

    /** The collect-card message hands on the card's batch and image URL. */
    override fun sendCollectCard(link: String, cardName: String) {
        pickCard(link, cardName)
    }
}

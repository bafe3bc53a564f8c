/*
 * Runs two red-packet-rain countdowns in a live room and the dialogs around them. The
 * "live_znq_2021" flow keeps an IMAnnualModel and the "live_activity_2022" flow keeps an
 * IMAnnualFestivalModel. Each flow stores its model in a field and then asks the server for the
 * current time; the reply either starts a per-second countdown or starts the rain through
 * room.redRainPresenter with the seconds left. Result requests close the rain and show a dialog or
 * send a broadcast. Views come from initView, so countdowns and announcements depend on it having
 * run, and both countdowns share one disposable, so starting either one stops the other.
 */
package com.lanvovo.dashi.live.room.ui.component.impl

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.JsonParser
import com.lanvovo.dashi.dailyactivity.ad.AdLayout
import com.lanvovo.dashi.dailyactivity.ad.model.OtherDataModel
import com.lanvovo.dashi.live.LiveRoomApi
import com.lanvovo.dashi.live.LiveSettings
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.NewYearResultModel
import com.lanvovo.dashi.live.room.model.AnnualFestivalResultModel
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent
import com.lanvovo.dashi.live.room.ui.component.contract.AnnualEventController
import com.lanvovo.dashi.live.room.ui.dialog.annual.AnnualHorseLampDialog
import com.lanvovo.dashi.live.room.ui.dialog.annual.AnnualTicketNoticeDialog
import com.lanvovo.dashi.live.room.ui.dialog.annual.RedPackResultDialog
import com.lanvovo.dashi.live.room.ui.dialog.pk.AnnualEventPKBonusDialog
import com.lanvovo.dashi.live.room.ui.dialog.pk.AttachmentPKTipDialog
import com.lanvovo.dashi.live.room.ui.fragment.AudioLiveRoomFragment
import com.lanvovo.dashi.live.room.widget.RedPacketProgressBar
import com.lanvovo.dashi.livestream.model.IMAnnualFestivalModel
import com.lanvovo.dashi.livestream.model.IMAnnualModel
import com.lanvovo.dashi.livestream.model.IMChannalBroadcastModel
import com.lanvovo.dashi.service.dialog.AnnualFestivalDialog
import com.lanvovo.dashi.service.live.LiveInfoModel
import com.lanvovo.dashi.service.live.LiveService
import com.talvavan.base.ext.ioToMain
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.onClick
import com.talvavan.base.ext.gone
import com.talvavan.base.ext.isNotEmpty
import com.talvavan.base.ext.showToast
import com.talvavan.base.ext.visible
import com.talvavan.lingjidashi.base.lib.constant.EventTracker
import com.talvavan.lingjidashi.base.lib.core.UserCenter
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.router.Router
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils
import com.talvavan.lingjidashi.base.lib.utils.RxUtil
import com.talvavan.lingjidashi.base.lib.view.DynamicBar
import com.talvavan.lingjidashi.base.lib.view.TopBar

import io.reactivex.disposables.Disposable

import mmc.image.MmmPicassoEx

import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Keeps the latest model of each flow in a field, because the time reply arrives later and reads
 * the model from that field rather than from the call that asked for it.
 */
class AnnualComponent : BaseRoomComponent(), RoomComponent, AnnualEventController {
    /**动态底边bar  */
    private var bottomBar: DynamicBar? = null

    /**
     * Set only by onInvited and copied onto every annual model that passes through
     * onAnnualModelUpdated, so a model that arrives later still carries the invite state.
     */
    private var invite = false

    /**领劵提醒弹出层  */
    private var ticketNoticeDialog: AnnualTicketNoticeDialog? = null

    /**字幕  */
    override var subtitle: String = ""
    /**
     * Written by showAnnual's fetch and by onAnnualModelUpdated, and read by
     * updateWaitingCountdown, so it must be set before requestCurrentTime is called.
     */
    private var annualModel: IMAnnualModel? = null
    /**
     * Shared by showAnnualCountdown and showFestivalCountdown; each disposes the previous ticker
     * before subscribing, so at most one ticker updates timeView at a time.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Its downAt is overwritten with the remaining seconds in updateActivityCountdown, and the
     * countdown then counts down from that value.
     */
    private var festivalModel: IMAnnualFestivalModel? = null
    private var adLayout: AdLayout? = null
    private var topBar: TopBar? = null
    /**
     * Server time, compared with startTime and downAt in the same unit; the countdowns tick once
     * per second, so the difference is used as a count of seconds.
     */
    data class CurrentTime(val time: Long) : Serializable
    /**
     * The class name is passed as the tag on every LiveRoomApi request made here.
     */
    override fun getTag(): String {
        return this.javaClass.name
    }

    override fun initData() {

    }

    /**后台发送请求当前时候时间  */
    private fun requestCurrentTime(type:String) {
        // The type string picks the handler for the reply. A failed or empty reply, an unknown
        // type, or an error (ignored) changes nothing.
        val flowable = LiveRoomApi.getCurrentTime(activity, getTag())
        flowable.ioToMain()
                .bindLifecycle(activity)
                .subscribe({ model: HttpModel<CurrentTime> ->
                    if (model.success() && model.data.isNotEmpty()) {
                        if(type == "live_znq_2021"){
                            updateWaitingCountdown(model.data)
                        }else if(type == "live_activity_2022"){
                            updateActivityCountdown(model.data)
                        }

                    }
                }, RxUtil.ignoreError())
    }
    /**根据当前时间计算开始倒计时时长  */
    private fun updateWaitingCountdown(currentTime: CurrentTime) {
        if (annualModel != null) {
            val annualModel: IMAnnualModel = this.annualModel!!
            // Seconds until start, negative once the rain has begun. For example, startTime 1000
            // and server time 940 give 60. The gap is taken in milliseconds and divided back to
            // seconds before it is cut to Int.
            val duration = ((annualModel.startTime * 1000L - currentTime.time * 1000L) / 1000).toInt()
            // Written back into the model, because showAnnualCountdown starts its ticker from
            // annual.duration.
            annualModel.duration = duration
            // Waiting or ready shows the countdown. Once started, the rain gets the rest of
            // playDuration: for example, playDuration 30 and duration -10 give 20 seconds. A model
            // in none of these states triggers nothing.
            if (annualModel.isWait || annualModel.isReady) {
                showAnnualCountdown(annualModel)
            } else if (annualModel.isStart) {
                val lastTime = annualModel.playDuration - Math.abs(duration)
                room.redRainPresenter.startRedRain(lastTime)
            }
        }
    }
    /**
     * Same idea for the festival flow. The milliseconds round trip leaves fd equal to downAt minus
     * server time: downAt 500 and time 440 give fd 60, so the ad layout shows a red package ending
     * in 60 seconds.
     */
    private fun updateActivityCountdown(currentTime: CurrentTime) {
        if (festivalModel != null) {
           val  duration = festivalModel!!.downAt * 1000 - currentTime.time * 1000
            val fd = duration / 1000
            if(fd > 0){
                // From here on downAt holds remaining seconds rather than a point in time, and
                // that value is what setEndTime receives.
                festivalModel!!.downAt = fd
                var redPackageModel = OtherDataModel.RedPackageModel()
                if(festivalModel != null){
                    redPackageModel.setCover(festivalModel!!.icon)
                    redPackageModel.setEndTime(festivalModel!!.downAt)
                }
                adLayout?.showRedPackage(redPackageModel)
            }else{
                // 已开始，计算剩余秒数
                val lastTime = 15 - Math.abs(fd)
                // The rain window is 15 seconds here: fd of -5 gives 10 seconds left.
                room.redRainPresenter.startRedRain(lastTime.toInt())
            }

        }
    }

    /**
     * A null model means the model is fetched for this room, stored, and then handled as if it had
     * been passed in. A failed or empty fetch does nothing.
     */
    override fun showAnnual(model: IMAnnualModel?) {
        if (model == null) {
            val flowable = LiveRoomApi.getAnnualInfo(activity, getTag(), roomInfo.id)
            flowable.ioToMain()
                    .bindLifecycle(activity)
                    .subscribe({ refreshModel: HttpModel<IMAnnualModel> ->
                        if (refreshModel.success() && refreshModel.data.isNotEmpty()) {
                            annualModel = refreshModel.data
                            onAnnualModelUpdated(refreshModel.data)
                        }
                    }, RxUtil.ignoreError())
        } else {
            onAnnualModelUpdated(model)
        }
    }
    /**
     * Ended models are dropped without being stored. Otherwise the invite flag is stamped and the
     * model is stored before the time request, because the time reply reads annualModel.
     */
    override fun onAnnualModelUpdated(imAnnualModel: IMAnnualModel){
        if (imAnnualModel.isEnd) {
            return
        }
        imAnnualModel.setInvite(invite)
        annualModel = imAnnualModel
        requestCurrentTime("live_znq_2021")
    }
    /**年令字层  */
    private var annualView: View? = null
    /**年令图片  */
    private var imageView: ImageView? = null
    /**年令时间  */
    private var timeView: TextView? = null
    /**年令进度条  */
    private var progressBar: RedPacketProgressBar? = null

    private var goRewardView: TextView? = null

    /**
     * Every view is nullable, so later code uses safe calls. Tapping the annual view opens the
     * festival dialog with 0. The share card request is posted one second later on goRewardView,
     * so it only runs when that view exists.
     */
    override fun initView(view: View) {
        topBar = view.findViewById(R.id.top_bar)
        goRewardView = view.findViewById(R.id.go_reward_list)
        imageView = view.findViewById(R.id.img)
        timeView = view.findViewById(R.id.time)
        annualView = view.findViewById(R.id.annual)
        progressBar = view.findViewById(R.id.progress)
        bottomBar = view.findViewById(R.id.bottom_bar)
        adLayout = view.findViewById(R.id.ad_layout)
        annualView?.let {
            it.onClick {
                AnnualFestivalDialog.show(activity,0)
            } }

        requestAnnualStatus()
        if (goRewardView != null) {
            goRewardView!!.postDelayed({ shareCardAfterDelay() }, 1000)
        }
    }
    /**获取年会活动状态  */
    private  fun requestAnnualStatus() {
        // On a successful status reply, a PK bonus dialog appears when the tip is non-empty and
        // the user is logged in; closing it stops the rain. The festival countdown starts only
        // when the reward is not yet received and downAt is positive. Only a failed or empty
        // reply, or an error, leads to the one-time PK tip.
        LiveRoomApi.getAnnualFestivalInfo(activity, getTag(), roomInfo.id).ioToMain()
                .bindLifecycle(activity)
                .subscribe({ annualStatus ->
                    if (annualStatus.success() && annualStatus.data.isNotEmpty()) {
                        val data = annualStatus.data
                        if (data.pkRewardTip != null) {
                            var content: String? = null
                            if (data.pkRewardTip.length > 0 && UserCenter.isLogin()) {
                                content = data.pkRewardTip
                            }
                            //有PK奖励提示才展示
                            if (content != null) {
                                AnnualEventPKBonusDialog.show(activity, content) { room.redRainPresenter.stopRedRain() }
                            }
                        }
                        if (data != null
                                && !data.isReceive
                                && data.downAt > 0) {
                            festivalModel = data
                            showFestival(festivalModel!!)
                        }
                    } else {
                       showPkTipIfNeeded()
                    }
                }, {showPkTipIfNeeded()})
    }


    /**
     * 倒计时
     */
    private fun showAnnualCountdown(annual: IMAnnualModel) {
        // The annual view stays visible while the model waits, showing progress and no timer. In
        // any other state a one-second ticker shows duration minus elapsed ticks: duration 90
        // shows 01:29 after the first tick. The view hides when the ticks reach duration.
        if (annualView != null) {
            annualView!!.visibility = View.VISIBLE
        }
        var passTime = 0L
        MmmPicassoEx.getInstance().loadImage(activity, annual.icon, imageView, -1)
        if (countdownDisposable != null) {
            countdownDisposable!!.dispose()
        }
        progressBar?.setProgress(annual.progress)
        if (annual.isWait) {
            timeView?.gone()
            progressBar?.let {
                it.visible()
                it.setProgress(annual.progress)
            }
        } else {
            timeView?.visible()
            progressBar?.gone()
            countdownDisposable = RxUtil.countdown(1L, TimeUnit.SECONDS).ioToMain()
                    .bindLifecycle(activity)
                    .subscribe {
                        // passTime is local and captured by the subscriber, so each call starts
                        // again from zero.
                        passTime++
                        val lastTime = annual.duration - passTime
                        timeView?.text = String.format("红包雨\n%s", formatCountdown(lastTime))
                        // The ticket notice dialog, when present, gets the same remaining count on
                        // every tick.
                        ticketNoticeDialog?.setRemainCount(lastTime.toInt())

                        if (passTime == annual.duration.toLong()) {
                            countdownDisposable?.dispose()
                            annualView?.visibility = View.GONE
                        }
                    }
        }

    }

    /**
     * Pads minutes and seconds to two digits: 89 gives "01:29" and 605 gives "10:05". Minutes are
     * not capped, so 3600 gives "60:00".
     */
    private fun formatCountdown(countdown: Long): String {
        val min = countdown / 60
        val sec = countdown % 60
        val strMin = min.toString()
        val strSec = sec.toString()
        return (if (min < 10) "0$strMin" else strMin) + ":" + if (sec < 10) "0$strSec" else strSec
    }
    /**
     * 倒计时
     */
    private fun showFestivalCountdown(festival: IMAnnualFestivalModel) {
        if (annualView != null) {
            annualView!!.visibility = View.VISIBLE
        }
        var passTime = 0L
        MmmPicassoEx.getInstance().loadImage(activity, festival.icon,
                imageView, -1)

        if (countdownDisposable != null) {
            countdownDisposable!!.dispose()
        }
        timeView?.visible()
        progressBar?.gone()
        countdownDisposable = RxUtil.countdown(1L, TimeUnit.SECONDS).ioToMain()
                .bindLifecycle(activity)
                .subscribe {
                    passTime++
                    val lastTime = festival.downAt - passTime
                    timeView?.let {
                        timeView?.text = String.format("红包雨\n%s", formatCountdown(lastTime))
                    }
                    ticketNoticeDialog?.setRemainCount(lastTime.toInt())
                    if (passTime == festival.downAt) {
                        countdownDisposable?.dispose()
                        annualView?.visibility = View.GONE
                    }
                }

    }

    override fun pickCard(batch: String, imageUrl: String) {
        // Looks up LiveService through the router; if the result is not a LiveService, the call
        // does nothing.
        val service = Router.navigate("/lives/main") as? LiveService
        service?.pickShareCard(activity, batch, roomInfo.id,"live")
    }

    override fun requestShareCard(receiveId: String) {
        // A reply goes to onShareCardResult, which toasts only on success; errors are printed.
        LiveRoomApi.getShareCard(activity, getTag(), receiveId, roomInfo.id, "live").ioToMain()
                .bindLifecycle(activity)
                .subscribe({ onShareCardResult(it) }, RxUtil.printError())
    }

    override var title: String = ""

    /**年令广播提示弹出层  */
    private var announcementDialog: AnnualHorseLampDialog? =null;

        /**
         * Builds a horse lamp dialog anchored to topBar, which therefore must have been set in
         * initView. If anchorTo returns null, nothing is shown. The field keeps the latest dialog.
         */
        override fun showAnnouncement(imChannalBroadcastModel: IMChannalBroadcastModel) {
            val dialog = AnnualHorseLampDialog(activity) {
                val audioLiveRoomFragment = fragment as AudioLiveRoomFragment
                EventTracker.onEvent("live_all_channel_broadcast", "直播间-全频道广播")
                val liveInfo = createLiveInfo(imChannalBroadcastModel)
                val id = audioLiveRoomFragment.currentRoomInfo.id
                val playbackModel = isPlayback()
                //跳转直播间
                if (liveInfo.isNotEmpty() && liveInfo?.id != id && !playbackModel) {
                    audioLiveRoomFragment.setSwitchingRoom(true)
                    audioLiveRoomFragment.setSwitchLiveInfo(liveInfo)
                    audioLiveRoomFragment.exitRoom {
                        audioLiveRoomFragment.leaveRoom()
                        goRewardView?.postDelayed({
                            audioLiveRoomFragment.hostActivity?.finish()
                        }, 1000)
                    }
                }
            }
            announcementDialog = dialog
            val horseDialog = dialog.anchorTo(topBar!!)
            if (horseDialog != null) {
                horseDialog.setBroadcast(imChannalBroadcastModel)
                horseDialog.show()
            }
        }


        /** 生成直播间信息  */
        override fun createLiveInfo(imChannalBroadcastModel: IMChannalBroadcastModel): LiveInfoModel? {
            // Parses the protocol action content as JSON and needs a "data" object holding "id",
            // "live_id" and im_group_id. For example,
            // {"data":{"id":"12","live_id":"34","im_group_id":"g"}} gives a model with id "12". A
            // parse failure, a missing data object or a missing live_id lands in the catch, and an
            // empty id skips the build; both return null.
            try {
                val customObjectData = imChannalBroadcastModel.protocol.actionContent.toString()
                val jsonObject = JsonParser().parse(customObjectData).asJsonObject
                val data = jsonObject["data"]
                val dataJson = if (data != null && data.isJsonObject && data.asJsonObject != null) data.asJsonObject else null
                //直播间id
                val idObject = dataJson!!["id"]
                if (idObject != null && !TextUtils.isEmpty(idObject.asString)) {
                    //直播间id
                    val id = idObject.asString
                    //直播id
                    val liveId = dataJson["live_id"].asString
                    //imgroupId
                    val imGroupId = dataJson[IM_GROUP_ID_KEY].asString
                    val liveInfoModel = LiveInfoModel()
                    liveInfoModel.id = id
                    liveInfoModel.setLiveId(liveId)
                    liveInfoModel.imGroupId = imGroupId
                    return liveInfoModel
                }
            } catch (e: Exception) {
            }

            return null
        }

        override  fun showRedPacketResult(result: NewYearResultModel) {
        // Closing the result dialog stops the rain.
        RedPackResultDialog(activity) { room.redRainPresenter.stopRedRain() }.setResult(result).show()

    }

    override fun showActivityResult(type: String) {
        // Types other than these two are ignored.
        when (type) {
            "live_znq_2021" -> {
                requestAnnualResult()
            }
            "live_activity_2022" ->{
                requestLiveRedRain()
            }
        }
    }

    private fun requestAnnualResult() {
        // On success with data, the result is broadcast under "anniversary_action" with the key
        // "KEY_ZNQ", and the rain is not stopped here. On failure the rain stops and the server
        // message is toasted; errors are ignored.
        LiveRoomApi.getAnnualResult(activity, getTag(), roomInfo.id).ioToMain()
                .bindLifecycle(activity)
                .subscribe({ annualModel ->
                    if (annualModel.success()) {
                        if (annualModel.data.isNotEmpty()) {
                            val intent = Intent()
                            intent.putExtra("KEY_ZNQ", annualModel.data as Serializable)
                            AppBroadcastManager.sendBroadcast("anniversary_action", intent)
                        }
                    } else {
                        room.redRainPresenter.stopRedRain()
                        annualModel.msg.showToast()
                    }
                }, RxUtil.ignoreError())
    }

    private fun requestLiveRedRain(){
        EventTracker.onEvent("live_red_rain", "直播间-红包雨")
        // The rain stops first on every outcome, errors included, before the vote dialog or the
        // message toast.
        LiveRoomApi.getAnnualFestivalResult(activity, getTag(), roomInfo.id).ioToMain()
                .bindLifecycle(activity)
                .subscribe({ result: HttpModel<AnnualFestivalResultModel> ->
                    room.redRainPresenter.stopRedRain()
                    if (result.success() && result.data.isNotEmpty()) {
                        AnnualFestivalDialog.show(activity, result.data.voteNumber)
                    } else {
                        result.msg.showToast()
                    }
                }, {room.redRainPresenter.stopRedRain()})
    }

    override fun onInvited() {
        // Affects both the current model and any later one, since onAnnualModelUpdated copies this
        // flag. An open ticket dialog is rebound with the model and then dismissed.
        invite = true
        if (annualModel != null){
            annualModel!!.setInvite(true)
        }
        if (ticketNoticeDialog != null) {
            ticketNoticeDialog!!.bindData(annualModel!!)
        }
        if (ticketNoticeDialog != null) {
            ticketNoticeDialog!!.dismiss()
        }
    }

    override fun showFestival(imAnnualFestivalModel: IMAnnualFestivalModel) {
        // Stores the model first because the time reply, handled in updateActivityCountdown, reads
        // festivalModel.
        festivalModel = imAnnualFestivalModel
        requestCurrentTime("live_activity_2022")
    }
    /**
     * 分享卡片
     */
    private fun onShareCardResult(it: HttpModel<*>) {
        // Only success gives feedback; a failed reply shows nothing.
        if (HttpUtils.isSuccess(it)) {
            context.getString(R.string.live_room_newyear_share_card_sucess).showToast()
        }
    }
    private fun shareCardAfterDelay() {
        // Uses nyReceiveId from the fragment's live info as the batch and skips the request when
        // it is null or empty.
        val liveInfo = (fragment as AudioLiveRoomFragment).liveInfo
        val batch = liveInfo.nyReceiveId
        if (batch.isNullOrEmpty()) {
            return
        }
        requestShareCard(batch)
    }

    private fun showPkTipIfNeeded() {
        //只弹1次
        if (LiveSettings.isShowPkTip() && UserCenter.isLogin()) {
            // The setting is cleared before showing, so the tip appears at most once even when the
            // more button is missing and nothing is shown.
            LiveSettings.setShowPkTip(false)
            val moreBtn: View? = bottomBar?.findViewById<View>(R.id.live_room_bottom_bar_more_btn)
            if (moreBtn != null) {
                AttachmentPKTipDialog.show(context, moreBtn)
            }
        }
    }

    companion object {
        /**
         * Key of the IM group id read in createLiveInfo.
         */
        const val IM_GROUP_ID_KEY: String = "im_group_id"
        const val SHARE_CONTENT_FORMAT: String = "快来抢呀！%s老师直播间发大额红包和上千元实物礼品~"
        const val SHARE_IMAGE_URL: String = "https://images.example/image/yqw/b24f5f18cbfafe-600x480.png"
        const val ID_KEY: String = "id"
        const val DATA_KEY: String = "data"
        const val LIVE_ID_KEY: String = "live_id"

        /** Shows the pk tip of the given component once (see showPkTipIfNeeded). */
        @JvmStatic
        fun showPkTipFromStatic(component: AnnualComponent) {
            component.showPkTipIfNeeded()
        }
    }
}

/*
 * Turns live-room, PK and tarot user actions into analytics events. Each method puts the room,
 * teacher or user ids it is given into a string map under fixed keys, then passes an event id, a
 * readable label and the map to a reporting call inherited from EventTracker. Contexts come from
 * three places: the caller, EventTracker.getAppContext() or ContextProvider. Some calls take no
 * Context at all. A few methods also read UserCenter for grade and new-user flags, LiveState to
 * choose between room and PK ids, or BrowseLiveRecorder to skip rooms already reported. Overloads
 * share an event id but differ in the keys they send, and the private roomParams builds the common
 * live_id, t_uid and l_id map for the later methods.
 */
package com.lanvovo.dashi.live;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.core.LiveState;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;

import java.util.HashMap;

/**
 * Tracking entry points for the live room. Every method builds a new parameter map and passes it
 * to one of the static helpers inherited from EventTracker: onEvent, onEventWithOption,
 * onSimpleEvent, onCustomEvent, onCustomSimpleEvent or onTrackEvent. Because they are inherited,
 * they are called without a class prefix. No state is kept between calls here, apart from the use
 * of BrowseLiveRecorder in trackBrowseLive. Event ids and parameter keys are literal strings, so
 * renaming one changes what gets recorded and is not caught at compile time.
 */
public class LiveRoomTracker extends EventTracker {

    /**
     * These are public and not final, so an assignment from any class changes the value every
     * later reader sees. Their text matches APPLY_CALL_AGREE and APPLY_CALL_REFUSE declared
     * further down.
     */
    public static String timeoutAction = "timeout";
    public static String refuseAction = "refuse";
    public static String agreeAction = "agree";

    /**
     * 直播间-奖励-点击
     */
    public static void trackRewardClick(Context context, String live_id, String t_uid, String l_id) {
        // The three keys live_id, t_uid and l_id recur in many methods below, each time put by
        // hand. The methods near the end get the same map from roomParams instead.
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        // For V62 events the event id is also passed as the label, so both arguments carry the
        // same text. Newer events pass a Chinese label as the second argument instead.
        onEvent(context, "V62_live_room_reward_click", "V62_live_room_reward_click", params);
    }

    /**
     * 拒绝连麦邀请
     */
    public static void trackRefuseInviteClick(Context context, String l_id) {
        HashMap<String, String> params = createParams(1);
        params.put("l_id", l_id);
        // Only the room id is sent. trackAcceptInviteClick records the opposite choice under its
        // own event id, using the same l_id key.
        onEvent(context, "V132_live_refuse_invite", "拒绝连麦邀请_点击", params);
    }


    /**
     * 直播间内-推荐服务-点击
     */
    public static void trackRecommendServerClick(Context context, String live_id, String t_uid, String l_id) {
        // The keys are the same as trackRewardClick's, so only the event id tells the two clicks
        // apart in the recorded data.
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_recommend_server_click", "V62_live_room_recommend_server_click", params);
    }

    /**
     * 直播间-推荐打赏-点击
     */
    public static void trackRecommendRewardClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_recommend_reward_click", "V62_live_room_recommend_reward_click", params);
    }

    /**
     * 直播间内-排盘-点击
     */
    public static void trackPaipanClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_paipan_click", "V62_live_room_paipan_click", params);
    }

    /**
     * 直播间-提问卡片-点击
     */
    public static void trackQuestionCardClick(Context context, String l_id,String ques) {
        // ques is stored exactly as given. No trimming, length limit or null check happens before
        // it goes into the map.
        HashMap<String, String> params = createParams(2);
        params.put("l_id", l_id);
        params.put("ques", ques);
        onEvent(context, "V134_live_room_ques_card", "直播间-提问卡片-点击", params);
    }


    /**
     * 直播结束-顶部去私信消息点击
     */
    public static void trackLiveOverFreeConsultClick(Context context, String l_id) {
        HashMap<String, String> params = createParams(1);
        params.put("l_id", l_id);
        // This V145 id and the two V145 pay success and pay fail trackers further down all send a
        // single l_id key.
        onEvent(context, "V145_live_over_go_freeconsult", "直播结束-顶部去私信消息点击", params);
    }

    /**
     * 直播间-结束页
     */
    public static void trackLiveRoomEndPage(String action) {
        // action is stored as passed. onCustomEvent takes no Context, so this can be called from
        // code that holds none.
        HashMap<String, String> params = createParams(1);
        params.put("action", action);
        onCustomEvent("liveroom_end", "直播间_结束页", params);
    }

    /**
     * 打开麦克风按钮-点击
     */
    public static void trackOpenMicClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_open_mic_click", "V62_live_room_open_mic_click", params);
    }

    /**
     * <h6>直播间-未上麦-工具-点击</h6>
     */
    public static void trackNotSeatToolsClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_not_seat_tools_click", "V62_live_room_not_seat_tools_click", params);
    }

    /**
     * <h6>直播间-缩小按钮-点击</h6>
     */
    public static void trackMinimizeClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_minimize_click", "V62_live_room_minimize_click", params);
    }

    /**
     * 直播间-点赞按钮-点击
     */
    public static void trackLikeStarClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        // Only this method and trackInputClick use onEventWithOption, both passing false as the
        // extra argument. The other Context-based methods use onEvent or onSimpleEvent.
        onEventWithOption(context, "V62_live_room_like_star_click", "V62_live_room_like_star_click", params, false);
    }

    /**
     * 收到-直播间-连麦用户下麦im
     */
    public static void trackLeaveSeatIm(Context context, String uid, String l_id) {
        // This form sends uid and l_id. The four-argument trackLeaveSeatIm overload near the end
        // sends the same event id with live_id, t_uid and l_id instead, so reports can receive
        // either key set for this event.
        HashMap<String, String> params = createParams(2);
        params.put("uid", uid);
        params.put("l_id", l_id);
        onEvent(context, "V160_live_room_rec_leavesit", "收到-直播间-连麦用户下麦im", params);
    }

    /**
     * <h6>直播间-下麦按钮-点击</h6>
     */
    public static void trackLeaveSeatClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_leave_seat_click", "V62_live_room_leave_seat_click", params);
    }

    /**
     * 收到-直播间-邀请上座确认im
     */
    public static void trackUpSeatConfirmIm(Context context, String uid, String l_id) {
        // There are three overloads sending this event id: this one with uid and l_id, a
        // no-argument one that fills uid from UserCenter, and a four-argument one that sends the
        // three room keys.
        HashMap<String, String> params = createParams(2);
        params.put("uid", uid);
        params.put("l_id", l_id);
        onEvent(context, "V160_live_room_rec_upsit", "收到-直播间-邀请上座确认im", params);
    }

    /**
     * 直播间-输入框-点击
     */
    public static void trackInputClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEventWithOption(context, "V62_live_room_input_click", "V62_live_room_input_click", params, false);
    }

    /**
     * <h6>直播间-公告隐藏按钮-点击</h6>
     */
    public static void trackAnnounceHideClick(Context context, String live_id, String t_uid, String l_id) {
        // The hide click here and the show click of trackAnnounceShowClick use separate V62 ids
        // with identical keys.
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_announce_hide_click", "V62_live_room_announce_hide_click", params);
    }

    /**
     * <h6>直播间-关注-事件</h6>
     */
    public static void trackLiveRoomFollowClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        // Unlike the V62 follow events, this one sends a Chinese label, though its three room keys
        // are the same.
        onEvent(context, "V169_live_room_follow", "直播间-关注-事件", params);
    }

    /**
     * <h6>直播间-关闭按钮-点击</h6>
     */
    public static void trackCloseClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_close_click", "V62_live_room_close_click", params);
    }

    /**
     * 直播-结束页-进入他的心声fm-点击
     */
    public static void trackEndPageFmClick(Context context, String t_uid){
        // This overload sends only t_uid. The three-argument overload near the end sends the same
        // event id with l_id added from its roomId argument.
        HashMap<String, String> params = createParams(1);
        params.put("t_uid", t_uid);
        onEvent(context, "V166_live_end_fm_click", "直播-结束页-进入他的心声fm-点击", params);
    }

    /**
     * <h6>直播间上麦弹窗</h6>
     */
    public static void trackOnMicPopupShow(String eventName) {
        HashMap<String, String> params = createParams(1);
        params.put("event_name", eventName);
        // The caller's eventName goes under the event_name key while the event id stays fixed, so
        // different popup actions share one id and differ only in this value.
        onCustomEvent("V185_live_popup_window", "直播间上麦弹窗", params);
    }


    /**
     * <h6>直播间-闭麦按钮-点击</h6>
     */
    public static void trackCloseMicClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_close_mic_click", "V62_live_room_close_mic_click", params);
    }

    /**
     * <h6>直播间-卡片-弹出</h6>
     */
    public static void trackLiveCardPop(Context context, String live_id, String service_id, String l_id) {
        // service_id takes the place of t_uid here, so this map's keys differ from those of the
        // V62 click events despite the same three-key shape.
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("service_id", service_id);
        params.put("l_id", l_id);
        onEvent(context, "V130_live_card_pop", "V130_live_card_pop", params);
    }


    /**
     * <h6>八字排盘图片-点击</h6>
     */
    public static void trackBaziPicClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_bazi_pic_click", "V62_live_room_bazi_pic_click", params);
    }

    /**
     * <h6>购物袋-推荐提问-推荐服务-购买-点击</h6>
     */
    public static void trackBagQuestionServiceBuy(Context context, String t_uid, String service_id, String l_id) {
        // This map has no live_id key: it holds the teacher, the service and the room id, in that
        // put order.
        HashMap<String, String> params = createParams(3);
        params.put("t_uid", t_uid);
        params.put("service_id", service_id);
        params.put("l_id", l_id);
        onEvent(context, "V132_live_bag_ques_service_buy", "购物袋_推荐提问_推荐服务_购买_点击", params);
    }

    /**
     * <h6>购物袋-推荐提问-弹出提问卡片-点击</h6>
     */
    public static void trackBagQuestionPop(Context context, String l_id, String ques) {
        // This and trackBagFreeQuestionAsk send the same l_id and ques keys and differ only in
        // event id and label.
        HashMap<String, String> params = createParams(2);
        params.put("l_id", l_id);
        params.put("ques", ques);
        onEvent(context, "V132_live_bag_ques_pop", "购物袋_推荐提问_弹出提问卡片_点击", params);
    }

    /**
     * <h6>购物袋-推荐提问-免费提问-点击</h6>
     */
    public static void trackBagFreeQuestionAsk(Context context, String l_id, String ques) {
        HashMap<String, String> params = createParams(2);
        params.put("l_id", l_id);
        params.put("ques", ques);
        onEvent(context, "V132_live_bag_ques_free_ask", "购物袋_推荐提问_免费提问_点击", params);
    }

    /**
     * <h6>购物袋-购买-点击</h6>
     */
    public static void trackBagBuy(Context context, String live_id, String service_id, String l_id) {
        // The keys match trackLiveCardPop: live_id, service_id and l_id.
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("service_id", service_id);
        params.put("l_id", l_id);
        onEvent(context, "V130_live_bag_buy", "V130_live_bag_buy", params);
    }

    /**
     * <h6>购物袋-展示</h6>
     */
    public static void trackBagShow(Context context) {
        // onSimpleEvent sends just the id and label with the caller's Context and builds no
        // parameter map.
        onSimpleEvent(context, "V130_live_bag", "V130_live_bag");
    }

    /**
     * <h6>申请设置服务-点击</h6>
     */
    public static void trackApplySetService(Context context, String t_uid, String service_id) {
        // Only the teacher and service ids are sent here, without any room key.
        HashMap<String, String> params = createParams(2);
        params.put("t_uid", t_uid);
        params.put("service_id", service_id);
        onEvent(context, "V130_live_apply_set_service", "V130_live_apply_set_service", params);
    }

    /**
     * <h6>推荐服务申请按钮-点击</h6>
     */
    public static void trackApplyServerRecommend(Context context) {
        onSimpleEvent(context, "V130_live_apply_server_recommend", "V130_live_apply_server_recommend");
    }

    /**
     * <h6>申请上麦-提交-点击</h6>
     */
    public static void trackApplySeatCommitClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_apply_seat_commit_click", "V62_live_room_apply_seat_commit_click", params);
    }

    /**
     * <h6>申请上麦-点击</h6>
     */
    public static void trackApplySeatClick(Context context, String live_id, String t_uid, String l_id) {
        // This is the click that opens the seat request. trackApplySeatCommitClick above records
        // its submission with the same keys.
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_apply_seat_click", "V62_live_room_apply_seat_click", params);
    }


    /**
     * <h6>预告页-去他的用户主页-点击</h6>
     */
    public static void trackAnnounceUcenterClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_announce_ucenter_click", "V62_live_announce_ucenter_click", params);
    }

    /**
     * <h6>预告页-关注-点击</h6>
     */
    public static void trackAnnounceFollowClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_announce_follow_click", "V62_live_announce_follow_click", params);
    }

    /**
     * 预告页-进入他的心声fm-点击
     */
    public static void trackAnnounceFmClick(Context context, String t_uid){
        // This announce-page tracker and the end-page tracker trackEndPageFmClick share the t_uid
        // key but use separate V166 ids.
        HashMap<String, String> params = createParams(1);
        params.put("t_uid", t_uid);
        onEvent(context, "V166_live_announce_fm_click", "预告页-进入他的心声fm-点击", params);
    }

    /**
     * <h6>预告页-进入直播间-点击</h6>
     */
    public static void trackAnnounceEnterClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_announce_enter_click", "V62_live_announce_enter_click", params);
    }

    /**
     * 接受连麦邀请-点击
     */
    public static void trackAcceptInviteClick(Context context, String l_id) {
        HashMap<String, String> params = createParams(1);
        params.put("l_id", l_id);
        onEvent(context, "V132_live_accept_invite", "接受连麦邀请_点击", params);
    }

    /**
     * 上麦弹窗
     */
    public static void trackUpsitWindowShow() {
        // The onCustomSimpleEvent calls in this run need no Context and no parameters. Each one
        // only pairs a liveroom_ id with its Chinese label.
        onCustomSimpleEvent("liveroom_upsit_windows", "直播间_上麦弹窗");
    }

    /**
     * 引导上麦弹窗-考虑一下
     */
    public static void trackUpsitConsiderWindowShow() {
        onCustomSimpleEvent("liveroom_upsit_windows_consider", "直播间_引导上麦弹窗_考虑一下");
    }

    /**
     * 引导上麦弹窗-立即上麦
     */
    public static void trackUpsitGoWindowShow() {
        onCustomSimpleEvent("liveroom_upsit_windows_go", "直播间_引导上麦弹窗_立即上麦");
    }

    /**
     * 引导消费弹窗
     */
    public static void trackExpenseWindowShow() {
        onCustomSimpleEvent("liveroom_expense_windows", "直播间_引导消费弹窗");
    }

    /**
     * 引导消费弹窗-考虑一下
     */
    public static void trackExpenseConsiderWindowShow() {
        onCustomSimpleEvent("liveroom_expense_windows_consider", "直播间_引导消费弹窗_考虑一下");
    }

    /**
     * 引导消费弹窗-前往查看
     */
    public static void trackExpenseGoClick() {
        onCustomSimpleEvent("liveroom_expense_windows_go", "直播间_引导消费弹窗_前往查看");
    }

    /**
     * 新人引导弹窗
     */
    public static void trackNewcomerGuideWindowShow() {
        onCustomSimpleEvent("liveroom_new_windows", "直播间_新人引导弹窗");
    }

    /**
     * 新人引导弹窗-我知道了
     */
    public static void trackNewcomerGuideOkClick() {
        onCustomSimpleEvent("liveroom_new_windows_ok", "直播间_新人引导弹窗_我知道了");
    }

    /**
     * 新人引导弹窗-下一步
     */
    public static void trackNewcomerGuideNextClick() {
        onCustomSimpleEvent("liveroom_new_windows_next", "直播间_新人引导弹窗_下一步");
    }

    /**
     * 推荐卡片-商品
     */
    public static void trackRecommendCardGoodsShow() {
        onCustomSimpleEvent("liveroom_recommend_card_goods", "直播间_推荐卡片_商品");
    }

    /**
     * 直播间-加入成为真爱粉
     */
    public static void trackFanGroupJoinClick(String l_id){
        HashMap<String, String> params = createParams(1);
        params.put("l_id", l_id);
        // Even though it has a V180 prefix, this event goes through onCustomEvent, so no Context
        // is needed and only l_id is sent.
        onCustomEvent("V180_liveroom_fg_join_click", "直播间-加入成为真爱粉", params);
    }


    /**
     * 下麦
     */
    public static void trackLeaveSeatAction(String action) {
        HashMap<String, String> params = createParams(1);
        params.put("action", action);
        // The action key used here also appears in trackLiveRoomEndPage,
        // trackConsultCardWindowShow, trackCloseWindowShow and trackCloseTeacherHeadShow. Each
        // passes the caller's string unchanged.
        onCustomEvent("liveroom_leavesit", "直播间_下麦", params);
    }

    /**
     * 推荐卡片-课程
     */
    public static void trackRecommendCardCourseShow() {
        onCustomSimpleEvent("liveroom_recommend_card_course", "直播间_推荐卡片_课程");
    }

    /**
     * 底部私聊
     */
    public static void trackBottomChatShow() {
        onCustomSimpleEvent("liveroom_chat", "直播间_底部私聊");
    }

    /**
     * 直播间_咨询卡弹窗
     */
    public static void trackConsultCardWindowShow(String action) {
        HashMap<String, String> params = createParams(3);
        params.put("action", action);
        onCustomEvent("liveroom_consult_card_windows", "直播间_咨询卡弹窗", params);
    }


    /**
     * 直播间_咨询卡引导弹窗_立即使用
     */
    public static void trackConsultWindowUseClick() {
        onCustomSimpleEvent("liveroom_consult_windows_use", "直播间_咨询卡引导弹窗_立即使用");
    }

    /**
     * 直播间_咨询卡引导弹窗
     */
    public static void trackConsultWindowShow() {
        onCustomSimpleEvent("liveroom_consult_windows", "直播间_咨询卡引导弹窗");
    }

    /**
     * 直播间_咨询卡引导弹窗_暂不使用
     */
    public static void trackConsultWindowNoClick() {
        onCustomSimpleEvent("liveroom_consult_windows_no", "直播间_咨询卡引导弹窗_暂不使用");
    }

    /**
     * 直播间_悬浮咨询卡
     */
    public static void trackFloatConsultCardShow(String l_id, String uid, String t_uid) {
        HashMap<String, String> params = createParams(3);
        // The method's l_id argument is stored under the live_id key, and uid and t_uid follow.
        // The argument order l_id, uid, t_uid differs from the put order, which makes no
        // difference to a HashMap.
        params.put("live_id", l_id);
        params.put("t_uid", t_uid);
        params.put("uid", uid);
        onCustomEvent("liveroom_consult_card", "直播间_悬浮咨询卡", params);
    }

    /**
     * 连麦中余额不足提示
     *
     * @param teacherName 老师名称
     */
    public static void trackBalanceInsufficientNotice(String teacherName) {
        HashMap<String, String> params = createParams(1);
        // teacher_name is the single key for this and the other paid-connect notice, top-up and
        // balance trackers below. The name is passed through as given.
        params.put("teacher_name", teacherName);
        onCustomEvent("liveroom_upsit_balance_notice", "直播间_连麦中_余额不足提示", params);
    }

    /**
     * 付费连麦关闭提示_知道了
     */
    public static void trackUpsitCloseNoticeOkClick(String teacherName) {
        HashMap<String, String> params = createParams(1);
        params.put("teacher_name", teacherName);
        onCustomEvent("liveroom_upsit_close_notice_ok", "直播间_付费连麦_关闭提示_知道了", params);
    }

    /**
     * 付费连麦关闭提示_下麦
     */
    public static void trackUpsitCloseNoticeLeaveClick(String teacherName) {
        HashMap<String, String> params = createParams(1);
        params.put("teacher_name", teacherName);
        onCustomEvent("liveroom_upsit_close_notice_leave", "直播间_付费连麦_关闭提示_下麦", params);
    }

    /**
     * 付费连麦关闭提示
     */
    public static void trackUpsitCloseNoticeShow(String teacherName) {
        HashMap<String, String> params = createParams(1);
        params.put("teacher_name", teacherName);
        onCustomEvent("liveroom_upsit_close_notice", "直播间_付费连麦_关闭提示", params);
    }

    /**
     * 塔罗-抽牌-点击
     */
    public static void trackTarotChooseCardClick(Context context) {
        onSimpleEvent(context, "v152_tarot_live_choose_card_click", "塔罗-抽牌-点击");
    }

    /**
     * 用户点击自己头像-已抽牌
     */
    public static void trackTarotSelectedDetailsClick(Context context) {
        onSimpleEvent(context, "v152_tarot_selected_question_details_click", "用户点击自己头像-已抽牌");
    }

    /**
     * 连麦须知弹窗
     *
     * @param teacherName 老师名称
     */
    public static void trackConnectNoticeWindowShow(String teacherName) {
        // This notice popup and the confirm click below send only the teacher name, so the two can
        // be paired by teacher_name in reports.
        HashMap<String, String> params = createParams(1);
        params.put("teacher_name", teacherName);
        onCustomEvent("liveroom_notice_windows", "直播间_连麦须知弹窗", params);
    }

    /**
     * 连麦须知-确认连麦点击
     *
     * @param teacherName 老师名称
     */
    public static void trackConnectNoticeConfirmClick(String teacherName) {
        HashMap<String, String> params = createParams(1);
        params.put("teacher_name", teacherName);
        onCustomEvent("liveroom_notice_windows_confirm", "直播间_连麦须知_确认连麦", params);
    }

    /**
     * 直播间_上麦
     */
    public static void trackUpSeatRequest(String t_uid, String l_id) {
        HashMap<String, String> params = createParams(2);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        // grade is whatever UserCenter.getGrade() returns at call time, turned into text by
        // String.valueOf. The caller does not supply it.
        params.put("grade", String.valueOf(UserCenter.getGrade()));
        // isNewUser is mapped to 1 or 0 before conversion, so a new user gives is_new "1" and any
        // other user "0", never "true" or "false".
        params.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));

        // The map sent here holds four keys: the two caller ids plus the two UserCenter values.
        onCustomEvent("liveroom_upsit", "直播间_上麦", params);
    }

    /**
     * 塔罗-保存-点击
     */
    public static void trackTarotResultSaveClick(Context context) {
        onSimpleEvent(context, "v152_tarot_result_save_click", "塔罗-保存-点击");
    }

    /**
     * 贡献榜（我方/对方）
     */
    public static void trackContributionListShow(boolean isOur) {
        // isLiveRoom picks the live_ or pk_ id family, then isOur picks our or opposite. For
        // example, isLiveRoom false with isOur true sends pk_our_contribution_list with the label
        // PK-我方贡献榜.
        if (LiveState.getInstance().isLiveRoom()) {
            //直播间
            if (isOur) {
                // onTrackEvent is used only by this method. It receives an id and a label but no
                // Context and no map.
                onTrackEvent("live_our_contribution_list", "直播间-我方贡献榜");
            } else {
                onTrackEvent("live_opposite_contribution_list", "直播间-对方贡献榜");
            }
        } else {
            //pk
            if (isOur) {
                onTrackEvent("pk_our_contribution_list", "PK-我方贡献榜");
            } else {
                onTrackEvent("pk_opposite_contribution_list", "PK-对方贡献榜");
            }
        }
    }

    /**
     * <h6>推荐直播-正在直播-点击</h6>
     */
    public static void trackRecommendStartedLiveClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        // These two recommend-list events use the V062 prefix, unlike the V62 ids above. The
        // literal is sent exactly as written, so a change to it changes the recorded id.
        onEvent(context, "V062_recommend_live_started_live_click", "V062_recommend_live_started_live_click", params);
    }

    /**
     * <h6>推荐直播-预告直播-点击</h6>
     */
    public static void trackRecommendAnnounceLiveClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V062_recommend_live_announce_live_click", "V062_recommend_live_announce_live_click", params);
    }

    /**
     * 连麦时长充值成功
     */
    public static void trackTopupSuccessWindowShow(String teacherName, String topupTime) {
        HashMap<String, String> params = createParams(2);
        params.put("teacher_name", teacherName);
        // topupTime is stored as the caller's string, with no parsing or formatting, next to the
        // teacher name.
        params.put("topup_time", topupTime);
        onCustomEvent("liveroom_topup_windows_succ", "直播间_连麦时长_充值成功", params);
    }

    /**
     * 连麦充值弹窗
     */
    public static void trackTopupWindowShow(String teacherName) {
        HashMap<String, String> params = createParams(1);
        params.put("teacher_name", teacherName);
        onCustomEvent("liveroom_topup_windows", "直播间_连麦充值弹窗", params);
    }

    /**
     * 塔罗-开始抽牌-点击
     */
    public static void trackTarotStartSelectClick(Context context) {
        onSimpleEvent(context, "v152_tarot_question_details_start_select_click", "开始抽牌点击");
    }

    /**
     * 付费直播间_下麦
     */
    public static void trackPaidLeaveSeat() {
        // Only the two UserCenter values are sent, with no room or teacher id. The same two-key
        // pattern repeats in the give, paid, 1v1 and upsit success trackers below.
        HashMap<String, String> params = createParams(2);
        params.put("grade", String.valueOf(UserCenter.getGrade()));
        params.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));

        onCustomEvent("liveroom_paid_leavesit", "直播间_付费直播间_下麦", params);
    }

    /**
     * 信息流用户头像-点击
     */
    public static void trackUserAvatarClick(Context context, String l_id, String uid) {
        HashMap<String, String> params = createParams(2);
        params.put("l_id", l_id);
        params.put("uid", uid);
        // The event id is sent with its spelling as written; any change to the literal would move
        // these events to a different id.
        onEvent(context, "V140_live_room_user_avart", "直播间-信息流用户头像-点击", params);
    }

    /**
     * 打赏直播间_uv
     */
    public static void trackGiveRoomUvShow() {
        HashMap<String, String> params = createParams(2);
        params.put("grade", String.valueOf(UserCenter.getGrade()));
        params.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));

        onCustomEvent("liveroom_give_uv", "直播间_打赏直播间_uv", params);
    }

    /**
     * 打赏直播间_成功连麦
     */
    public static void trackGiveUpsitSuccessShow() {
        HashMap<String, String> params = createParams(2);
        params.put("grade", String.valueOf(UserCenter.getGrade()));
        params.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));

        onCustomEvent("liveroom_give_upsit_success", "直播间_打赏直播间_成功连麦", params);
    }

    /**
     * 打赏直播间_上麦
     */
    public static void trackGiveUpsitClick() {
        HashMap<String, String> params = createParams(2);
        params.put("grade", String.valueOf(UserCenter.getGrade()));
        params.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));

        onCustomEvent("liveroom_give_upsit", "直播间_打赏直播间_上麦", params);
    }

    /**
     * 打赏直播间_下麦
     */
    public static void trackGiveLeaveSeatShow() {
        HashMap<String, String> params = createParams(2);
        params.put("grade", String.valueOf(UserCenter.getGrade()));
        params.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));

        onCustomEvent("liveroom_give_leavesit", "直播间_打赏直播间_下麦", params);
    }

    /**
     * 直播间卡片-关注
     */
    public static void trackCardFollowClick(Context context, String l_id, String t_uid) {
        HashMap<String, String> params = createParams(2);
        params.put("l_id", l_id);
        params.put("t_uid", t_uid);
        // trackCardFollowClick, trackTopFollowClick and the avatar follow tracker send the same
        // l_id and t_uid keys and differ only in event id.
        onEvent(context, "V140_live_room_card_follow", "直播间-卡片-关注", params);
    }

    /**
     * 1对1咨询弹窗-我要咨询
     */
    public static void trackOneOnOneWindowGoClick() {
        HashMap<String, String> params = createParams(2);
        params.put("grade", String.valueOf(UserCenter.getGrade()));
        params.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));

        onCustomEvent("liveroom_1v1_window_go", "直播间_1对1咨询_弹窗_我要咨询", params);
    }

    /**
     * 1对1咨询
     */
    public static void trackOneOnOneShow() {
        HashMap<String, String> params = createParams(2);
        params.put("grade", String.valueOf(UserCenter.getGrade()));
        params.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));

        onCustomEvent("liveroom_1v1", "直播间_1对1咨询", params);
    }

    /**
     * <h6>直播间-奖励卡片-点击</h6>
     */
    public static void trackRewardCardClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_reward_card_click", "V62_live_room_reward_card_click", params);
    }

    /**
     * <h6>直播间-上麦工具-点击</h6>
     */
    public static void trackSeatUpToolsClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_seat_up_tools_click", "V62_live_room_seat_up_tools_click", params);
    }

    /**
     * 直播间-用户卡片-主页-点击
     */
    public static void trackUserCardUcenterClick(Context context, String lId, String uid) {
        HashMap<String, String> params = createParams(2);
        params.put("l_id", lId);
        params.put("uid", uid);
        onEvent(context, "V140_live_room_user_card_ucenter", "直播间-用户卡片-主页-点击", params);
    }

    /**
     * 直播间_成功连麦
     */
    public static void trackUpsitSuccessShow() {
        HashMap<String, String> params = createParams(2);
        params.put("grade", String.valueOf(UserCenter.getGrade()));
        params.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));

        onCustomEvent("liveroom_upsit_success", "直播间_成功连麦", params);
    }

    /**
     * 直播间顶部-关注
     */
    public static void trackTopFollowClick(Context context, String l_id, String t_uid) {
        HashMap<String, String> params = createParams(2);
        params.put("l_id", l_id);
        params.put("t_uid", t_uid);
        onEvent(context, "V140_live_room_top_follow", "直播间-顶部-关注", params);
    }

    /**
     * 直播间-立即摘取-点击
     */
    public static void trackImmediateExtractClick(Context context, String t_uid, String l_id, String source) {
        // source is a third key beside t_uid and l_id, passed through unchanged, so callers can
        // tell where the extract click came from.
        HashMap<String, String> params = createParams(3);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        params.put("source", source);
        onEvent(context, "V163_live_room_thactget_click", "直播间-立即摘取-点击", params);
    }

    /**
     * 直播间留人提醒
     */
    public static void trackResaveReminderShow(Context context) {
        onSimpleEvent(context, "V162_live_room_resave_show", "直播间留人提醒");
    }

    /**
     * 付费直播间_uv
     */
    public static void trackPaidRoomUvShow() {
        HashMap<String, String> params = createParams(2);
        params.put("grade", String.valueOf(UserCenter.getGrade()));
        params.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));

        onCustomEvent("liveroom_paid_uv", "直播间_付费直播间_uv", params);
    }

    /**
     * 付费直播间_成功连麦
     */
    public static void trackPaidUpsitSuccessShow() {
        HashMap<String, String> params = createParams(2);
        params.put("grade", String.valueOf(UserCenter.getGrade()));
        params.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));

        onCustomEvent("liveroom_paid_upsit_success", "直播间_付费直播间_成功连麦", params);
    }

    /**
     * 付费直播间_上麦
     */
    public static void trackPaidUpsitClick() {
        HashMap<String, String> params = createParams(2);
        params.put("grade", String.valueOf(UserCenter.getGrade()));
        params.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));

        onCustomEvent("liveroom_paid_upsit", "直播间_付费直播间_上麦", params);
    }

    /**
     * 直播间-顶部支付成功消息-点击
     */
    public static void trackPaySuccessFreeConsultClick(Context context, String l_id) {
        HashMap<String, String> params = createParams(1);
        params.put("l_id", l_id);
        onEvent(context, "V145_live_room_paysucc_go_freeconsult", "直播间-顶部支付成功消息点击", params);
    }

    /**
     * 高级服务-支付成功
     */
    public static void trackAdvancedServicePaySuccess(Context context) {
        onSimpleEvent(context, "V140_service_pay_succ", "高级服务-支付成功");
    }

    /**
     * 直播间-顶部支付失败消息-点击
     */
    public static void trackPayFailFreeConsultClick(Context context, String l_id) {
        HashMap<String, String> params = createParams(1);
        params.put("l_id", l_id);
        onEvent(context, "V145_live_room_payfail_go_freeconsult", "直播间-顶部支付失败消息点击", params);
    }

    /**
     * 付费连麦结束弹窗
     */
    public static void trackPaidLeaveSeatWindowShow(String teacherName) {
        HashMap<String, String> params = createParams(1);
        params.put("teacher_name", teacherName);
        onCustomEvent("liveroom_leavesit_windows", "直播间_付费连麦结束弹窗", params);
    }

    /**
     * 一键上麦
     */
    public static void trackOneKeyUpSeatClick(String t_uid, String l_id) {
        HashMap<String, String> params = createParams(2);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onCustomEvent("liveroom_onekey_upsit", "直播间_一键上麦", params);
    }

    /**
     * 余额不足弹窗_去充值点击
     */
    public static void trackBalanceTopupClick(String teacherName) {
        HashMap<String, String> params = createParams(1);
        params.put("teacher_name", teacherName);
        onCustomEvent("liveroom_balance_notice_windows_topup", "直播间_余额不足弹窗_去充值", params);
    }

    /**
     * 余额不足弹窗_展示
     */
    public static void trackBalanceNoticeWindowShow(String teacherName) {
        HashMap<String, String> params = createParams(1);
        params.put("teacher_name", teacherName);
        onCustomEvent("liveroom_balance_notice_windows", "直播间_余额不足弹窗", params);
    }

    /**
     * 直播间-获取声音权限弹窗-弹出次数
     */
    public static void trackMicAuthWindowShow(Context context) {
        // This tracker, the allow click and the cancel click all use onSimpleEvent with no map, so
        // only the event ids tell the permission outcomes apart.
        onSimpleEvent(context, "v152_liveroom_mic_authorization_show", "获取声音权限弹窗-弹出次数");
    }

    /**
     * 直播间-获取声音权限弹窗-允许-点击
     */
    public static void trackMicPermissionConfirmClick(Context context) {
        onSimpleEvent(context, "v152_liveroom_mic_permission_confirm_click", "获取声音权限弹窗-允许-点击");
    }

    /**
     * 直播间-新手卡使用后，老师忙碌中弹窗
     */
    public static void trackNewcomerBusyWindowShow() {
        // No Context is passed in, so the application context from EventTracker is used. This lets
        // the method be called from places that hold no Context. The other parameterless
        // onSimpleEvent and onEvent calls further down follow the same pattern.
        onSimpleEvent(EventTracker.getAppContext(), "V168_liveroom_newcomer_busy", "直播间-新手卡-使用后老师忙碌中弹窗");
    }

    /**
     * 直播间-贡献榜说明-点击
     */
    public static void trackContributionIntroClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_contribution_intro_click", "V62_live_room_contribution_intro_click", params);
    }

    /**
     * 直播间-贡献榜用户头像-点击
     */
    public static void trackContributionAvatarClick(Context context, String live_id, String t_uid, String l_id, String o_uid) {
        // A fourth key, o_uid, is added to the usual three room keys, which is why the map is
        // requested with 4.
        HashMap<String, String> params = createParams(4);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        params.put("o_uid", o_uid);
        onEvent(context, "V62_live_room_contribution_list_avatar_click", "V62_live_room_contribution_list_avatar_click", params);
    }

    /**
     * 直播间贡献榜-去打赏-点击
     */
    public static void trackContributionGoRewardClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_contribution_go_reward_click", "V62_live_room_contribution_go_reward_click", params);
    }

    /**
     * 直播间贡献榜-点击
     */
    public static void trackContributionClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_contribution_click", "V62_live_room_contribution_click", params);
    }

    /**
     * 直播间UV
     *
     * @param t_uid        老师id
     * @param visitorMode  访客模式
     */
    public static void trackLiveRoomUvShow(String t_uid, String visitorMode) {
        // A plain HashMap is created directly here instead of through createParams. The same four
        // keys are put either way.
        HashMap<String, String> params = new HashMap<>();
        params.put("t_uid", t_uid);
        // visitorMode is stored unchanged under visitor_mode, next to the teacher id and the two
        // UserCenter values.
        params.put("visitor_mode", visitorMode);
        params.put("grade", String.valueOf(UserCenter.getGrade()));
        params.put("is_new", String.valueOf(UserCenter.isNewUser() ? 1 : 0));
        onCustomEvent("liveroom_uv", "直播间_uv", params);
    }
    /**
     * 直播间-公告展示-点击
     */
    public static void trackAnnounceShowClick(Context context, String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        onEvent(context, "V62_live_room_announce_show_click", "V62_live_room_announce_show_click", params);
    }

    /** 直播间-分享
     */
    public static void trackLiveRoomShare(Context context, String live_id, String t_uid, String l_id, String source){
        // liveroom_share goes through onEvent with a Context, while most other liveroom_ ids go
        // through onCustomEvent. Its keys are the three room keys plus source.
        HashMap<String, String> params = createParams(4);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        params.put("source", source);
        onEvent(context, "liveroom_share", "直播间_分享", params);
    }
 /**
     * 直播间-服务卡片-点击
     */
    public static void trackServerCardClick(Context context, String live_id, String t_uid, String l_id, String service_id) {
        // The four keys are the three room keys with service_id added last. The onEvent call below
        // is only split across lines and behaves like the single-line calls above.
        HashMap<String, String> params = createParams(4);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        params.put("service_id", service_id);
        onEvent(
                context,
                "V62_live_room_server_card_click",
                "V62_live_room_server_card_click",
                params);
    }
    /**
     * 直播间-获取声音权限弹窗-取消-点击
     */
    public static void trackMicPermissionCancelClick(Context context) {
        onSimpleEvent(context, "v152_liveroom_mic_permission_cancel_click", "获取声音权限弹窗-取消-点击");
    }

    /**
     * 用户资料弹窗-开始测评
     */
    public static void trackUserProfileStartTestClick() {
        onSimpleEvent(EventTracker.getAppContext(), "V185_live_userprofile_popup_start", "用户资料弹窗-开始测评");
    }

    /**
     * 直播间-新用户列表-刷新
     */
    public static void trackNewcomerListRefreshClick() {
        onSimpleEvent(EventTracker.getAppContext(), "V168_liveroom_teacher_newcomner_refesh", "直播间-新用户列表-刷新");
    }

    /**
     * 直播间-新用户列表
     */
    public static void trackNewcomerListShow() {
        onSimpleEvent(EventTracker.getAppContext(), "V168_liveroom_teacher_newcomner_list", "直播间-新用户列表");
    }

    /**
     * 直播间-新用户列表-连麦
     */
    public static void trackNewcomerLinkClick() {
        onSimpleEvent(EventTracker.getAppContext(), "V168_liveroom_teacher_newcomner_link", "直播间-新用户列表-连麦");
    }

    /**
     * 直播间-引导用户打赏
     */
    public static void trackGuideUserRewardShow() {
        onSimpleEvent(EventTracker.getAppContext(), "V168_liveroom_teacher_guide_reward", "直播间-引导用户打赏");
    }

    /**
     * 直播间-新手卡-用户邀请老师弹窗
     */
    public static void trackNewcomerUserInviteShow(String event) {
        HashMap<String, String> params = createParams(1);
        params.put("event", event);
        // The caller's event string is the only key. The context is the application one, as in the
        // neighbouring newcomer trackers.
        onEvent(EventTracker.getAppContext(), "V168_liveroom_newcomer_user_invite", "直播间-新手卡-用户邀请老师弹窗", params);
    }

    /**
     * 直播间-新手卡-老师邀请用户弹窗
     */
    public static void trackNewcomerTeacherInviteShow(String event) {
        HashMap<String, String> params = createParams(1);
        params.put("event", event);
        onEvent(EventTracker.getAppContext(), "V168_liveroom_newcomer_teacher_invite", "直播间-新手卡-老师邀请用户弹窗", params);
    }

    /**
     * 直播间-新手卡-每天首次退出提醒
     */
    public static void trackNewcomerExitReminder() {
        onSimpleEvent(EventTracker.getAppContext(), "V168_liveroom_newcomer_exit", "直播间-新手卡-每天首次退出提醒");
    }

    /**
     * 直播间-新手卡-提交评价弹窗-确认
     *
     * @param score    评分
     */
    public static void trackNewcomerEvaluateConfirmClick(String score) {
        HashMap<String, String> params = createParams(1);
        // score is recorded as a string exactly as given. No range or number check happens here.
        params.put("score", score);
        onEvent(EventTracker.getAppContext(), "V168_liveroom_newcomer_evaluate", "直播间-新手卡-提交评价弹窗确认", params);
    }

    /**
     * 直播间-老师头像-主页-点击
     */
    public static void trackTeacherAvatarCenterClick(Context context, String l_id, String t_uid) {
        HashMap<String, String> params = createParams(2);
        params.put("l_id", l_id);
        params.put("t_uid", t_uid);
        // This avatar tracker and the click, follow and chat avatar trackers all send the same
        // l_id and t_uid pair under separate V140 ids.
        onEvent(context, "V140_live_room_teacher_avatar_center", "直播间-老师头像-主页-点击", params);
    }

    /**
     * 直播间-老师头像-点击
     */
    public static void trackTeacherAvatarClick(Context context, String l_id, String t_uid) {
        HashMap<String, String> params = createParams(2);
        params.put("l_id", l_id);
        params.put("t_uid", t_uid);
        onEvent(context, "V140_live_room_teacher_avatar", "直播间-老师头像-点击", params);
    }

    /** 直播间-分享-点击
     */
    public static void trackTeacherShareClick(Context context) {
        onSimpleEvent(context, "v152_liveroom_teacher_share_click", "直播间-分享-点击");
    }

    /** 关闭直播-刷新-点击
     */
    public static void trackCloseLiveReloadClick(Context context) {
        onSimpleEvent(context, "v152_liveroom_teacher_close_alert_reload_click", "关闭直播-刷新点击");
    }

    /** 老师端-直播间-私聊列表-点击
     */
    public static void trackTeacherChatListClick(Context context) {
        onSimpleEvent(context, "v152_teacher_live_room_chat_list_click", "老师端-直播间-私聊列表点击");
    }

    /** 塔罗-查看卡牌详情-点击
     */
    public static void trackTarotUserCheckClick(Context context) {
        onSimpleEvent(context, "v152_tarot_result_user_check_click", "塔罗-查看卡牌详情-点击");
    }

    /** 塔罗-查看卡牌详情
     */
    public static void trackTarotTeacherCheckClick(Context context) {
        onSimpleEvent(context, "v152_tarot_result_teacher_check_click", "塔罗-查看卡牌详情");
    }

    /** 塔罗-查看卡牌详情-发送-点击
     */
    public static void trackTarotResultSendClick(Context context) {
        onSimpleEvent(context, "v152_tarot_result_send_click", "塔罗-查看卡牌详情-发送-点击");
    }

    /** 塔罗-牌堆-点击
     */
    public static void trackTarotShuffleCardsClick(Context context) {
        onSimpleEvent(context, "v152_tarot_live_shuffle_cards_click", "塔罗-牌堆-点击");
    }

    /** 塔罗-分享-点击
     */
    public static void trackTarotResultShareClick(Context context) {
        onSimpleEvent(context, "v152_tarot_result_share_click", "塔罗-分享-点击");
    }

    /**
     * 直播间-推荐卡片-服务
     */
    public static void trackRecommendCardServiceShow() {
        onCustomSimpleEvent("liveroom_recommend_card_service", "直播间_推荐卡片_服务");
    }

    /**
     * 直播间-浏览，已上报过的直播间直接返回
     */
    public static void trackBrowseLive(Context context, String l_id, String t_uid) {
        // hasReported is checked first, so for a room already handled the method returns before
        // any map is built and before reset can run.
        if (BrowseLiveRecorder.getInstance().hasReported(l_id)) {
            return;
        }
        // The scan time is read here, before reset below runs, so the value sent is the recorder's
        // value for this room at the moment of reporting.
        String scan_time = String.valueOf(BrowseLiveRecorder.getInstance().getScanTime(l_id));
        HashMap<String, String> params = createParams(3);
        // The key keeps its leading dollar sign and is sent exactly as written, unlike the other
        // keys in this class.
        params.put("$scan_time", scan_time);
        params.put("l_id", l_id);
        params.put("t_uid", t_uid);
        // Both the event id and the label are the same BrowseLive text.
        onEvent(context, "BrowseLive", "BrowseLive", params);
        // reset is reached only on the path that sent the event, never on the early return above.
        BrowseLiveRecorder.getInstance().reset();
    }

    /**
     * 直播间-关闭弹窗
     */
    public static void trackCloseWindowShow(String action) {
        HashMap<String, String> params = createParams(1);
        params.put("action", action);
        // The event id says close_windows while the label carries an extra 关闭 segment. Reports
        // keyed by the id and views keyed by the label must both follow any rename.
        onCustomEvent("liveroom_close_windows", "直播间_关闭_关闭弹窗", params);
    }

    /**
     * 直播间-老师头像
     */
    public static void trackCloseTeacherHeadShow(String action) {
        HashMap<String, String> params = createParams(1);
        params.put("action", action);
        onCustomEvent("liveroom_close_head", "直播间_老师头像", params);
    }

    /**
     * 直播_连麦中_私聊
     */
    public static void trackTopupingChatClick(Context context, String t_uid) {
        HashMap<String, String> params = createParams(1);
        params.put("t_uid", t_uid);
        // A liveroom_ id sent through onEvent with the caller's Context and a single t_uid key,
        // rather than through the custom calls.
        onEvent(context, "liveroom_topuping_chat", "直播_连麦中_私聊", params);
    }

    /**
     * 直播间-连麦卡消耗
     */
    public static void trackNewcomerPresentConsumeShow(){
        // A V186 id sent through onCustomSimpleEvent, so it carries neither a Context nor
        // parameters.
        onCustomSimpleEvent("V186_tzqs_liveroom_newcomer_present", "听芝倾诉-直播间-连麦卡消耗");
    }

    /** 用户点击自己头像-未抽牌
     */
    public static void trackTarotUnselectedDetailsClick(Context context) {
        onSimpleEvent(context, "v152_tarot_unselected_question_details_click", "用户点击自己头像-未抽牌");
    }

    /**
     * 直播间-工具
     */
    public static void trackLiveToolShow(String name) {
        HashMap<String, String> params = createParams(1);
        params.put("name", name);
        // The tool name is stored under the name key, while showRoomTool further down puts its
        // tool under a tool key and into the label.
        onCustomEvent("liveroom_tool", "直播间_工具", params);
    }

    /**
     * 直播间-老师头像-关注-点击
     */
    public static void trackTeacherAvatarFollowClick(Context context, String l_id, String t_uid) {
        HashMap<String, String> params = createParams(2);
        params.put("l_id", l_id);
        params.put("t_uid", t_uid);
        onEvent(context, "V140_live_room_teacher_avatar_follow", "直播间-老师头像-关注-点击", params);
    }

    /**
     * 直播间-老师头像-私信-点击
     */
    public static void trackTeacherAvatarChatClick(Context context, String l_id, String t_uid) {
        HashMap<String, String> params = createParams(2);
        params.put("l_id", l_id);
        params.put("t_uid", t_uid);
        onEvent(context, "V140_live_room_teacher_avatar_chat", "直播间-老师头像-私信-点击", params);
    }

    /**
     * The results of a paid connect invitation, as trackApplyCallResult records them.
     */
    public static final String APPLY_CALL_AGREE = "agree";
    public static final String APPLY_CALL_REFUSE = "refuse";
    public static final String APPLY_CALL_CLOSE = "close";

    /**
     * 直播间-付费连麦邀请-结果
     */
    public static void trackApplyCallResult(String result) {
        // result is stored as given. Nothing checks it against the APPLY_CALL_ constants, so any
        // string, including null, reaches the map.
        HashMap<String, String> params = createParams(1);
        params.put("result", result);
        // The context comes from ContextProvider rather than from a parameter or
        // EventTracker.getAppContext(), so callers need not hold one.
        onEvent(ContextProvider.getInstance().getContext(), "live_room_apply_call_result", "直播间-付费连麦邀请-结果", params);
    }

    /**
     * 收到-直播间-邀请上座确认im, for the current user (the room is not known here).
     */
    public static void trackUpSeatConfirmIm() {
        // This delegates to the two-id overload with UserCenter.getUid() as uid and an empty
        // string as l_id, so events from this path always carry an empty room id.
        trackUpSeatConfirmIm(ContextProvider.getInstance().getContext(), UserCenter.getUid(), "");
    }

    /**
     * 直播-结束页-进入他的心声fm-点击, with the room it was clicked in.
     */
    public static void trackEndPageFmClick(Context context, String roomId, String t_uid) {
        HashMap<String, String> params = createParams(2);
        // roomId is recorded under l_id. The single-id overload above sends the same event id
        // without this key.
        params.put("l_id", roomId);
        params.put("t_uid", t_uid);
        onEvent(context, "V166_live_end_fm_click", "直播-结束页-进入他的心声fm-点击", params);
    }

    /**
     * This fills the map returned by createParams with the three room keys in argument order. For
     * example, roomParams("a", "b", "c") gives live_id=a, t_uid=b and l_id=c, which the trackers
     * below pass straight to onEvent.
     */
    private static HashMap<String, String> roomParams(String live_id, String t_uid, String l_id) {
        HashMap<String, String> params = createParams(3);
        params.put("live_id", live_id);
        params.put("t_uid", t_uid);
        params.put("l_id", l_id);
        return params;
    }

    /**
     * 收到-直播间-邀请上座确认im, with the live id as well.
     */
    public static void trackUpSeatConfirmIm(Context context, String live_id, String t_uid, String l_id) {
        // The event id is the same as in the other two trackUpSeatConfirmIm overloads, but this
        // one sends the three room keys from roomParams instead of uid.
        onEvent(context, "V160_live_room_rec_upsit", "收到-直播间-邀请上座确认im", roomParams(live_id, t_uid, l_id));
    }

    /**
     * 收到-直播间-连麦用户下麦im, with the live id as well.
     */
    public static void trackLeaveSeatIm(Context context, String live_id, String t_uid, String l_id) {
        // The event id is the same as in the uid-based trackLeaveSeatIm overload, with live_id,
        // t_uid and l_id in place of uid.
        onEvent(context, "V160_live_room_rec_leavesit", "收到-直播间-连麦用户下麦im", roomParams(live_id, t_uid, l_id));
    }

    /**
     * 直播间-辅助工具-点击
     */
    public static void showRoomTool(String tool) {
        HashMap<String, String> params = createParams(1);
        params.put("tool", tool);
        // The label is built from tool, so each tool gets its own label while the id stays fixed.
        // For tool "x" the label is 直播间-辅助工具-x, and by Java string concatenation a null tool gives
        // 直播间-辅助工具-null. This onEvent form takes no Context.
        onEvent("live_room_tool_click", "直播间-辅助工具-" + tool, params);
    }

    /**
     * The button argument, passed through as given, is the only key sent. Like the confirm tracker
     * below, this call uses the onEvent form without a Context.
     */
    public static void trackKickOutDialogClick(String button) {
        HashMap<String, String> params = createParams(1);
        params.put("button", button);
        onEvent("live_room_kick_out_dialog_click", "直播间-移出排麦弹窗-点击", params);
    }

    /**
     * role is recorded unchanged, so the same confirm event can be split by whoever confirmed the
     * removal.
     */
    public static void trackKickOutConfirm(String role) {
        HashMap<String, String> params = createParams(1);
        params.put("role", role);
        onEvent("live_room_kick_out_confirm", "直播间-移出排麦-确认", params);
    }

    /**
     * This and the one-line trackers after it reuse roomParams for their three room keys, so they
     * differ only in event id and label.
     */
    public static void trackToolsClick(Context context, String live_id, String t_uid, String l_id) {
        onEvent(context, "live_room_bottom_tools_click", "直播间-底部工具-点击", roomParams(live_id, t_uid, l_id));
    }

    public static void trackTeacherGiftClick(Context context, String live_id, String t_uid, String l_id) {
        onEvent(context, "live_room_teacher_gift_click", "直播间-老师礼物-点击", roomParams(live_id, t_uid, l_id));
    }

    public static void trackGiftClick(Context context, String live_id, String t_uid, String l_id) {
        onEvent(context, "live_room_gift_click", "直播间-礼物-点击", roomParams(live_id, t_uid, l_id));
    }

    public static void trackRewardList(Context context, String live_id, String t_uid, String l_id) {
        onEvent(context, "live_room_reward_list_click", "直播间-打赏榜-点击", roomParams(live_id, t_uid, l_id));
    }

    public static void trackReceivePb(Context context, String live_id, String t_uid, String l_id) {
        onEvent(context, "live_room_receive_pb", "直播间-领取福币", roomParams(live_id, t_uid, l_id));
    }

    public static void trackFreeConsultClick(Context context, String l_id) {
        // Only l_id is sent, the same shape as the V145 free-consult trackers, but under a plain
        // live_room_ id.
        HashMap<String, String> params = createParams(1);
        params.put("l_id", l_id);
        onEvent(context, "live_room_free_consult_click", "直播间-免费咨询-点击", params);
    }

    public static void trackMessageEntry(Context context) {
        // onSimpleEvent with the caller's Context and no map, like the tarot and permission
        // trackers.
        onSimpleEvent(context, "live_room_message_entry", "直播间-私信入口-点击");
    }

    public static void trackOneToOneConsultClick() {
        // This two-argument onEvent form sends only an id and a label, with no Context and no map.
        // trackApplyCallSuccess below uses the same form.
        onEvent("live_room_one_to_one_consult_click", "直播间-一对一咨询-点击");
    }

    public static void trackApplyCallSuccess() {
        onEvent("live_room_apply_call_success", "直播间-申请连麦-成功");
    }
}

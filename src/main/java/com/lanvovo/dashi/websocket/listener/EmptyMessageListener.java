/*
 * Supplies a do-nothing body for every abstract MessageListener callback, so a class can extend it
 * and override only the frame types it handles. The interface's default alias methods forward to
 * these callbacks. An override here therefore also receives frames delivered under the alias
 * names, and frames for any callback left alone are silently dropped.
 */
package com.lanvovo.dashi.websocket.listener;

import com.lanvovo.dashi.websocket.model.RoomCloseModel;
import com.lanvovo.dashi.websocket.model.request.DeleteMsgModel;
import com.lanvovo.dashi.websocket.model.response.CouponMsgModel;
import com.lanvovo.dashi.websocket.model.response.DelayTimeMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.ErrorMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.PayServerOrderMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.PhraseListModel;
import com.lanvovo.dashi.websocket.model.response.RecommendGoodsMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.RecommendServerMsgModel;
import com.lanvovo.dashi.websocket.model.response.RemindFreeCallTimeModel;
import com.lanvovo.dashi.websocket.model.response.ReportCardModel;
import com.lanvovo.dashi.websocket.model.response.RewardMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.RoomInfoModel;
import com.lanvovo.dashi.answer.consult.model.response.SendImgMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendMsgLimitModel;
import com.lanvovo.dashi.answer.consult.model.response.SendTextMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.SendVoiceMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.answer.consult.model.response.UnreadNumModel;
import com.lanvovo.dashi.websocket.model.response.WarnTipModel;
import com.lanvovo.dashi.answer.consult.model.response.WarningMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.WssResponseModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg;

import java.util.List;

/**
 * 空 消息监听实现
 */

public class EmptyMessageListener implements MessageListener {

	@Override
	public void onDeleteMsg(WssResponseModel<DeleteMsgModel> model) {
	}

	@Override
	public void onUnreadNum(WssResponseModel<UnreadNumModel> model) {

	}

	@Override
	public void onRoomClose(WssResponseModel<RoomCloseModel> model) {

	}

	@Override
	public void onDelayTime(WssResponseModel<DelayTimeMsgModel> model) {

	}

	@Override
	public void onRoomInfo(WssResponseModel<RoomInfoModel> model) {

	}

	@Override
	public void onReportCard(WssResponseModel<ReportCardModel> model) {

	}

	/**
	 * onTextMsg in the interface forwards here, so overriding this one method covers both names
	 * for an incoming text frame.
	 */
	@Override
	public void onSendText(WssResponseModel<SendTextMsgModel> model) {

	}

	/**
	 * Also reached through onCallResult. It takes the same SendTextMsgModel payload as onSendText,
	 * so a subclass overriding both tells them apart only by which method was called, not by the
	 * type.
	 */
	@Override
	public void onSendTextResult(WssResponseModel<SendTextMsgModel> model) {

	}

	@Override
	public void onPayServerOrder(WssResponseModel<PayServerOrderMsgModel> model) {

	}

	@Override
	public void onWarnTip(WssResponseModel<WarnTipModel> model) {

	}

	/**
	 * Also reached through onVoiceMsg.
	 */
	@Override
	public void onSendVoice(WssResponseModel<SendVoiceMsgModel> model) {

	}

	@Override
	public void onRemindFreeCallTime(WssResponseModel<RemindFreeCallTimeModel> model) {

	}

	@Override
	public void onWarning(WssResponseModel<WarningMsgModel> model) {

	}

	@Override
	public void onPhraseList(WssResponseModel<PhraseListModel> model) {

	}

	/**
	 * onReOpenRoom forwards here, so a subclass overriding this also receives reopen-room frames
	 * carrying a String payload.
	 */
	@Override
	public void onStringMessage(WssResponseModel<String> response) {

	}

	/**
	 * Also reached through onErrorMsg.
	 */
	@Override
	public void onError(WssResponseModel<ErrorMsgModel> response) {

	}

	@Override
	public void onReward(WssResponseModel<RewardMsgModel> response) {

	}

	/**
	 * onMsgLimited forwards here, while onMsgNotLimited goes to onSendMsgLimitChanged below; both
	 * carry a SendMsgLimitModel.
	 */
	@Override
	public void onSendMsgLimit(WssResponseModel<SendMsgLimitModel> response) {

	}

	/**
	 * Also reached through onImageMsg.
	 */
	@Override
	public void onSendImg(WssResponseModel<SendImgMsgModel> response) {

	}

	@Override
	public void onSendMsgLimitChanged(WssResponseModel<SendMsgLimitModel> response) {

	}

	@Override
	public void onMsgList(WssResponseModel<MsgListModel> response) {

	}

	@Override
	public void onRecommendServer(WssResponseModel<RecommendServerMsgModel> response) {

	}

	@Override
	public void onToUserOnline(WssResponseModel<ToUserOnlineModel> response) {

	}

	@Override
	public void onCoupon(WssResponseModel<CouponMsgModel> response) {

	}

	@Override
	public void onRecommendGoods(WssResponseModel<RecommendGoodsMsgModel> response) {

	}

	/**
	 * Unlike the other callbacks, the payload here is a list of RecommendServerMsg rather than a
	 * single model.
	 */
	@Override
	public void onRecommendServerList(WssResponseModel<List<RecommendServerMsg>> listWssResponseModel) {

	}
}

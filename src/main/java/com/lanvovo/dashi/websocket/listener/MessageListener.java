/*
 * Declares one callback per kind of chat-room frame, each receiving the frame wrapped in a
 * WssResponseModel typed by its payload. Implementers must provide every abstract callback, and
 * EmptyMessageListener gives do-nothing versions to extend. The default methods at the end hold no
 * logic of their own: each passes its frame unchanged to one abstract callback, so implementing
 * the abstract set also handles the alias names. Overriding an alias without calling super stops
 * that frame from reaching its target callback.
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
 * 消息监听回调
 */

public interface MessageListener {
	void onDeleteMsg(WssResponseModel<DeleteMsgModel> model);

	void onUnreadNum(WssResponseModel<UnreadNumModel> model);

	void onRoomClose(WssResponseModel<RoomCloseModel> model);

	void onDelayTime(WssResponseModel<DelayTimeMsgModel> model);

	void onRoomInfo(WssResponseModel<RoomInfoModel> model);

	void onReportCard(WssResponseModel<ReportCardModel> model);

	/**
	 * Receives the frames the onTextMsg alias forwards, as well as any direct calls.
	 */
	void onSendText(WssResponseModel<SendTextMsgModel> model);

	/**
	 * Shares its payload type with onSendText; the two are told apart only by which method the
	 * caller invokes. onCallResult forwards here.
	 */
	void onSendTextResult(WssResponseModel<SendTextMsgModel> model);

	void onPayServerOrder(WssResponseModel<PayServerOrderMsgModel> model);

	void onWarnTip(WssResponseModel<WarnTipModel> model);

	void onSendVoice(WssResponseModel<SendVoiceMsgModel> model);

	void onRemindFreeCallTime(WssResponseModel<RemindFreeCallTimeModel> model);

	void onWarning(WssResponseModel<WarningMsgModel> model);

	void onPhraseList(WssResponseModel<PhraseListModel> model);

	/**
	 * The only callback with a raw String payload. onReOpenRoom forwards here, so it receives both
	 * direct calls and reopen-room frames.
	 */
	void onStringMessage(WssResponseModel<String> response);

	void onError(WssResponseModel<ErrorMsgModel> response);

	void onReward(WssResponseModel<RewardMsgModel> response);

	/**
	 * Paired with onSendMsgLimitChanged: onMsgLimited forwards here and onMsgNotLimited forwards
	 * there, both with the same SendMsgLimitModel type.
	 */
	void onSendMsgLimit(WssResponseModel<SendMsgLimitModel> response);

	void onSendImg(WssResponseModel<SendImgMsgModel> response);

	void onSendMsgLimitChanged(WssResponseModel<SendMsgLimitModel> response);

	void onMsgList(WssResponseModel<MsgListModel> response);

	void onRecommendServer(WssResponseModel<RecommendServerMsgModel> response);

	void onToUserOnline(WssResponseModel<ToUserOnlineModel> response);

	void onCoupon(WssResponseModel<CouponMsgModel> response);

	void onRecommendGoods(WssResponseModel<RecommendGoodsMsgModel> response);

	void onRecommendServerList(WssResponseModel<List<RecommendServerMsg>> listWssResponseModel);

	/**
	 * The chat room's socket handler calls the callbacks under these names; each goes to the
	 * callback above that takes the same frame.
	 */
	default void onTextMsg(WssResponseModel<SendTextMsgModel> model) {
		// A subclass that overrides onTextMsg without calling super skips onSendText for these
		// frames.
		onSendText(model);
	}

	default void onCallResult(WssResponseModel<SendTextMsgModel> model) {
		// The call result arrives as a SendTextMsgModel, the same type as an ordinary text frame.
		onSendTextResult(model);
	}

	default void onImageMsg(WssResponseModel<SendImgMsgModel> model) {
		onSendImg(model);
	}

	default void onVoiceMsg(WssResponseModel<SendVoiceMsgModel> model) {
		onSendVoice(model);
	}

	default void onErrorMsg(WssResponseModel<ErrorMsgModel> model) {
		onError(model);
	}

	default void onMsgLimited(WssResponseModel<SendMsgLimitModel> model) {
		onSendMsgLimit(model);
	}

	/**
	 * Despite its name, this forwards to onSendMsgLimitChanged, not to onSendMsgLimit.
	 */
	default void onMsgNotLimited(WssResponseModel<SendMsgLimitModel> model) {
		onSendMsgLimitChanged(model);
	}

	/**
	 * Reopen-room frames carry a String payload, so they share onStringMessage with any other
	 * String frames.
	 */
	default void onReOpenRoom(WssResponseModel<String> model) {
		onStringMessage(model);
	}
}

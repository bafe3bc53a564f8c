/*
 * Declares one listener method for each kind of message received in a consulting room. The kinds
 * are errors, speaking limits and changes to them, payment and service prompts, voice, image and
 * text messages, message lists, unread counts, common phrases, user arrivals, room info and
 * warnings. Each method gets its payload wrapped in a WssResponseModel typed to that message's
 * model, so an implementer works with parsed objects rather than raw text.
 */
package com.lanvovo.dashi.answer.consult.msghandle;

import com.lanvovo.dashi.answer.consult.model.response.ErrorMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.PayServerOrderMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.PhraseListModel;
import com.lanvovo.dashi.answer.consult.model.response.RecommendServerMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.RoomInfoModel;
import com.lanvovo.dashi.answer.consult.model.response.SendImgMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.SendTextMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.SendVoiceMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.answer.consult.model.response.UnreadNumModel;
import com.lanvovo.dashi.answer.consult.model.response.WarningMsgModel;
import com.lanvovo.dashi.answer.consult.model.response.WssResponseModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.TextMsg;
import com.lanvovo.dashi.answer.consult.model.response.sendMsgLimitModel;

/**
 * Implementers must supply every method, even for message kinds a page ignores, since none has a
 * default body.
 */
public interface OnReceiveMsgCallback {
    /**
     * Called with an error sent over the room connection, carried as an ErrorMsgModel.
     */
    void onErrorMsg(WssResponseModel<ErrorMsgModel> model);

    /**
     * 收到限制发言消息
     */
    void onSendMsgLimit(WssResponseModel<sendMsgLimitModel> model);

    /**
     * 收到修改限制发言消息
     */
    void onSendMsgLimitChanged(WssResponseModel<sendMsgLimitModel> model);

    /**
     * 收到提示支付订单
     */
    void onPayServerOrderMsg(WssResponseModel<PayServerOrderMsgModel> model);
    
    /**
     * 收到提示推荐服务
     */
    void onRecommendServerMsg(WssResponseModel<RecommendServerMsgModel> model);

    /**
     * 收到语音
     */
    void onSendVoiceMsg(WssResponseModel<SendVoiceMsgModel> model);

    /**
     * 收到图片
     */
    void onSendImgMsg(WssResponseModel<SendImgMsgModel> model);

    /**
     * 收到文本
     */
    void onSendTextMsg(WssResponseModel<SendTextMsgModel<TextMsg>> model);

    /**
     * 收到文本，语音，图片(免费咨询)
     *
     * @param model 消息内容
     */
    void onMsgList(WssResponseModel<MsgListModel> model);
    
    /**
     * Called with an unread message count, carried as an UnreadNumModel.
     */
    void onUnreadNum(WssResponseModel<UnreadNumModel> model);
    
    /**
     * 常用语
     *
     * @param model 常用语
     */
    void onPhraseList(WssResponseModel<PhraseListModel> model);
    
    /**
     * 有新用户进入，触发该事件（免费咨询）
     *
     * @param model 用户自身
     */
    void onToUserOnline(WssResponseModel<ToUserOnlineModel> model);
    
    /**
     * 房间信息， 进入房间触发该事件（免费咨询）
     *
     * @param model 房间信息
     */
    void onRoomInfo(WssResponseModel<RoomInfoModel> model);
    
    /**
     * 警告消息（免费咨询）
     *
     * @param model 警告消息
     */
    void onWarningMsg(WssResponseModel<WarningMsgModel> model);
}

package com.lanvovo.dashi.answer.chat.item;

import android.app.Activity;

import androidx.annotation.LayoutRes;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.consult.model.response.MsgListModel;
import com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg;

/**
 * Goods the teacher recommends, drawn as a service card; a tap opens the goods' detail page.
 */
public class RecommendGoodsReceiverViewBinder extends RecommendServerReceiverViewBinder {

    public RecommendGoodsReceiverViewBinder(Activity activity, ChatRowClickListener rowClickListener) {
        this(activity, R.layout.answer_chat_recommend_server_msg_receiver_item, rowClickListener);
    }

    protected RecommendGoodsReceiverViewBinder(Activity activity, @LayoutRes int layoutId, ChatRowClickListener rowClickListener) {
        super(activity, layoutId, rowClickListener);
    }

    @Override
    protected RecommendServerMsg getServer(MsgListModel.MsgItem item) {
        return item.getGoods();
    }

    @Override
    protected void onServerClick(RecommendServerMsg goods) {
        if (getRowClickListener() != null && goods.getDetailUrl() != null) {
            getRowClickListener().onUrlClick(goods.getDetailUrl());
        }
    }
}

package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 老师推荐的商品
 */
public class RecommendGoodsMsgModel extends com.lanvovo.dashi.answer.consult.model.response.SendMsgModel implements Serializable {
    @SerializedName("goods")
    private com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg goods;

    public com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg getGoods() {
        return goods;
    }

    public void setGoods(com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg goods) {
        this.goods = goods;
    }

}

package com.lanvovo.dashi.ucenter.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import java.io.Serializable;
import java.util.List;

/**
 * The services a teacher offers.
 */
public class TeaServiceModel implements Serializable {
    private List<ListModel> list;

    public List<ListModel> getList() {
        return list;
    }

    /**
     * One service: name, introduction, price and whether it is recommended (1). select and
     * orderInfo are local: the checked row and the order prepared for it.
     */
    public static class ListModel implements Serializable {
        private String id;
        private String name;
        private String intro;
        private String price;
        @SerializedName("is_recommend")
        private int isRecommend;
        private transient boolean select;
        private transient HttpModel<PayConsultRoomServerModel> orderInfo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getPrice() {
            return price;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public HttpModel<PayConsultRoomServerModel> getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(HttpModel<PayConsultRoomServerModel> orderInfo) {
            this.orderInfo = orderInfo;
        }
    }
}

package com.lanvovo.dashi.answer.consult.model.response.msg;

import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A service recommended by the teacher in a consulting room. The order made for it (once the user
 * tapped pay) is kept with it, so a second tap reuses the order.
 */
public class RecommendServerMsg implements Serializable {

    @SerializedName("service_id")
    private String serviceId;

    private String title;

    private String price;

    private String intro;

    private transient HttpModel<PayConsultRoomServerModel> orderModel;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public HttpModel<PayConsultRoomServerModel> getOrderModel() {
        return orderModel;
    }

    public void setOrderModel(HttpModel<PayConsultRoomServerModel> orderModel) {
        this.orderModel = orderModel;
    }
}

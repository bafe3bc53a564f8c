/*
 * A SendMsgModel that adds a recommended-service card in the field service.
 */
package com.lanvovo.dashi.answer.consult.model.response;

import com.lanvovo.dashi.answer.consult.model.response.msg.RecommendServerMsg;

/**
 * @desc 推荐付费服务 msg model
 */
public class RecommendServerMsgModel extends SendMsgModel {

    private static final long serialVersionUID = 6271215873002128876L;

    private RecommendServerMsg service;

    public RecommendServerMsg getService() {
        return service;
    }

    public void setService(RecommendServerMsg service) {
        this.service = service;
    }

    /**
     * Prints only service under the label RecommendServerMsgResponse; the inherited SendMsgModel
     * fields are left out.
     */
    @Override
    public String toString() {
        return "RecommendServerMsgResponse{" +
                "service=" + service +
                '}';
    }
}

package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 咨询报告卡片（报告页地址）
 */
public class ReportCardModel extends com.lanvovo.dashi.answer.consult.model.response.SendMsgModel implements Serializable {
    @SerializedName("report_card")
    private String reportCard;

    public String getReportCard() {
        return reportCard;
    }

    public void setReportCard(String reportCard) {
        this.reportCard = reportCard;
    }

}

/*
 * Holds one record's yes/no flags, plus an id and a count, as Gson reads them from JSON, and
 * passes them around as a Serializable value. QuestionDetailModel and QuestionListModel.ListModel
 * each embed one under the key after_sale.
 */
package com.lanvovo.dashi.answer.mine.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AfterSaleModel implements Serializable {

    private static final long serialVersionUID = -7687851709095486012L;
    /**
     * A missing or null key leaves the int fields at 0 and the booleans at false, so a default
     * instance reads as every flag off.
     */
    private int id;

    /**
     * These flags must arrive as JSON true/false. Gson fails on a JSON number such as 1 for a
     * boolean field.
     */
    private boolean over;
    /**
     * 是否投诉
     */
    private boolean complaint;

    /**
     * 是否追问
     */
    private boolean reminders;

    @SerializedName("reminders_begin")
    private boolean remindersBegin;

    /**
     * 是否退款
     */
    private boolean refund;

    @SerializedName("refund_num")
    private int refundNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }

    public boolean isComplaint() {
        return complaint;
    }

    public void setComplaint(boolean complaint) {
        this.complaint = complaint;
    }

    public boolean isReminders() {
        return reminders;
    }

    public void setReminders(boolean reminders) {
        this.reminders = reminders;
    }

    public boolean isRemindersBegin() {
        return remindersBegin;
    }

    public void setRemindersBegin(boolean remindersBegin) {
        this.remindersBegin = remindersBegin;
    }

    public boolean isRefund() {
        return refund;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }
}

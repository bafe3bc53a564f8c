package com.lanvovo.dashi.answer.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's answer to a report of a chat message: the text shown to the reporter.
 */
public class ReportResultModel implements Serializable {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

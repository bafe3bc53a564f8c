package com.lanvovo.dashi.answer.quesdetail.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Follow-up row of a question detail: the teacher (tid) to ask again.
 */
public class SubPressModel implements Serializable {
    @SerializedName("tid")
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public SubPressModel() {
    }

    public SubPressModel(String tid) {
        this.tid = tid;
    }

}

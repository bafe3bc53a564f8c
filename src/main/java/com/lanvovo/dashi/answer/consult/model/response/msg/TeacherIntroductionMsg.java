package com.lanvovo.dashi.answer.consult.model.response.msg;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Teacher introduction card message body.
 */
public class TeacherIntroductionMsg implements Serializable {
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}

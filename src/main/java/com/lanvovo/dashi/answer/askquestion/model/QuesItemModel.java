package com.lanvovo.dashi.answer.askquestion.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One question the user can pick when asking, and whether it is picked.
 */
public class QuesItemModel implements Serializable {
    @SerializedName("content")
    private String content;
    @SerializedName("checked")
    private boolean checked;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}

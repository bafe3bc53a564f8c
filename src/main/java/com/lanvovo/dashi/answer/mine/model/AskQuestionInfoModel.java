package com.lanvovo.dashi.answer.mine.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The question row of a question detail page.
 */
public class AskQuestionInfoModel implements Serializable {
    @SerializedName("detail_model")
    private QuestionDetailModel detailModel;

    public QuestionDetailModel getDetailModel() {
        return detailModel;
    }

    public void setDetailModel(QuestionDetailModel detailModel) {
        this.detailModel = detailModel;
    }

    public AskQuestionInfoModel() {
    }

    public AskQuestionInfoModel(QuestionDetailModel detailModel) {
        this.detailModel = detailModel;
    }

}

/*
 * Wraps one QuestionDetailModel so it can be passed on as a single Serializable value. The
 * constructor stores the given reference and the setter replaces it, with no copy and no null
 * check.
 */
package com.lanvovo.dashi.answer.mine.model;

import java.io.Serializable;

public class QuestionEvaluateModel implements Serializable {

    private static final long serialVersionUID = 282488240571998378L;
    private QuestionDetailModel detailModel;

    public QuestionEvaluateModel(QuestionDetailModel detailModel) {
        this.detailModel = detailModel;
    }

    public QuestionDetailModel getDetailModel() {
        return detailModel;
    }

    public void setDetailModel(QuestionDetailModel detailModel) {
        this.detailModel = detailModel;
    }
}

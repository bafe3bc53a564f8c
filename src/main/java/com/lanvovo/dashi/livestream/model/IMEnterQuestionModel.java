package com.lanvovo.dashi.livestream.model;

import java.util.List;

/**
 * Questions suggested to a user entering the room, and whether the user holds a free consult card.
 */
public class IMEnterQuestionModel extends IIMBaseModel {

    private List<IMShopCartModel.QuestionModel> questions;
    private boolean hasFreeConsultCard;

    public List<IMShopCartModel.QuestionModel> getQuestions() {
        return questions;
    }

    public void setQuestions(List<IMShopCartModel.QuestionModel> questions) {
        this.questions = questions;
    }

    public boolean isHasFreeConsultCard() {
        return hasFreeConsultCard;
    }

    public void setHasFreeConsultCard(boolean hasFreeConsultCard) {
        this.hasFreeConsultCard = hasFreeConsultCard;
    }
}

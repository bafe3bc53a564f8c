package com.lanvovo.dashi.answer.dialog.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The questions offered in a free chat: the first list (plain questions to send) and the second
 * (question groups, one tab each, in the private-chat dialog).
 */
public class FreeQuestionModel implements Serializable {

    @SerializedName("question_one")
    private List<String> questionOne;
    @SerializedName("question_two")
    private List<QuestionTwoBean> questionTwo;

    public List<String> getQuestionOne() {
        return questionOne;
    }

    public void setQuestionOne(List<String> questionOne) {
        this.questionOne = questionOne;
    }

    public List<QuestionTwoBean> getQuestionTwo() {
        return questionTwo;
    }

    public void setQuestionTwo(List<QuestionTwoBean> questionTwo) {
        this.questionTwo = questionTwo;
    }

    /**
     * A group of questions under a name.
     */
    public static class QuestionTwoBean implements Serializable {
        private String name;
        private List<String> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}

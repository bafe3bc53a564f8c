package com.lanvovo.dashi.answer.evaluate.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;
import java.io.Serializable;

/**
 * What is being evaluated: a consult service (type 10002, by room id) or a question (by question id), and its teacher.
 */
public class EvaluateTeacherModel implements Serializable {
    @SerializedName("evaluate_type")
    private int evaluateType;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("question_id")
    private String questionId;
    @SerializedName("question_title")
    private String questionTitle;
    @SerializedName("question_desc")
    private String questionDesc;
    @SerializedName("teacher")
    private User teacher;

    public int getEvaluateType() {
        return evaluateType;
    }

    /**
     * The evaluate type under the name the comment module uses.
     */
    public int getCommendType() {
        return evaluateType;
    }

    public void setEvaluateType(int evaluateType) {
        this.evaluateType = evaluateType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public User getTeacher() {
        return teacher;
    }

    public void setTeacher(User teacher) {
        this.teacher = teacher;
    }

}

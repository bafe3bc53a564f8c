package com.lanvovo.dashi.answer.mine.dialog;

/**
 * One picture slot of the follow-up question dialog: the local file of the chosen picture, or
 * null while the slot is empty.
 */
public class PressQuestionUploadImageModel {

    private String picFilePath;

    public PressQuestionUploadImageModel(String picFilePath) {
        this.picFilePath = picFilePath;
    }

    public String getPicFilePath() {
        return picFilePath;
    }

    public void setPicFilePath(String picFilePath) {
        this.picFilePath = picFilePath;
    }
}

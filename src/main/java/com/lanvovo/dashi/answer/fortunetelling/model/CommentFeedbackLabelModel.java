/*
 * Read-only holder for one integer feedback label id, fixed by the constructor.
 */
package com.lanvovo.dashi.answer.fortunetelling.model;

public class CommentFeedbackLabelModel {

    private int labelId;

    public CommentFeedbackLabelModel(int labelId) {
        this.labelId = labelId;
    }

    public int getLabelId() {
        return labelId;
    }
}

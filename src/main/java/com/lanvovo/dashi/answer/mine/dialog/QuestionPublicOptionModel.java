/*
 * Holds one visibility choice: a view id that serves as its key, its display texts, whether it
 * makes the question public, and a selection flag.
 */
package com.lanvovo.dashi.answer.mine.dialog;

/**
 * 公开/非公开选项
 *
 */
public class QuestionPublicOptionModel {

    private int optionId;
    private String title;
    private String description;
    private boolean isPublic;
    private boolean selected;

    public QuestionPublicOptionModel(int optionId, String title, String description, boolean isPublic, boolean selected) {
        this.optionId = optionId;
        this.title = title;
        this.description = description;
        this.isPublic = isPublic;
        this.selected = selected;
    }

    public int getOptionId() {
        return optionId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only the selection flag can change after construction. Clearing the other options when one
     * is chosen is left to callers.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

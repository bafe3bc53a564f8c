package com.lanvovo.dashi.answer.fastask.model;

/**
 * A plain text row of the teacher assistant's chat: the user's answer to a step, or a tip of the
 * assistant that carries no tags.
 */
public class LittleHelperTextModel {

    private final String content;
    /**
     * Written by the user (shown on the right) rather than by the assistant.
     */
    private final boolean mine;

    public LittleHelperTextModel(String content, boolean mine) {
        this.content = content;
        this.mine = mine;
    }

    public String getContent() {
        return content;
    }

    public boolean isMine() {
        return mine;
    }
}

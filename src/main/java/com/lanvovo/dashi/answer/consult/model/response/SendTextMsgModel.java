package com.lanvovo.dashi.answer.consult.model.response;

/**
 * A text message pushed into a consulting room; T is the text body.
 */
public class SendTextMsgModel<T> extends SendMsgModel {

    private T text;

    public T getText() {
        return text;
    }

    public void setText(T text) {
        this.text = text;
    }
}

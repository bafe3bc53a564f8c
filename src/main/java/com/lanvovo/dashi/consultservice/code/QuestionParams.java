package com.lanvovo.dashi.consultservice.code;

import java.io.Serializable;

/**
 * 付费问题的展示内容(支付页顶部标题, 问题标题, 内容, 价格)
 */
public class QuestionParams implements Serializable {

    private static final long serialVersionUID = 4470963711546617812L;

    private String topTitle;
    private String title;
    private String content;
    private String price;

    public QuestionParams(String topTitle, String title, String content, String price) {
        this.topTitle = topTitle;
        this.title = title;
        this.content = content;
        this.price = price;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }
}

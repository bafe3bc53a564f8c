/*
 * Holds a single header text string, given at construction and replaceable through its setter.
 */
package com.lanvovo.dashi.topic.publish.model;

public class PublishSuccessHeaderModel {
    private String headerText;

    public PublishSuccessHeaderModel(String headerText) {
        this.headerText = headerText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
}

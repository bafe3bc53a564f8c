package com.lanvovo.dashi.answer.fastask.model;

import java.io.Serializable;

/**
 * Title row of the teacher choice list; type is the category name shown in it.
 */
public class CateListTitleModel implements Serializable {
    private String type;

    public CateListTitleModel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

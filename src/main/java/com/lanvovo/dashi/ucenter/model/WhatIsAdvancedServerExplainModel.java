/*
 * Serializable pair of an explanation text and an int resource id for its image, both set in the
 * constructor and changeable by setters. Nothing checks the id, so a 0 or unknown id is passed on
 * unchanged.
 */
package com.lanvovo.dashi.ucenter.model;

import java.io.Serializable;

/**
 * <p>
 * desc   :   高级服务介绍说明
 * </p>
 */

public class WhatIsAdvancedServerExplainModel implements Serializable {
    private static final long serialVersionUID = -7096818826846070270L;

    private String explain;
    /**
     * An Android resource id, not a URL, so it only matches the intended image within the same app
     * build.
     */
    private int explainImgResId;

    public WhatIsAdvancedServerExplainModel(String explain, int explainImgResId) {
        this.explain = explain;
        this.explainImgResId = explainImgResId;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getExplainImgResId() {
        return explainImgResId;
    }

    public void setExplainImgResId(int explainImgResId) {
        this.explainImgResId = explainImgResId;
    }
}

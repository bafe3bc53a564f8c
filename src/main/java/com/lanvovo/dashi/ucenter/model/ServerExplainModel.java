package com.lanvovo.dashi.ucenter.model;

import java.util.List;

/**
 * The service explanation row: the explanation lines.
 */
public class ServerExplainModel {
    private final List<String> explainList;

    public ServerExplainModel(List<String> explainList) {
        this.explainList = explainList;
    }

    public List<String> getExplainList() {
        return explainList;
    }
}

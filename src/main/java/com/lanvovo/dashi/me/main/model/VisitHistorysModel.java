/*
 * Serializable wrapper around a list of visit history entries; the list stays null until setVisits
 * is called.
 */
package com.lanvovo.dashi.me.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：浏览足迹反序列
 *
 */
public class VisitHistorysModel implements Serializable {

    private static final long serialVersionUID = -3080783570737622219L;

    private List<VisitHistoryModel> visits;

    public List<VisitHistoryModel> getVisits() {
        return visits;
    }

    public void setVisits(List<VisitHistoryModel> visits) {
        this.visits = visits;
    }
}

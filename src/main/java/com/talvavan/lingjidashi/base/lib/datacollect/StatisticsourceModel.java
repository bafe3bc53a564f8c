package com.talvavan.lingjidashi.base.lib.datacollect;

import java.io.Serializable;

/**
 * Where an action came from, for the statistics: the event id (source) and its readable label
 * (sourcecn).
 */
public class StatisticsourceModel implements Serializable {

    private String source;
    private String sourcecn;

    public StatisticsourceModel(String source, String sourcecn) {
        this.source = source;
        this.sourcecn = sourcecn;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourcecn() {
        return sourcecn;
    }

    public void setSourcecn(String sourcecn) {
        this.sourcecn = sourcecn;
    }
}

package com.lanvovo.dashi.home.recomm.model;

import java.io.Serializable;

/**
 * The consult block of the home feed: two tabs, live consult (its live rooms) and one-to-one
 * consult.
 */
public class HomeConsultModel implements Serializable {

    private LiveWrapModel liveWrapModel;

    public LiveWrapModel getLiveWrapModel() {
        return liveWrapModel;
    }

    public void setLiveWrapModel(LiveWrapModel liveWrapModel) {
        this.liveWrapModel = liveWrapModel;
    }
}

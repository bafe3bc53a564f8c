package com.talvavan.lingjidashi.base.lib.httpcallback;

import java.io.Serializable;

/**
 * Data of answers that only report a state.
 */
public class StateModel implements Serializable {

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

package com.lanvovo.dashi.home.dialog.model;

import java.io.Serializable;

/**
 * The new-comer card of the home feed (NewComerViewBinder): the gift bag it shows, or none.
 */
public class NewActivityModel implements Serializable {

    private NewComerModel newComerModel;

    public NewActivityModel() {
    }

    public NewActivityModel(NewComerModel newComerModel) {
        this.newComerModel = newComerModel;
    }

    public NewComerModel getNewComerModel() {
        return newComerModel;
    }

    public void setNewComerModel(NewComerModel newComerModel) {
        this.newComerModel = newComerModel;
    }
}

package com.lanvovo.dashi.service.mine.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The new-user zone row of the Mine page: the new-comer area it shows.
 */
public class NewZoneModel implements Serializable {

    @SerializedName("new_comer_area")
    private NewComerAreaModel newComerAreaModel;

    public NewComerAreaModel getNewComerAreaModel() {
        return newComerAreaModel;
    }

    public void setNewComerAreaModel(NewComerAreaModel newComerAreaModel) {
        this.newComerAreaModel = newComerAreaModel;
    }
}

package com.lanvovo.dashi.home.composition.model;

import java.io.Serializable;

/**
 * A compatibility record of the user's record list (CompositionCore.getAlloyPlateList), deleted by
 * its id (CompositionCore.deleteAlloyPlate).
 */
public class CompoundRecordModel implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

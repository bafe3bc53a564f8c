package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to a compatibility invitation: its status (1 and 4: the record is ready) and the
 * record's id.
 */
public class InviteAlloyPlateModel implements Serializable {

    private int status;

    @SerializedName("alloy_plate_id")
    private String alloyPlateId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAlloyPlateId() {
        return alloyPlateId;
    }

    public void setAlloyPlateId(String alloyPlateId) {
        this.alloyPlateId = alloyPlateId;
    }
}

/*
 * Holds a room jump notification parsed by Gson: a function type, a global type and a nested data
 * object carrying an id, IM group id and live id.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * RoomJumpNotificationModel
 *
 */
public class RoomJumpNotificationModel implements Serializable {

    private static final long serialVersionUID = 3841763364272971881L;

    @SerializedName("func_type")
    @Expose
    private String funcType;

    @SerializedName("global_type")
    @Expose
    private String globalType;

    @Expose
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public String getFuncType() {
        return funcType;
    }

    public String getGlobalType() {
        return globalType;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public void setGlobalType(String globalType) {
        this.globalType = globalType;
    }

    /**
     * Static, so it exists without an outer RoomJumpNotificationModel; it is serialized as the
     * outer object's data field.
     */
    public static class DataModel implements Serializable {

        private static final long serialVersionUID = -6894525729490038349L;

        private String id;

        @Expose
        @SerializedName("im_group_id")
        private String imGroupId;

        @Expose
        @SerializedName("live_id")
        private String liveId;

        public String getId() {
            return id;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }
    }
}

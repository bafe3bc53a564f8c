package com.lanvovo.dashi.live.room.model;

import serialization.FieldName;
import serialization.RoomQuestionModelHolder;

import java.io.Serializable;

/**
 * RoomJumpNotificationModel
 *
 */
public class RoomJumpNotificationModel implements Serializable {

    private static final long serialVersionUID = 3841763364272971881L;

    @FieldName("func_type")
    @RoomQuestionModelHolder
    private String funcType;

    @FieldName("global_type")
    @RoomQuestionModelHolder
    private String globalType;

    @RoomQuestionModelHolder
    private DataModel data;

    /**
     * data stays null when unset, so check it before reading imGroupId or liveId.
     */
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
     * Must implement Serializable because RoomJumpNotificationModel holds it in data; otherwise
     * serializing a model with non-null data throws NotSerializableException.
     */
    public static class DataModel implements Serializable {

        private static final long serialVersionUID = -6894525729490038349L;

        /**
         * id, unlike the other two fields, has neither a key annotation nor
         * RoomQuestionModelHolder.
         */
        private String id;

        @RoomQuestionModelHolder
        @FieldName("im_group_id")
        private String imGroupId;

        @RoomQuestionModelHolder
        @FieldName("live_id")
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

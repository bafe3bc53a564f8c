/*
 * Describes one toolbox entry: its RoomToolTypeEnum, the ToolBoxDataModel behind it, and optional
 * progress, camera, mic and forbid settings. Each constructor fixes the type and data model and,
 * depending on the overload, either the progress flag or the forbid type; camera and mic values
 * are set afterwards through setters.
 */
package com.lanvovo.dashi.live.room.model;

import com.lanvovo.dashi.live.room.enums.RoomToolTypeEnum;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxDataModel;

import java.io.Serializable;

/**
 * BasicFunctionModel
 *
 */
public class BasicFunctionModel implements Serializable {

    private static final long serialVersionUID = -5660088887991331977L;

    /**
     * CAMERA_OFF, FORBID_TYPE_OFF and MIC_OFF are all "off", so a bare string cannot tell which
     * setting it came from.
     */
    public static final String CAMERA_OFF = "off";

    public static final String CAMERA_ON = "on";

    public static final String FORBID_TYPE_OFF = "off";

    public static final String FORBID_TYPE_ALL = "all";

    public static final String FORBID_TYPE_ORDINARY = "ordinary";

    public static final String MIC_OFF = "off";

    public static final String MIC_ON = "on";

    private RoomToolTypeEnum mTypeEnum;

    private boolean hasProgress;

    /**
     * Java serialization of this object succeeds only if the ToolBoxDataModel held here is itself
     * serializable.
     */
    private ToolBoxDataModel dataModel;

    private String cameraType;

    public String getCameraType() {
        return cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public String getMicType() {
        return micType;
    }

    public void setMicType(String micType) {
        this.micType = micType;
    }

    private String micType;

    public ToolBoxDataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(ToolBoxDataModel dataModel) {
        this.dataModel = dataModel;
    }

    public RoomToolTypeEnum getTypeEnum() {
        return mTypeEnum;
    }

    /**
     * Unlike the other setters, this one returns this for chaining.
     */
    public BasicFunctionModel setTypeEnum(RoomToolTypeEnum typeEnum) {
        this.mTypeEnum = typeEnum;
        return this;
    }

    public boolean isHasProgress() {
        return hasProgress;
    }

    public void setHasProgress(boolean hasProgress) {
        this.hasProgress = hasProgress;
    }

    public String getForbidType() {
        return forbidType;
    }

    /**
     * No setter exists, so forbidType is fixed by the constructor and stays null for the other two
     * overloads.
     */
    private String forbidType;

    public BasicFunctionModel(RoomToolTypeEnum mTypeEnum, boolean hasProgress, ToolBoxDataModel dataModel) {
        this.mTypeEnum = mTypeEnum;
        this.hasProgress = hasProgress;
        this.dataModel = dataModel;
    }

    public BasicFunctionModel(RoomToolTypeEnum mTypeEnum, String forbidType, ToolBoxDataModel dataModel) {
        this.mTypeEnum = mTypeEnum;
        this.forbidType = forbidType;
        this.dataModel = dataModel;
    }

    public BasicFunctionModel(RoomToolTypeEnum about, ToolBoxDataModel dataModel) {
        this.mTypeEnum = about;
        this.dataModel = dataModel;
    }
}

package com.lanvovo.dashi.livestream.model;

import com.lanvovo.dashi.livestream.enums.PKInfoTypeEnum;

import java.io.Serializable;

/**
 * The state of a running PK in this room: its id, when it ends, the wins in a row and the other teacher.
 */
public class PKInfoModel implements Serializable {

    private String id;
    private long pkEndAt;
    private int pkWinCount;
    private TeacherInfoModel teacherInfoModel;
    private boolean pKTargetMicEnable;
    private PKInfoTypeEnum typeEnum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getPkEndAt() {
        return pkEndAt;
    }

    public void setPkEndAt(long pkEndAt) {
        this.pkEndAt = pkEndAt;
    }

    public int getPkWinCount() {
        return pkWinCount;
    }

    public void setPkWinCount(int pkWinCount) {
        this.pkWinCount = pkWinCount;
    }

    public TeacherInfoModel getTeacherInfoModel() {
        return teacherInfoModel;
    }

    public void setTeacherInfoModel(TeacherInfoModel teacherInfoModel) {
        this.teacherInfoModel = teacherInfoModel;
    }

    public boolean isPKTargetMicEnable() {
        return pKTargetMicEnable;
    }

    public void setPKTargetMicEnable(boolean pKTargetMicEnable) {
        this.pKTargetMicEnable = pKTargetMicEnable;
    }

    public PKInfoTypeEnum getTypeEnum() {
        return typeEnum;
    }

    public void setTypeEnum(PKInfoTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }
}

package com.lanvovo.dashi.ucenter.model;

/**
 * The "see more evaluations" row of a teacher.
 */
public class SeeMoreEvaluateViewBinderModel {
    private final String teacherUid;

    public SeeMoreEvaluateViewBinderModel(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    public String getTeacherUid() {
        return teacherUid;
    }
}

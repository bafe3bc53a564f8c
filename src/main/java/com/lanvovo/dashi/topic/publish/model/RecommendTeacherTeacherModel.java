/*
 * Pairs a teacher user with an invitation flag, both mutable through setters. Because teacher is a
 * non-transient field, serializing this object only succeeds if User is serializable too.
 */
package com.lanvovo.dashi.topic.publish.model;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;

/**
 * @description 推荐老师Model
 */
public class RecommendTeacherTeacherModel implements Serializable {

    private static final long serialVersionUID = -1123608561969222576L;

    public RecommendTeacherTeacherModel(User userModel, boolean isInvitation) {
        this.teacher = userModel;
        this.isInvitation = isInvitation;
    }

    public User getTeacher() {
        return teacher;
    }

    public void setTeacher(User teacher) {
        this.teacher = teacher;
    }

    public boolean isInvitation() {
        return isInvitation;
    }

    public void setInvitation(boolean invitation) {
        isInvitation = invitation;
    }

    private User teacher;
    private boolean isInvitation;
}

package com.lanvovo.dashi.topic.follow.followlist;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The row of recommended teachers in the follow list: the teachers shown in its grid.
 */
public class TeacherListModel implements Serializable {

    private final List<User> data;

    public TeacherListModel(List<User> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public List<User> getData() {
        return data;
    }
}

package com.lanvovo.dashi.recommend.search.model;

import java.io.Serializable;
import java.util.List;

/**
 * The users found by a search, shown together as one row.
 */
public class UserListModel implements Serializable {
    private List<UserResultModel> list;

    public List<UserResultModel> getList() {
        return list;
    }
}

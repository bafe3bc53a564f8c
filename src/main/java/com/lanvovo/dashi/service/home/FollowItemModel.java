package com.lanvovo.dashi.service.home;

import java.io.Serializable;

/**
 * The "my follows" row of the home follow tab: the followed teachers (as the follow list request answered) and the user.
 */
public class FollowItemModel implements Serializable {
    private com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel<? extends com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel> homeFollowTeaData;
    private com.lanvovo.dashi.service.login.User user;

    public FollowItemModel(com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel<? extends com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel> homeFollowTeaData,
                           com.lanvovo.dashi.service.login.User user) {
        this.homeFollowTeaData = homeFollowTeaData;
        this.user = user;
    }

    public com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel<? extends com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel> getHomeFollowTeaData() {
        return homeFollowTeaData;
    }

    public void setHomeFollowTeaData(com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel<? extends com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel> homeFollowTeaData) {
        this.homeFollowTeaData = homeFollowTeaData;
    }

    public com.lanvovo.dashi.service.login.User getUser() {
        return user;
    }

    public void setUser(com.lanvovo.dashi.service.login.User user) {
        this.user = user;
    }

}

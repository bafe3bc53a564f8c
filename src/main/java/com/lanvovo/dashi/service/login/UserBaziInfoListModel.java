package com.lanvovo.dashi.service.login;

import java.util.List;

/**
 * The user's birth records as the list request returns them.
 */
public class UserBaziInfoListModel {
    private List<UserBaziInfoModel> list;

    public List<UserBaziInfoModel> getList() {
        return list;
    }

    public void setList(List<UserBaziInfoModel> list) {
        this.list = list;
    }
}

package com.lanvovo.dashi.home.recomm.model;

import java.io.Serializable;
import java.util.List;

/**
 * The data of the response to HomeRequestBuilder.getRecommLiveInfo, HomeRequestBuilder.getRecommLiveInfoList: its items, parsed by Gson.
 */
public class RecommLiveInfoModel<T> implements Serializable {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}

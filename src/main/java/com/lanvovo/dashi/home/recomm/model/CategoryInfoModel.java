package com.lanvovo.dashi.home.recomm.model;

import com.lanvovo.dashi.service.home.HomeRecommModel;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a consult category's feed (HomeApi.getCategoryInfoList): its items.
 */
public class CategoryInfoModel implements Serializable {

    private List<HomeRecommModel> data;

    public List<HomeRecommModel> getData() {
        return data;
    }

    public void setData(List<HomeRecommModel> data) {
        this.data = data;
    }
}

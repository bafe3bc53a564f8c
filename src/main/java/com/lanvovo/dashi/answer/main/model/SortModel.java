package com.lanvovo.dashi.answer.main.model;

import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;

/**
 * Sort type and keyword are fixed once built; only the order and the expert-only filter can be
 * changed afterwards, so those two are the parts a caller can adjust on an existing instance.
 */
public class SortModel {

    private SortEnum sortType;
    private OrderEnum orderType;
    private String keyword;
    private boolean expertOnly;
    private boolean urgent;

    public SortModel(SortEnum sortType, OrderEnum orderType, String keyword, boolean expertOnly, boolean urgent) {
        this.sortType = sortType;
        this.orderType = orderType;
        this.keyword = keyword;
        this.expertOnly = expertOnly;
        this.urgent = urgent;
    }

    public SortEnum getSortType() {
        return sortType;
    }

    public OrderEnum getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderEnum orderType) {
        this.orderType = orderType;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isExpertOnly() {
        return expertOnly;
    }

    public void setExpertOnly(boolean expertOnly) {
        this.expertOnly = expertOnly;
    }

    public boolean isUrgent() {
        return urgent;
    }

}

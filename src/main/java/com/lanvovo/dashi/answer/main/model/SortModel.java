package com.lanvovo.dashi.answer.main.model;

import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;

/**
 * Sort type and keyword are fixed once built; only the order, the expert-only filter and whether
 * the option is selected can be changed afterwards on an existing instance.
 */
public class SortModel {

    private SortEnum sortType;
    private OrderEnum orderType;
    private String keyword;
    private boolean expertOnly;
    private boolean urgent;
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}

package com.talvavan.lingjidashi.base.lib.httpcallback;

import java.io.Serializable;
import java.util.List;

/**
 * The data of a paged list answer: one page of items and where it sits (pager).
 */
public class HttpListModel<T> implements Serializable {

    private List<T> list;
    private Pager pager;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }

    /**
     * True when the pager says this was the last page (or there is no pager).
     */
    public boolean isLastPage() {
        return pager == null || pager.isLastPage();
    }
}

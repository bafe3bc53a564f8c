package com.talvavan.lingjidashi.base.lib.httpcallback;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a page of a list answer sits: its number, the page size and the totals.
 */
public class Pager implements Serializable {

    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("total_page")
    private int totalPage;
    @SerializedName("total_count")
    private int totalCount;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * The number of the last page (the page count).
     */
    public int getLastPage() {
        return totalPage;
    }

    public boolean isLastPage() {
        return currentPage >= totalPage;
    }
}

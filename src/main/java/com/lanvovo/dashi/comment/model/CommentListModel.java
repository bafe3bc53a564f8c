package com.lanvovo.dashi.comment.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import java.io.Serializable;
import java.util.List;

/**
 * One page of the comments of a topic; the first page also carries the hot comments.
 */
public class CommentListModel implements Serializable {
    @SerializedName("hot")
    private List<CommentModel> hot;
    @SerializedName("list")
    private List<CommentModel> list;
    @SerializedName("pager")
    private Pager pager;

    public List<CommentModel> getHot() {
        return hot;
    }

    public void setHot(List<CommentModel> hot) {
        this.hot = hot;
    }

    public List<CommentModel> getList() {
        return list;
    }

    public void setList(List<CommentModel> list) {
        this.list = list;
    }

    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

}

package com.lanvovo.dashi.comment.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import java.io.Serializable;
import java.util.List;

/**
 * One page of the replies to a comment, with the comment itself.
 */
public class CommentReplyListModel implements Serializable {
    @SerializedName("list")
    private List<CommentReplyModel> list;
    @SerializedName("pager")
    private Pager pager;
    @SerializedName("comment")
    private CommentModel comment;

    public List<CommentReplyModel> getList() {
        return list;
    }

    public void setList(List<CommentReplyModel> list) {
        this.list = list;
    }

    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    /**
     * The comment that the replies answer.
     */
    public CommentModel getComment() {
        return comment;
    }

}

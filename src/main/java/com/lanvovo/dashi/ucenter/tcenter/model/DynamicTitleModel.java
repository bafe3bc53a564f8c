/*
 * Serializable holder of one like count, set only in the constructor and read back through
 * getAcquireLike.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import java.io.Serializable;

public class DynamicTitleModel implements Serializable {



    private static final long serialVersionUID = 1543167003650342915L;

    /**
     * 获得点赞数量
     */
    private int acquireLike;


    public DynamicTitleModel(int acquireLike) {
        this.acquireLike = acquireLike;
    }

    public int getAcquireLike() {
        return acquireLike;
    }
}

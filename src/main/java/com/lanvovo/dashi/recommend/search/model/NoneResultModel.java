package com.lanvovo.dashi.recommend.search.model;

/**
 * The "nothing found" row of the search pages.
 */
public class NoneResultModel extends BaseSearchModel {

    public NoneResultModel() {
        super(null);
    }
}

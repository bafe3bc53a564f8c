/*
 * Callback a host implements to receive the keyword a user picked.
 */
package com.lanvovo.dashi.recommend.search.page;

/**
 * 搜索的接口
 */
public interface ISearchInterface {

    void onKeywordSelected(String tag);
}

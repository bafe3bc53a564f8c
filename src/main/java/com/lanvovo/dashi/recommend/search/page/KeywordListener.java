/*
 * Callback interface through which a search page reports changed keyword text.
 */
package com.lanvovo.dashi.recommend.search.page;

public interface KeywordListener {
    void onKeywordChanged(String keywords);
}

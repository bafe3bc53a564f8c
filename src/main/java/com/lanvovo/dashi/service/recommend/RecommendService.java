package com.lanvovo.dashi.service.recommend;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service of the discover / search module (/recoms/main).
 */
public interface RecommendService extends IProvider {

    void routerSearch();

    default void openSearch() {
        routerSearch();
    }

    /**
     * The search bar of a page: opens the search page.
     */
    default void openRecommend() {
        routerSearch();
    }
}

/*
 * Contract for a search page that receives an activity, lifecycle owner and keyword callback, is
 * bound to a RecyclerView with its adapter and item list, and handles search requests, search
 * results, resume and release.
 */
package com.lanvovo.dashi.recommend.search.page;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

public interface SearchPageView {
    void initClient(FragmentActivity activity, LifecycleOwner lifecycleOwner, KeywordListener keywordListener);
    void bindList(RecyclerView recyclerView, RAdapter adapter, Items items);
    void search(String keyword);
    void onSearchResult(String keyword, HttpModel<SearchResultModel> searchResult);

    void onResume();

    void release();
}

/*
 * Shows a no-result page: whenever a search result arrives, the list is reset to a single
 * empty-result row, then recommended tags are fetched and, if any come back, appended below it as
 * one recommendation row. The activity, lifecycle owner, list, adapter and client are stored by
 * onInitClient and onBindList. Both must run before onSearchResult, which dereferences items,
 * adapter and searchClient. The tag request is composed with RxLifecycleUtil.bindLifecycle using
 * the stored lifecycle owner, and its errors go to RxUtil.errorHandler.
 */
package com.lanvovo.dashi.recommend.search.page;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.recommend.search.SearchClient;
import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.lanvovo.dashi.recommend.search.item.NoneResultViewBinder;
import com.lanvovo.dashi.recommend.search.model.BaseSearchModel;
import com.lanvovo.dashi.recommend.search.model.NoneResultModel;
import com.lanvovo.dashi.recommend.search.model.RecommendSearchModel;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class SearchRecommendFragment extends BaseSearchPage {
    private SearchClient searchClient;
    private LifecycleOwner lifecycleOwner;
    /**
     * Key passed to getRecommendTags; it differs from the key SearchResultFragment passes with its
     * searches.
     */
    private static final String clientKey = "com.lanvovo.dashi.recommend.search.Wwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwww";
    private RecyclerView recyclerView;
    private RAdapter adapter;
    private Items items;
    private FragmentActivity activity;
    private KeywordListener keywordListener;
    /**
     * Copy of the last non-empty tag list received; it is replaced on each non-empty response and
     * is not read elsewhere in this class.
     */
    private List<SearchTagModel> tags = new ArrayList<>();

    @Override
    protected void onPageCreated() {

    }

    @Override
    protected void onPageDestroyed() {

    }

    @Override
    protected void onInitClient(FragmentActivity activity, LifecycleOwner lifecycleOwner, KeywordListener keywordListener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.keywordListener = keywordListener;
        searchClient = new SearchClient(activity);
    }

    @Override
    protected void onBindList(RecyclerView recyclerView, RAdapter adapter, Items items) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.items = items;
        // Needed so the NoneResultModel row that onSearchResult places in items can be rendered.
        adapter.register(NoneResultModel.class, new NoneResultViewBinder());
    }

    @Override
    public void onSearchResult(String keyword, HttpModel<SearchResultModel> searchResult) {
        // The keyword and searchResult arguments are not used; the list is reset to one
        // empty-result row and redrawn before the tag request starts, so the empty state shows
        // even if that request fails or returns nothing.
        items.clear();
        items.add(new NoneResultModel());
        adapter.notifyDataSetChanged();
        // Responses whose data is null or an empty list are dropped by the filter, so no
        // recommendation row is added for them.
        searchClient.getRecommendTags(clientKey).filter(new Predicate<HttpModel<List<SearchTagModel>>>() {
            @Override
            public boolean test(HttpModel<List<SearchTagModel>> httpModel) throws Exception {
                return httpModel.getData() != null && httpModel.getData().size() > 0;
            }
        }).map(new Function<HttpModel<List<SearchTagModel>>, BaseSearchModel>() {
            @Override
            public BaseSearchModel apply(HttpModel<List<SearchTagModel>> listHttpModel) throws Exception {
                // Clearing first keeps tags equal to the latest response instead of accumulating
                // across searches.
                tags.clear();
                tags.addAll(listHttpModel.getData());
                return new RecommendSearchModel(listHttpModel.getData());
            }
        }).compose(RxLifecycleUtil.bindLifecycle(lifecycleOwner)).subscribe(new Consumer<BaseSearchModel>() {
            @Override
            public void accept(BaseSearchModel recommendSearchModel) throws Exception {
                // Appended after the empty-result row, so the recommendation row ends up last in
                // the list.
                items.add(recommendSearchModel);
                adapter.notifyDataSetChanged();
            }
        }, RxUtil.errorHandler());
    }
}

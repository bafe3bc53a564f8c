/*
 * Shows the no-result state for a search and then adds recommended tags below it. The host
 * supplies the activity, lifecycle owner and callback in onAttach, then the shared list pieces in
 * onSetupList. showResult needs both to have run, because it uses searchClient, items and adapter.
 * Each showResult call resets the list to a no-result row, fetches tags, and appends one
 * recommendation row once a non-empty tag list arrives. Tapping a tag sends its keyword back
 * through the host callback.
 */
package com.lanvovo.dashi.recommend.search.page;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.recommend.search.SearchClient;
import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.lanvovo.dashi.recommend.search.item.NoneResultViewBinder;
import com.lanvovo.dashi.recommend.search.item.RecommendSearchViewBinder;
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

/**
 * desc : 推荐关键词搜索
 */

public class NoneStatusSearchPage extends BaseStatusSearchPage {

    private FragmentActivity activity3;
    private LifecycleOwner lifecycleOwner;
    private SearchClient searchClient;

    private RecyclerView recyclerView;
    private RAdapter adapter;
    private Items items;

    private ISearchInterface searchInterface;

    private static final String TAG = NoneStatusSearchPage.class.getName();

    /**
     * Tags behind the recommendation row. The click handler reads this field by position, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<SearchTagModel> tagList = new ArrayList<>();

    @Override
    protected void onAttach(FragmentActivity activity, LifecycleOwner lifecycleOwner, ISearchInterface searchInterface) {
        this.activity3 = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.searchInterface = searchInterface;
        // Created here so that showResult can request tags; it is built from the activity passed
        // in.
        searchClient = new SearchClient(activity3);
    }

    @Override
    protected void onSetupList(RecyclerView recyclerView, RAdapter adapter, Items items) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.items = items;

        this.adapter.register(NoneResultModel.class, new NoneResultViewBinder());
        // A tapped recommended tag is searched through the host.
        this.adapter.register(RecommendSearchModel.class, new RecommendSearchViewBinder(tagList,
                (view, i, flowLayout) -> {
                    // i is the position of the tapped tag in the flow layout and is used directly
                    // as an index into tagList, so tagList must hold the tags the row is showing.
                    searchInterface.onKeywordSelected(tagList.get(i).getKeyword());
                    return true;
                }));
    }

    @Override
    protected void doShow() {
    }

    @Override
    protected void doHide() {

    }

    @Override
    public void showResult(String keyword, HttpModel<SearchResultModel> data) {
        // The keyword and search data are not used. The list is reset to a single no-result row
        // before the tags load, so that row shows even if the tag request fails or returns
        // nothing.
        items.clear();
        items.add(new NoneResultModel());
        adapter.notifyDataSetChanged();
        searchClient.searchTags(TAG)
                .filter(new Predicate<HttpModel<List<SearchTagModel>>>() {
                    @Override
                    public boolean test(HttpModel<List<SearchTagModel>> listHttpModel) throws Exception {
                        // Null or empty tag data is dropped here, so in that case no
                        // recommendation row is ever added.
                        return listHttpModel.getData() != null && listHttpModel.getData().size() > 0;
                    }
                })
                .map(new Function<HttpModel<List<SearchTagModel>>, BaseSearchModel>() {
                    @Override
                    public BaseSearchModel apply(HttpModel<List<SearchTagModel>> listHttpModel) throws Exception {
                        // The tags are copied into tagList before the row reaches the adapter, so
                        // click positions line up with the new tags.
                        tagList.clear();
                        tagList.addAll(listHttpModel.getData());
                        return new RecommendSearchModel(listHttpModel.getData());
                    }
                })
                .compose(RxLifecycleUtil.<BaseSearchModel>bindUntilDestroy(this.lifecycleOwner))
                .subscribe(new Consumer<BaseSearchModel>() {
                    @Override
                    public void accept(BaseSearchModel baseSearchModel) throws Exception {
                        // The recommendation row is appended after the no-result row. Errors go to
                        // RxUtil.ignoreErrorConsumer instead of this consumer, so when the request
                        // fails the list keeps only the no-result row.
                        items.add(baseSearchModel);
                        adapter.notifyDataSetChanged();
                    }
                }, RxUtil.<Throwable>ignoreErrorConsumer());
    }
}

/*
 * Fills the search list with a hot-keyword block and a saved-history block, and turns taps on
 * their tags into keyword selections sent back through ISearchInterface. onAttach has to run
 * first, because it creates the SearchClient and registers this page with it. onSetupList then
 * stores the RecyclerView, adapter and Items and registers the view binders. showResult builds
 * both blocks with RxJava and replaces the Items in one update, and removeHistory drops the
 * history block and clears saved history. The hotTags and historyTags lists are shared between the
 * Rx chains and the binders, which read them by index when a tag is clicked.
 */
package com.lanvovo.dashi.recommend.search.page;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.lanvovo.dashi.recommend.search.SearchClient;
import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.lanvovo.dashi.recommend.search.item.HistorySearchTagViewBinder;
import com.lanvovo.dashi.recommend.search.item.HotSearchViewBinder;
import com.lanvovo.dashi.recommend.search.item.RecommendSearchViewBinder;
import com.lanvovo.dashi.recommend.search.model.BaseSearchModel;
import com.lanvovo.dashi.recommend.search.model.HistorySearchModel;
import com.lanvovo.dashi.recommend.search.model.HotSearchModel;
import com.lanvovo.dashi.recommend.search.model.RecommendSearchModel;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.L;

public class DefaultStatusSearchPage extends BaseStatusSearchPage implements SearchClient.ISearchHistoryUI {
    /**
     * Passed to getHotSearch as this caller's name.
     */
    private static final String className = DefaultStatusSearchPage.class.getName();

    /**
     * The base class field is private, so this page keeps its own FragmentActivity reference, set
     * in onAttach.
     */
    private FragmentActivity activity;

    private SearchClient searchClient;

    private RecyclerView recyclerView;
    private RAdapter adapter;
    private Items items;

    /**
     * These lists are handed to the binders in onSetupList and are only refilled in place with
     * clear and addAll, never reassigned, so binders and click handlers always read the current
     * tags.
     */
    private List<SearchTagModel> hotTags = new ArrayList<>();
    private List<SearchTagModel> historyTags = new ArrayList<>();
    /**
     * Caches the last non-empty hot list from the server; once it holds tags, showResult shows it
     * instead of a fresh server list.
     */
    private List<SearchTagModel> recommendTags = new ArrayList<>();

    private ISearchInterface isi;

    private LifecycleOwner owner;

    @Override
    protected void onAttach(FragmentActivity activity, LifecycleOwner owner, ISearchInterface isi) {
        this.activity = activity;
        this.owner = owner;
        searchClient = new SearchClient(activity);

        this.isi = isi;
        // Registers this page with the client as its history UI, which is why the client must
        // exist before this call.
        searchClient.registerHistoryUI(this);
    }

    @Override
    protected void onSearch(String keyword) {
        // Only the keyword is set on the new tag before it is handed to SearchClient to be stored
        // as history.
        SearchTagModel tag = new SearchTagModel();
        tag.setKeyword(keyword);
        saveHistory(tag);
    }

    private void searchKeyword(SearchTagModel searchTag) {
        String keyword = searchTag.getKeyword();
        // Only reports the choice to the host through isi; it does not save history itself.
        isi.onKeywordSelected(keyword);
    }

    private void saveHistory(final SearchTagModel searchTag) {
        searchClient.saveHistory(searchTag);
    }

    @Override
    protected void doShow() {
    }

    @Override
    protected void doHide() {

    }

    @Override
    protected void onSetupList(RecyclerView recyclerView, RAdapter adapter, Items items) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.items = items;

        /* 设置item显示 */
        adapter.register(HotSearchModel.class, new HotSearchViewBinder(hotTags, this::onHotTagClick));
        // The history binder also gets the lifecycle owner and a handler for its clear-history
        // action.
        adapter.register(HistorySearchModel.class, new HistorySearchTagViewBinder(owner, historyTags, this::onHistoryTagClick, this::onClearHistoryClick));
        // Shares hotTags and the hot click handler, so a tap in this block is looked up in
        // hotTags.
        adapter.register(RecommendSearchModel.class, new RecommendSearchViewBinder(hotTags, this::onHotTagClick));
    }

    /**
     * i is used directly as an index into hotTags, so it depends on the binder having drawn its
     * tags from that same list.
     */
    private boolean onHotTagClick(View view, int i, FlowLayout flowLayout) {
        searchKeyword(hotTags.get(i));
        return true;
    }

    private boolean onHistoryTagClick(View view, int i, FlowLayout flowLayout) {
        searchKeyword(historyTags.get(i));
        return true;
    }

    private void onClearHistoryClick(View view) {
        removeHistory();
    }

    // 搜索结果UI
    @Override
    public void showResult(String keyword, HttpModel<SearchResultModel> data) {
        // keyword and data are not read. concat runs the hot block first and the history block
        // second, and toList collects what they emit, so items becomes at most [hot, history],
        // with an empty block left out. For example, with no cached tags, five server tags and no
        // saved history, the result is a single HotSearchModel. take(1) keeps only the first hot
        // model, and onErrorResumeNext turns a failing hot block into an empty one so the history
        // block still shows.
        Observable.concat(
                Arrays.asList(
                        // 热门搜索、历史搜索
                        Observable.merge(

                                // 适用于解决返回结果中数据
                                Observable.create(new ObservableOnSubscribe<List<SearchTagModel>>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<List<SearchTagModel>> emitter) throws Exception {
                                        // 已有推荐词时直接使用
                                        if (recommendTags.size() > 0) {
                                            emitter.onNext(recommendTags);
                                        }
                                        emitter.onComplete();
                                    }
                                })
                                        .map(new Function<List<SearchTagModel>, BaseSearchModel>() {
                                            @Override
                                            public BaseSearchModel apply(List<SearchTagModel> models) throws Exception {
                                                return toHotModel(models);
                                            }

                                            private BaseSearchModel toHotModel(List<SearchTagModel> models) throws Exception {
                                                // Refilled in place so the binders, which hold this
                                                // same list, see the new tags.
                                                hotTags.clear();
                                                hotTags.addAll(models);

                                                return new HotSearchModel(models);
                                            }
                                        }),

                                /*
                                 * 从后台获取数据
                                 * */
                                searchClient.getHotSearch(className)
                                        // 通过判断
                                        .filter(new Predicate<HttpModel<List<SearchTagModel>>>() {
                                            @Override
                                            public boolean test(HttpModel<List<SearchTagModel>> models) throws Exception {
                                                return isValidHot(models);
                                            }

                                            private boolean isValidHot(HttpModel<List<SearchTagModel>> models) throws Exception {
                                                // A response with null or empty data is dropped, so
                                                // an empty hot block is never added.
                                                return models.getData() != null && models.getData().size() > 0;
                                            }
                                        })

                                        // 转换热门列表
                                        .map(new Function<HttpModel<List<SearchTagModel>>, BaseSearchModel>() {
                                            @Override
                                            public BaseSearchModel apply(HttpModel<List<SearchTagModel>> models) throws Exception {
                                                return toRecommendModel(models);
                                            }

                                            private BaseSearchModel toRecommendModel(HttpModel<List<SearchTagModel>> models) throws Exception {
                                                // Refreshes the tags the hot binder clicks into and
                                                // fills the cache that later showResult calls will
                                                // use.
                                                hotTags.clear();
                                                hotTags.addAll(models.getData());

                                                recommendTags.clear();
                                                recommendTags.addAll(models.getData());
                                                return new HotSearchModel(models.getData());
                                            }
                                        })
                        )// 合并已有的和后台的热门
                                // 已有推荐词时只用它们, 否则用后台的一份
                                .take(1)
                                .onErrorResumeNext(Observable.<BaseSearchModel>empty())
                        ,

                        // 数据库缓存历史搜索
                        searchClient.getHistory()

                                // 判断是否符合
                                .filter(new Predicate<List<SearchTagModel>>() {
                                    @Override
                                    public boolean test(List<SearchTagModel> models) throws Exception {
                                        return isValidHistory(models);
                                    }

                                    private boolean isValidHistory(List<SearchTagModel> models) throws Exception {
                                        // An empty history list is dropped, so no history block
                                        // appears when nothing is saved.
                                        return models.size() > 0;
                                    }
                                })
                                // 数据库访问切到IO线程
                                .subscribeOn(RxSchedulerUtil.ioMainScheduler())
                                // 转换历史列表
                                .map(new Function<List<SearchTagModel>, HistorySearchModel>() {
                                    @Override
                                    public HistorySearchModel apply(List<SearchTagModel> tags) throws Exception {
                                        return toHistoryModel(tags);
                                    }

                                    private HistorySearchModel toHistoryModel(List<SearchTagModel> tags) throws Exception {
                                        // Refilled in place so historyTags matches what the
                                        // history binder shows.
                                        historyTags.clear();
                                        historyTags.addAll(tags);
                                        return new HistorySearchModel(tags);
                                    }
                                })
                )
        ).toList()
                .subscribeOn(RxSchedulerUtil.ioMainScheduler())
                .compose(RxLifecycleUtil.bindUntilDestroy(owner))
                .subscribe(
                        new Consumer<List<BaseSearchModel>>() {
                            @Override
                            public void accept(List<BaseSearchModel> baseSearchModels) throws Exception {
                                updateList(baseSearchModels);
                            }

                            private void updateList(List<BaseSearchModel> baseSearchModels) throws Exception {
                                // Clearing first means blocks from an earlier result never remain;
                                // if both blocks were empty, the list ends up empty.
                                items.clear();
                                items.addAll(baseSearchModels);
                                adapter.notifyDataSetChanged();
                            }
                        },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onError(throwable);
                            }

                            private void onError(Throwable throwable) throws Exception {
                                // Only logs the message; items and the adapter stay as they were.
                                L.e("\u641c\u7d22\u5217\u8868\u5f02\u5e38\uff1a" + throwable.getMessage());
                            }
                        }
                );
    }

    // 移除历史搜索
    @Override
    public void removeHistory() {
        // 遍历副本，避免遍历中删除列表项
        Observable.fromIterable(new ArrayList<>(items))
                .doOnComplete(new Action() {
                    // Iteration runs over a copy of items, so removing from the live list below
                    // cannot disturb it; this action runs on completion, after every history item
                    // has already been removed from the list.
                    @Override
                    public void run() throws Exception {
                        searchClient.clearHistory();
                    }
                })
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object model) throws Exception {
                        // Only history blocks are removed; the hot block stays in the list.
                        return model instanceof HistorySearchModel;
                    }
                })
                .ofType(HistorySearchModel.class)
                .compose(RxLifecycleUtil.bindUntilDestroy(owner))
                .subscribe(
                        new Consumer<HistorySearchModel>() {
                            @Override
                            public void accept(HistorySearchModel item) throws Exception {
                                removeItem(item);
                            }

                            private void removeItem(HistorySearchModel item) throws Exception {
                                // Removes from the live items, not the copy, and redraws after
                                // each removal.
                                items.remove(item);
                                adapter.notifyDataSetChanged();
                            }
                        }
                );
    }
}

package com.lanvovo.dashi.recommend.search;

import android.app.Activity;

import com.lanvovo.dashi.recommend.core.RequestManager;
import com.lanvovo.dashi.service.recommend.search.SearchTagMapper;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagBiz;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;

import java.util.List;
import java.util.UUID;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Search of the discover page: the content search (first page to the result UI, later pages as
 * "more"), the hot and recommended tags from the server, and the local search history.
 */
public class SearchClient {

    private final Activity activity;
    private final SearchTagBiz searchTagBiz = new SearchTagBiz();
    private SearchResultListener listener;
    private ISearchResultUI searchResultUI;
    private ISearchUI searchUI;
    private ISearchHistoryUI historyUI;

    public SearchClient(Activity activity) {
        this.activity = activity;
    }

    public void setListener(SearchResultListener listener) {
        this.listener = listener;
    }

    public void setSearchResultUI(ISearchResultUI searchResultUI) {
        this.searchResultUI = searchResultUI;
    }

    public void setSearchUI(ISearchUI searchUI) {
        this.searchUI = searchUI;
    }

    public void registerHistoryUI(ISearchHistoryUI historyUI) {
        this.historyUI = historyUI;
    }

    /**
     * Page 1 is a new search for the keyword; a later page adds topics to it. A failure hands
     * null.
     */
    public void search(String tag, String keyword, int page) {
        RequestManager.searchContent(activity, tag, keyword, page)
                .compose(RxSchedulerUtil.<HttpModel<SearchResultModel>>ioMainScheduler())
                .subscribe(result -> onSearched(keyword, page, result), e -> onSearched(keyword, page, null));
    }

    private void onSearched(String keyword, int page, HttpModel<SearchResultModel> result) {
        if (listener == null) {
            return;
        }
        if (page <= 1) {
            if (result != null && result.getData() != null) {
                listener.onSearchResult(keyword, result);
            }
        } else {
            listener.onTopicLoaded(result);
        }
    }

    public void searchResult(String tag, String keyword, int page) {
        RequestManager.searchContent(activity, tag, keyword, page)
                .compose(RxSchedulerUtil.<HttpModel<SearchResultModel>>ioMainScheduler())
                .subscribe(result -> onResult(keyword, page, result), e -> onResult(keyword, page, null));
    }

    private void onResult(String keyword, int page, HttpModel<SearchResultModel> result) {
        if (searchResultUI == null) {
            return;
        }
        if (page <= 1) {
            searchResultUI.showResult(keyword, result);
        } else {
            searchResultUI.showMoreResult(result);
        }
    }

    public Observable<HttpModel<List<SearchTagModel>>> getHotSearch(String tag) {
        return remoteTags(tag);
    }

    public Observable<HttpModel<List<SearchTagModel>>> getRecommendTags(String tag) {
        return remoteTags(tag);
    }

    public Observable<HttpModel<List<SearchTagModel>>> searchTags(String tag) {
        return remoteTags(tag);
    }

    private Observable<HttpModel<List<SearchTagModel>>> remoteTags(String tag) {
        return searchTagBiz.fetchRemoteTags(tag)
                .compose(RxSchedulerUtil.<HttpModel<List<SearchTagModel>>>ioMainScheduler());
    }

    /**
     * The stored history, newest rows as the database keeps them; empty when there is none.
     */
    public Observable<List<SearchTagModel>> getHistory() {
        return searchTagBiz.getAllTags()
                .toObservable()
                .compose(RxSchedulerUtil.<List<SearchTagModel>>ioMainScheduler());
    }

    /**
     * A keyword searched before keeps its row (and create time); a new one gets a row of its own.
     * Either is stamped with the current time, so the history lists it first.
     */
    public void saveHistory(SearchTagModel tag) {
        searchTagBiz.getTagByKeyword(tag.getKeyword())
                .onErrorReturn(e -> {
                    tag.setId(UUID.randomUUID().toString());
                    return tag;
                })
                .map(SearchTagMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .subscribe(searchTagBiz::insertTags, e -> {
                });
    }

    public void clearHistory() {
        Completable.fromAction(searchTagBiz::clearTags)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, e -> {
                });
    }

    /**
     * Receives the search results of the result fragment.
     */
    public interface SearchResultListener {
        void onSearchResult(String keyword, HttpModel<SearchResultModel> searchResult);

        void onTopicLoaded(HttpModel<SearchResultModel> searchModel);
    }

    public interface ISearchResultUI {
        void showResult(String keyword, HttpModel<SearchResultModel> data);

        void showMoreResult(HttpModel<SearchResultModel> data);
    }

    /**
     * A page that hosts the search bar.
     */
    public interface ISearchUI {
    }

    /**
     * The default page: shows the hot tags and the history, and drops the history rows.
     */
    public interface ISearchHistoryUI {
        void showResult(String keyword, HttpModel<SearchResultModel> data);

        void removeHistory();
    }
}

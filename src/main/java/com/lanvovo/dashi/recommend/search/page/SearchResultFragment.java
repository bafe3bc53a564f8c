/*
 * Renders search results as a paged list: an optional user row, topic rows, and a LoadState footer
 * row kept last. renderSearchResult rebuilds the list from a full result and syncs currentPage and
 * totalPage from the topic pager. loadMore and onRetry advance currentPage and ask SearchClient
 * for that page; this class is registered as the client's listener and receives paged results in
 * onTopicLoaded, which inserts them above the footer. The footer binder is given this class as its
 * retry listener. onBindList creates loadMoreState and registers the binders, so it must run
 * before any result is handled.
 */
package com.lanvovo.dashi.recommend.search.page;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.recommend.search.SearchClient;
import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.lanvovo.dashi.recommend.search.item.ResultTopicViewBinder;
import com.lanvovo.dashi.recommend.search.item.UserListViewBinder;
import com.lanvovo.dashi.recommend.search.model.TopicSearchResultModel;
import com.lanvovo.dashi.recommend.search.model.UserListModel;
import com.lanvovo.dashi.recommend.search.model.UserResultModel;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.loadmore.FooterViewBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.LoadState;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class SearchResultFragment extends BaseSearchPage implements SearchClient.SearchResultListener, FooterViewBinder.RetryListener {

    private SearchClient searchClient;
    private LifecycleOwner lifecycleOwner;
    /**
     * Key passed with every search request made by this page.
     */
    private static final String clientKey = "com.lanvovo.dashi.recommend.search.Wwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwww";
    private RecyclerView recyclerView;
    private RAdapter adapter;
    private Items items;
    private LoadState loadMoreState;
    private String keyword;
    /**
     * Page counters starting at 1; they are overwritten from the server pager whenever a topic
     * result carries one.
     */
    private int currentPage = 1;
    private int totalPage = 1;

    private void requestPage() {
        // Requests whatever page currentPage holds for the stored keyword, so callers adjust
        // currentPage first.
        searchClient.search(clientKey, keyword, currentPage);
    }

    @Override
    protected void onPageCreated() {
        // With the initial counters (1 and 1), loadMore raises currentPage to 2, which exceeds
        // totalPage, so no request is sent and the footer is set to STATE_END.
        loadMore();
    }

    @Override
    protected void onPageDestroyed() {

    }

    @Override
    protected void onInitClient(FragmentActivity activity, LifecycleOwner lifecycleOwner, KeywordListener keywordListener) {
        this.lifecycleOwner = lifecycleOwner;
        // The activity argument is ignored; the client is built from getActivity(), and this page
        // registers itself to receive paged topic results.
        searchClient = new SearchClient((FragmentActivity) getActivity());
        searchClient.setListener(this);
    }

    @Override
    public void onRetry() {
        // Requests the page after the last loaded one again; the footer returns to STATE_LOADING
        // while loading.
        loadMoreState.setState(LoadState.STATE_LOADING);
        // The footer is always the last item, so only that position is redrawn.
        adapter.notifyItemChanged(items.size() - 1);
        currentPage++;
        requestPage();
    }

    @Override
    protected void onBindList(RecyclerView recyclerView, RAdapter adapter, Items items) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.items = items;
        adapter.register(UserListModel.class, new UserListViewBinder(getActivity(), lifecycleOwner));
        adapter.register(TopicSearchResultModel.class, new ResultTopicViewBinder(getActivity(), lifecycleOwner));

        // One LoadState instance serves as the footer row for every render, so changing its state
        // and notifying the last position redraws the footer.
        loadMoreState = new LoadState();
        FooterViewBinder footerViewBinder = new FooterViewBinder(this);
        adapter.register(LoadState.class, footerViewBinder);
    }

    @Override
    public void onSearchResult(String keyword, HttpModel<SearchResultModel> searchResult) {
        renderSearchResult(keyword, searchResult.getData());
    }

    public void renderSearchResult(String keyword, SearchResultModel searchResultModel) {
        // Stored so requestPage and the topic rows of later pages use the same keyword.
        this.keyword = keyword;
        items.clear();
        UserListModel userList = searchResultModel.getUserResult();
        boolean hasUsers = userList != null && userList.getList() != null && !userList.getList().isEmpty();
        if (hasUsers) {
            // so process userList in here
            for (UserResultModel userResultModel : userList.getList()) {
                userResultModel.setKeyword(keyword);
            }
            // The whole user list becomes one row, placed before any topic rows.
            items.add(userList);
        }

        HttpListModel<TopicAllItemModel> topicList = searchResultModel.getTopicResult();
        boolean hasTopics = topicList != null && topicList.getList() != null && !topicList.getList().isEmpty();
        if (hasTopics) {

            // set for pageable list
            Pager pager = topicList.getPager();
            // Without a pager the current page is treated as the last, which makes the footer
            // STATE_END.
            if (pager == null) {
                totalPage = currentPage;
            } else {
                currentPage = pager.getCurrentPage();
                totalPage = pager.getTotalPage();
            }

            // process topicList in here
            List<TopicAllItemModel> list = topicList.getList();
            List<TopicSearchResultModel> itemList = new ArrayList<>();
            int total = list.size();
            for (int i = 0; i < list.size(); i++) {
                // Only the first topic row of the initial render gets leftSpace; rows added by
                // onTopicLoaded always pass false.
                boolean leftSpace = i == 0;
                TopicAllItemModel topicItem = list.get(i);
                // total is the size of this page's topic list, for example 5 for a five-topic
                // page.
                itemList.add(new TopicSearchResultModel(leftSpace, total, topicItem, keyword));
            }
            items.addAll(itemList);
            // STATE_LOADING: more pages can be loaded, STATE_END: no more pages
            if (totalPage > currentPage) {
                loadMoreState.setState(LoadState.STATE_LOADING);
            } else {
                loadMoreState.setState(LoadState.STATE_END);
            }
            // The footer is added only when topics exist, so a users-only result has no footer row
            // and leaves the page counters unchanged.
            items.add(loadMoreState);
        }

        // A full refresh is needed because the list was cleared and rebuilt.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTopicLoaded(HttpModel<SearchResultModel> searchModel) {
        // Any missing level counts as failure: currentPage is rolled back to undo the increment
        // from loadMore, and the footer shows STATE_FAIL so the user can retry.
        if (searchModel == null || searchModel.getData() == null || searchModel.getData().getTopicResult() == null
                || searchModel.getData().getTopicResult().getList() == null) {
            // load more failed.
            currentPage--;
            loadMoreState.setState(LoadState.STATE_FAIL);
            adapter.notifyItemChanged(items.size() - 1);
        } else if (searchModel.getData().getTopicResult().getList().isEmpty()) {
            // load more done.
            loadMoreState.setState(LoadState.STATE_END);
            // An empty page ends paging without touching the counters or the topic rows.
            adapter.notifyItemChanged(items.size() - 1);
        } else {
            HttpListModel<TopicAllItemModel> topicList = searchModel.getData().getTopicResult();
            // set for pageable list
            Pager pager = topicList.getPager();
            if (pager == null) {
                totalPage = currentPage;
            } else {
                // Server values replace the local counters, so the increment made by loadMore or
                // onRetry is overwritten by the pager's page number.
                currentPage = pager.getCurrentPage();
                totalPage = pager.getTotalPage();
            }
            List<TopicAllItemModel> list = topicList.getList();
            List<TopicSearchResultModel> itemList = new ArrayList<>();
            for (TopicAllItemModel topicItem : list) {
                // The size passed is this page's topic count, not the number of topics shown so
                // far.
                itemList.add(new TopicSearchResultModel(false, list.size(), topicItem, keyword));
            }
            // Inserting at the footer's index keeps the footer last.
            items.addAll(items.size() - 1, itemList);
            if (totalPage > currentPage) {
                loadMoreState.setState(LoadState.STATE_LOADING);
            } else {
                loadMoreState.setState(LoadState.STATE_END);
            }
            // Example: with 6 items (user row, 4 topics, footer) and 3 new topics, items grows to
            // 9 and itemCount = 9 - 1 - 3 = 5, the old footer index where the new rows start.
            int itemCount = items.size() - 1 - itemList.size();
            adapter.notifyItemRangeInserted(itemCount, itemList.size());
            // Redraws the footer at its new last position after its state change.
            adapter.notifyItemChanged(items.size() - 1);
        }
    }

    private void loadMore() {
        currentPage++;
        // Example: from currentPage 2 with totalPage 3 this requests page 3; from currentPage 3 it
        // becomes 4 > 3, sends nothing and leaves currentPage at 4.
        if (currentPage > totalPage) {
            // no more pages
            loadMoreState.setState(LoadState.STATE_END);
            adapter.notifyItemChanged(items.size() - 1);
        } else {
            requestPage();
        }
    }
}

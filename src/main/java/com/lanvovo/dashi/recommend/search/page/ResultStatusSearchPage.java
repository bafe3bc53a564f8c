/*
 * Shows search results as a user list row followed by topic rows, and loads further topic pages
 * below them. showResult rebuilds the list from the first response and sets currentPage and
 * totalPage from its pager. loadNextPage moves to the next page and asks SearchClient for it; a
 * response handed to showMoreResult inserts its topics above the trailing load-more row. The
 * MoreModel row is added only when topics exist and must stay last, because every status update
 * refreshes position items.size() - 1. onAttach must run before onSetupList, since the binders
 * take the lifecycle owner stored there.
 */
package com.lanvovo.dashi.recommend.search.page;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;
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
import com.talvavan.lingjidashi.base.lib.list.loadmore.MoreModel;
import com.talvavan.lingjidashi.base.lib.list.loadmore.MoreViewBinder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class ResultStatusSearchPage extends BaseStatusSearchPage implements
        SearchClient.ISearchResultUI, MoreViewBinder.OnRetryListener {

    private LifecycleOwner lifecycleOwner;
    private SearchClient searchClient;

    private RecyclerView recyclerView;
    private RAdapter adapter;
    private Items items;

    private MoreModel moreModel;

    private static final String TAG = ResultStatusSearchPage.class.getName();


    /**
     * Both counters start at 1. loadNextPage increments before it checks, so without pager data
     * the first load-more compares 2 > 1 and stops.
     */
    private int currentPage = 1;
    private int totalPage = currentPage;
    private String keyword;

    @Override
    protected void onAttach(FragmentActivity activity, LifecycleOwner lifecycleOwner, ISearchInterface searchInterface) {
        this.lifecycleOwner = lifecycleOwner;
        // Registers this page with the client so it can deliver search responses back through the
        // ISearchResultUI methods on this class.
        searchClient = new SearchClient((FragmentActivity) getActivity());
        searchClient.setSearchResultUI(this);
    }

    @Override
    protected void onSetupList(RecyclerView recyclerView, RAdapter adapter, Items items) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.items = items;

        this.adapter.register(UserListModel.class, new UserListViewBinder(getActivity(), lifecycleOwner));
        this.adapter.register(TopicSearchResultModel.class, new ResultTopicViewBinder(getActivity(), lifecycleOwner));

        // One footer instance is reused for every search. Its status is changed in place and
        // redrawn by its position.
        this.moreModel = new MoreModel();
        MoreViewBinder moreViewBinder = new MoreViewBinder(this);
        this.adapter.register(MoreModel.class, moreViewBinder);
    }

    @Override
    protected void doShow() {

    }

    /**
     * Requests the page after currentPage, going through the same bounds check that a retry uses.
     */
    protected void onLoadData() {
        loadNextPage();
    }


    @Override
    public void onLoadMoreRetry() {
        // 将Loading添加进去
        this.moreModel.setStatus(2);
        // Redraws the footer row. This position is only correct while the footer is the last item.
        this.adapter.notifyItemChanged(this.items.size() - 1);
        loadNextPage();
    }

    private void loadNextPage() {

        // 先判断是否加载完毕
        currentPage++;
        // Example: after a pager reports page 3 of 3, currentPage becomes 4 here, so no request is
        // sent and the footer is set to status 4.
        if (currentPage > totalPage) {
            // 结果越界了
            this.moreModel.setStatus(4);
            this.adapter.notifyItemChanged(this.items.size() - 1);
            return;
        }
        requestPage();
    }

    private void requestPage() {
        // Sends the keyword saved by the most recent showResult together with the already advanced
        // page number.
        this.searchClient.searchResult(TAG, this.keyword, currentPage);
    }

    @Override
    protected void doHide() {

    }


    @Override
    public void showResult(String keyword, HttpModel<SearchResultModel> data) {
        showResult(keyword, data.getData());
    }

    public void showResult(String keyword, SearchResultModel result) {
        // The keyword is kept for later pages and is also stamped on each user row and each topic
        // row.
        this.keyword = keyword;
        items.clear();
        // 用户结果列表
        UserListModel userResult = result.getUserResult();
        // The user row is added only when its list is non-empty.
        if (userResult != null && userResult.getList() != null && !userResult.getList().isEmpty()) {
            // 有用户结果
            for (UserResultModel userResultModel : userResult.getList()) {
                userResultModel.setKeyword(keyword);
            }
            items.add(userResult);
        }

        // 话题结果列表
        HttpListModel<TopicAllItemModel> topicResult = result.getTopicResult();
        if (topicResult == null || topicResult.getList() == null || topicResult.getList().isEmpty()) {
            // 没有话题结果
        } else {
            // 有话题结果
            Pager pager = topicResult.getPager();
            // With no pager, totalPage is pinned to currentPage, so the footer below gets status
            // 4. With a pager, the server's page numbers replace the local counters.
            if (pager == null) {
                totalPage = currentPage;
            } else {
                currentPage = pager.getCurrentPage();
                totalPage = pager.getTotalPage();
            }
            List<TopicAllItemModel> list = topicResult.getList();
            List<TopicSearchResultModel> models = new ArrayList<>();
            int count = list.size();
            for (int i = 0; i < list.size(); i++) {
                TopicAllItemModel itemModel = list.get(i);
                // Only the first topic gets true, and each model carries this page's topic count.
                TopicSearchResultModel model = new TopicSearchResultModel(i == 0, count, itemModel, keyword);
                models.add(model);
            }
            items.addAll(models);
            // 加载更多
            if (totalPage > currentPage) {
                moreModel.setStatus(2);
            } else {
                moreModel.setStatus(4);
            }
            // The footer goes after the topics. With no topics, no footer is added.
            items.add(moreModel);
        }
        adapter.notifyDataSetChanged();
    }



    @Override
    public void showMoreResult(HttpModel<SearchResultModel> data) {
        // A null anywhere down to the topic list counts as a failed load. currentPage is stepped
        // back so that a retry asks for the same page again. Example: requesting page 3 set
        // currentPage to 3, this failure returns it to 2, and onLoadMoreRetry raises it back to 3.
        if (data == null || data.getData() == null || data.getData().getTopicResult() == null
                || data.getData().getTopicResult().getList() == null) {
            // 无结果,标记为错误
            currentPage--;
            moreModel.setStatus(3);
            adapter.notifyItemChanged(this.items.size() - 1);
        } else {
            // An empty topic list sets the footer to status 4 and leaves the counters as they are.
            if (data.getData().getTopicResult().getList().isEmpty()) {
                // 没有更多的结果
                this.moreModel.setStatus(4);
                this.adapter.notifyItemChanged(this.items.size() - 1);
            } else {
                HttpListModel<TopicAllItemModel> topicResult = data.getData().getTopicResult();
                Pager pager = topicResult.getPager();
                if (pager == null) {
                    totalPage = currentPage;
                } else {
                    currentPage = pager.getCurrentPage();
                    totalPage = pager.getTotalPage();
                }

                List<TopicAllItemModel> list = topicResult.getList();

                // 插入到加载更多项之前
                int insertPosition = items.size() - 1;
                List<TopicSearchResultModel> models = new ArrayList<>();
                for (TopicAllItemModel itemModel : list) {
                    // Later pages never flag a row as first, and each model is passed this page's
                    // size, not the running total.
                    models.add(new TopicSearchResultModel(false, list.size(), itemModel, this.keyword));
                }
                items.addAll(insertPosition, models);

                // 加载更多
                if (totalPage > currentPage) {
                    moreModel.setStatus(2);
                } else {
                    moreModel.setStatus(4);
                }
                // The insert notice covers only the new rows. The footer, now at the last position
                // (5 in the example above), is then redrawn to show its new status.
                adapter.notifyItemRangeInserted(insertPosition, models.size());
                adapter.notifyItemChanged(this.items.size() - 1);
            }

        }
    }
}

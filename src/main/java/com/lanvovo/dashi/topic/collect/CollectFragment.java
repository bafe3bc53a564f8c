/*
 * Shows a paged, pull-to-refresh list of collected items, and takes the type to request from its
 * arguments. setupView registers three row binders chosen per item by getBinderClass, then loads
 * page 1. TopicClient sends each request, and its listener delivers results to handleListResult.
 * That method updates the shared items list, the page counters and the refresh, load-more and
 * status views.
 */
package com.lanvovo.dashi.topic.collect;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicClient;
import com.lanvovo.dashi.topic.topiclist.SortTypeEnum;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 收藏列表
 *
 */
public class CollectFragment extends BaseVpLazyFragment {
    private static final String TAG = "CollectFragment";

    @Autowired(name = "/topics/main")
    TopicService topicService;

    private TopicClient topicClient;
    /**
     * Stays 3 when the fragment has no arguments or the "ext_data" key is missing.
     */
    private int collectType = 3;
    private Items items = new Items();
    private RAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private int currentPage = 1;
    private int totalPage = 1;
    private StatusView statusView;
    /**
     * Set only after a non-empty first page loads. It starts at 0, so the first pull-to-refresh
     * always reloads.
     */
    private long lastRefreshTime = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void initData() {
        super.initData();
        topicClient = new TopicClient(getHostActivity());
        // The listener must be bound here, before setupView triggers the first request, or that
        // result would be lost.
        topicClient.setCollectListListener(this::handleListResult);
        Bundle arguments = getArguments();
        if (arguments != null) {
            collectType = arguments.getInt("ext_data", 3);
        }
    }

    @Override
    public void setupView() {
        statusView.showLoading();
        adapter = new RAdapter();
        // getBinderClass must return one of these three classes for every item.
        adapter.register(TopicAllItemModel.class)
                .to(
                        new CollectViewBinder(getHostActivity()),
                        new CollectListItemBinder(getHostActivity(), SortTypeEnum.HOT, this::openTopicDetail),
                        new CollectNoFoundPlaceholderViewBinder()
                )
                .withClassLinker(CollectFragment::getBinderClass);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
        // Only type 2 (the activity's second tab) draws dividers between rows.
        if (collectType == 2) {
            RecyclerView.ItemDecoration divider = new DividerItemDecoration(getHostActivity(), 1, R.drawable.base_list_divider_shape);
            recyclerView.addItemDecoration(divider);
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        reloadFirstPage();
    }

    @Override
    public void onBindView(View view) {
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        recyclerView = view.findViewById(R.id.base_refresh_list);
        statusView = view.findViewById(R.id.base_state_container);
        statusView.setOnRetryClickListener(retryListener);
    }

    /**
     * Reads statusView only when clicked, after onBindView has assigned it.
     */
    private View.OnClickListener retryListener = v -> {
        statusView.showLoading();
        reloadFirstPage();
    };

    private void reloadFirstPage() {
        currentPage = 1;
        requestList();
    }

    private void requestList() {
        new StringBuilder().append("collectType = ").append(collectType);
        // The result arrives asynchronously in handleListResult.
        topicClient.requestCollectList(TAG, collectType, currentPage);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the check. For example, with totalPage 3 and currentPage 3
        // it becomes 4, which is above 3, so no request is sent.
        currentPage++;
        if (currentPage > totalPage) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            requestList();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Throttles reloads to one per 5 seconds after the last good first page. Inside that
        // window, the spinner closes after 1200 ms and no request is made.
        if ((System.currentTimeMillis() - lastRefreshTime) > 5000) {
            reloadFirstPage();
        } else {
            this.refreshLayout.finishRefresh(1200);
        }
    }

    /**
     * 打开话题详情
     *
     * @param position
     * @param topicItem
     */
    private void openTopicDetail(int position, TopicAllItemModel topicItem) {
        // Stays a no-op when injection left topicService null.
        if (topicService != null) {
            topicService.routerTopicDetail(topicItem.getTopicId());
        }
    }

    @SuppressWarnings("rawtypes")
    private static Class getBinderClass(int position, TopicAllItemModel model) {
        if ("topic".equals(model.getGlobalType())) {
            if ("publish_viewpoint".equals(model.getFuncType())) {
                return CollectViewBinder.class;
            } else if ("publish_topic".equals(model.getFuncType())) {
                return CollectListItemBinder.class;
            }
        } else if ("article".equals(model.getGlobalType())) {
            if ("publish_article".equals(model.getFuncType())) {
                return CollectViewBinder.class;
            }
        }
        return CollectNoFoundPlaceholderViewBinder.class;
    }

    /**
     * 列表数据
     *
     * @param result
     */
    private void handleListResult(HttpModel<HttpListModel<TopicAllItemModel>> result) {
        // Captured before the pager can overwrite currentPage further down.
        boolean firstPage = currentPage == 1;
        boolean success = true;
        if (result == null || !result.success() || result.getData() == null || result.getData().getList() == null) {
            success = false;
        }
        refreshLayout.finishRefresh();
        if (!success) {
            if (firstPage) {
                // A failed reload over rows already on screen keeps those rows instead of showing
                // the error view.
                if (items.size() <= 0) {
                    statusView.showError();
                }
            } else {
                // Rolls back the increment made in onLoadMore, so a later load retries the same
                // page.
                currentPage--;
                refreshLayout.finishLoadMore(false);
            }
        } else {
            if (result.getData().getList().isEmpty()) {
                if (firstPage) {
                    statusView.showEmpty();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                HttpListModel<TopicAllItemModel> listModel = result.getData();
                Pager pager = listModel.getPager();
                if (pager == null) {
                    // With no pager, the current page counts as the last one, so no further loads
                    // happen.
                    totalPage = currentPage;
                } else {
                    // The server's page numbers replace the local ones.
                    currentPage = pager.getCurrentPage();
                    totalPage = pager.getTotalPage();
                }
                if (firstPage) {
                    items.clear();
                    items.addAll(listModel.getList());
                    adapter.notifyDataSetChanged();
                    statusView.showContent();
                    // Starts the 5-second refresh throttle window.
                    lastRefreshTime = System.currentTimeMillis();
                } else {
                    List<TopicAllItemModel> newTopics = listModel.getList();
                    items.addAll(newTopics);
                    // start of the appended range
                    int startPos = adapter.getItemCount() - newTopics.size();
                    adapter.notifyItemRangeInserted(startPos, newTopics.size());
                }
                if (totalPage > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
}

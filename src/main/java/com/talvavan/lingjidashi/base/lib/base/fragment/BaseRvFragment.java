package com.talvavan.lingjidashi.base.lib.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * A page showing one paged list: a RecyclerView (id base_recycler_view) inside a pull-to-refresh
 * layout (id base_refresh_layout), with a status view (id base_status_view) for the loading, empty
 * and error states. The default layout holds all three; a page with its own layout includes them
 * under the same ids (each is optional), or uses base_refresh_layout (base_refresh_list and
 * base_state_container).
 * <p>
 * Pulling down loads page 1 again, reaching the end loads the next page; both go through loadData,
 * which reads page. The subclass registers its item binders in registerItemBinders and puts the
 * rows into items.
 */
public abstract class BaseRvFragment extends BaseVpLazyFragment {

    public static final int FIRST_PAGE = 1;

    /**
     * The argument naming the API of the page's list (see getApiKey).
     */
    public static final String ARG_API_KEY = "api_key";

    /**
     * A page is loaded again by refreshIfNeeded when its data is older than this.
     */
    private static final long REFRESH_INTERVAL = 5 * 60 * 1000L;

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected StatusView stateView;
    protected RAdapter adapter;
    protected final List<Object> items = new ArrayList<>();
    protected int page = FIRST_PAGE;
    protected int pageSize;
    protected long lastRefreshTime;
    protected LoadMore loadMoreHelper;
    /**
     * The page's view once created; the home pages' names for the adapter and the status view.
     */
    protected View rootView;
    protected RAdapter listAdapter;
    protected StatusView stateLayout;
    /**
     * The number of pages the last response reported.
     */
    protected int totalPage;
    /**
     * The newer pages' names for the refresh layout (pull and load-more switches) and for the
     * load ending.
     */
    protected SmartRefreshLayout pageController;
    protected LoadMore pageLoader;
    /**
     * The talking-out pages' name for the refresh switch and the end of a load.
     */
    protected LoadingControl loadingView;

    /**
     * Ends a load on the refresh layout: more pages to come, the last page, or start over.
     */
    public final class LoadMore {

        public void loadMoreComplete(boolean success) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(success);
                refreshLayout.finishLoadMore(success);
            }
        }

        public void loadMoreEnd() {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        public void resetLoadMore() {
            if (refreshLayout != null) {
                refreshLayout.resetNoMoreData();
            }
        }

        /**
         * A load failed: the page steps back (so the failed page is asked again), the refresh
         * ends, and an empty list shows the error state.
         */
        public void loadFailed() {
            if (page > FIRST_PAGE) {
                page--;
            }
            loadMoreComplete(false);
            if (items.isEmpty() && stateView != null) {
                stateView.showError();
            }
        }
    }

    /**
     * Switches pull-to-refresh and ends the loading shown by the refresh layout and the status view.
     */
    public final class LoadingControl {

        public void setRefreshEnabled(boolean enabled) {
            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(enabled);
            }
        }

        public void hideLoading() {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            if (stateView != null) {
                stateView.hideLoading();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_rv_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        readArguments();
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_recycler_view);
        stateView = view.findViewById(R.id.base_status_view);
        // base_refresh_layout names its list and status view differently
        if (recyclerView == null) {
            recyclerView = view.findViewById(R.id.base_refresh_list);
        }
        if (stateView == null) {
            stateView = view.findViewById(R.id.base_state_container);
        }
        loadMoreHelper = new LoadMore();
        pageController = refreshLayout;
        pageLoader = loadMoreHelper;
        adapter = new RAdapter(items);
        rootView = view;
        listAdapter = adapter;
        stateLayout = stateView;
        loadingView = new LoadingControl();
        if (recyclerView != null) {
            recyclerView.setLayoutManager(getLayoutManager());
            recyclerView.setAdapter(adapter);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout layout) {
                    refresh();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout layout) {
                    page++;
                    loadData();
                }
            });
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initAdapter() {
        registerItemBinders(adapter);
        showCachedList();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    /**
     * Reads the page's arguments, before the views are set up.
     */
    protected void readArguments() {
    }

    /**
     * Shows rows kept from an earlier visit while the first page loads.
     */
    protected void showCachedList() {
    }

    /**
     * Each time the page is shown.
     */
    protected void onVisible() {
    }

    /**
     * Registers the binders of the list's row types, once onBindView and initData have run.
     */
    protected abstract void registerItemBinders(RAdapter adapter);

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Shows a loaded page: page 1 replaces the list, a later page is added to it; the load more
     * ends on the last page.
     */
    protected void onDataLoaded(HttpModel<? extends HttpListModel<?>> result) {
        if (result == null || result.getData() == null || result.getData().getList() == null) {
            loadMoreHelper.loadFailed();
            return;
        }
        List<?> list = result.getData().getList();
        Pager pager = result.getData().getPager();
        show(list, list.isEmpty() || (pager != null && pager.getCurrentPage() >= pager.getTotalPage()));
    }

    /**
     * Shows a loaded page's rows: page 1 replaces the list, a later page is added to it; the load
     * more ends after the last page (totalPage).
     */
    protected void showItems(List<?> rows) {
        show(rows, rows == null || rows.isEmpty() || page >= totalPage);
    }

    private void show(List<?> rows, boolean lastPage) {
        if (page == FIRST_PAGE) {
            items.clear();
            loadMoreHelper.resetLoadMore();
        }
        if (rows != null) {
            items.addAll(rows);
        }
        adapter.notifyDataSetChanged();
        if (stateView != null) {
            if (items.isEmpty()) {
                stateView.showEmpty();
            } else {
                stateView.showContent();
            }
        }
        if (lastPage) {
            loadMoreHelper.loadMoreEnd();
        } else {
            loadMoreHelper.loadMoreComplete(true);
        }
    }

    /**
     * Shows the rows of a list that comes in one piece (no further pages).
     */
    protected void bindList(List<?> rows) {
        page = FIRST_PAGE;
        totalPage = FIRST_PAGE;
        showItems(rows);
    }

    /**
     * The key (API path) of the list the page shows, given in its arguments under
     * {@link #ARG_API_KEY}; null when none was given.
     */
    protected String getApiKey() {
        return getArguments() == null ? null : getArguments().getString(ARG_API_KEY);
    }

    /**
     * What the page's requests are bound to: they end with the page.
     */
    protected LifecycleOwner getPageTag() {
        return this;
    }

    /**
     * Loads page 1 again.
     */
    public void refresh() {
        page = FIRST_PAGE;
        lastRefreshTime = System.currentTimeMillis();
        loadData();
    }

    /**
     * Shows the refresh and loads page 1 again.
     */
    public void autoRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        } else {
            refresh();
        }
    }

    /**
     * True when the shown data is older than the refresh interval.
     */
    protected boolean shouldRefresh() {
        return System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL;
    }

    public void refreshIfNeeded() {
    }
}

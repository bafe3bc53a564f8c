/*
 * Shows the user's paged "touting" list from AskTeacherClient in a pull-to-refresh RecyclerView,
 * with a count header row above the entries. initData creates the client and calls refresh;
 * refresh and load-more both go through loadPage, which records requestPage before asking the
 * client for a page. The client answers through onToutingListLoaded or onLoadFailed. requestPage
 * decides whether a response replaces the list or is appended to it. Both callbacks use the views,
 * items and adapter that onBindView sets up.
 */
package com.lanvovo.dashi.answer.mine.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.mine.item.MineAskToutingViewBinder;
import com.lanvovo.dashi.answer.mine.item.ToutingCountViewBinder;
import com.lanvovo.dashi.answer.mine.model.ToutingCountModel;
import com.lanvovo.dashi.answer.mine.model.ToutingListModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.DividerItemDecoration;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.L;

public class MineAskToutingFragment extends BaseLingJiFragment implements AskTeacherClient.AskMineToutingListUI {
    private static final String TAG = MineAskToutingFragment.class.getName();
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RAdapter adapter;
    private Items items;

    /**
     * currentPage is the page the server last confirmed, while requestPage is the page of the
     * latest request.
     */
    private int currentPage = 1;
    private int requestPage = 1;
    /**
     * totalCount holds the last page number, not an item count. It starts equal to currentPage, so
     * no further page is assumed until a response carries a pager.
     */
    private int totalCount = currentPage;

    private AskTeacherClient teacherClient;

    // 防止重复刷新
    private long lastRefreshTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    private void initViews(View view) {
        statusView = view.findViewById(R.id.base_state_container);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
    }

    @Override
    public void onBindView(View view) {
        initViews(view);
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button swaps the error view for the loading view and reloads from page
                // 1.
                statusView.showLoading();
                refresh();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Only a successful refresh response sets lastRefreshTime. A pull within 5000 ms
                // of it, for example at 3000 ms, sends no request and just closes the indicator
                // after 1200 ms. A failed refresh never blocks the next pull.
                if (System.currentTimeMillis() - lastRefreshTime > 5000L) {
                    refresh();
                } else {
                    refreshLayout.finishRefresh(1200);
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, R.drawable.base_list_divider_shape));
        items = new Items();
        adapter = new RAdapter(items);
        adapter.register(ToutingCountModel.class, new ToutingCountViewBinder());
        // The host activity must be a BaseLingJiActivity, or this cast throws ClassCastException.
        BaseLingJiActivity activity = (BaseLingJiActivity) getActivity();
        adapter.register(ToutingListModel.ListModel.class, new MineAskToutingViewBinder(activity, this));
        recyclerView.setAdapter(adapter);

        // The loading view stays up until the first response picks content, empty or error.
        statusView.showLoading();
    }

    @Override
    public void initData() {
        teacherClient = new AskTeacherClient(this);
        teacherClient.setMineToutingListUI(this);
        refresh();
    }

    private void refresh() {
        // Loading page 1 makes the response handler treat the result as a refresh and replace the
        // list.
        currentPage = 1;
        loadPage(currentPage);
    }

    private void loadNextPage() {
        // Paging starts from the page the server confirmed, not the one requested. A failed
        // load-more therefore asks for the same page again.
        loadPage(currentPage + 1);
    }

    private void loadPage(int page) {
        requestPage = page;
        teacherClient.getMineToutingList(TAG, page);
    }

    @Override
    public void onToutingListLoaded(HttpModel<ToutingListModel> model) {
        // Whether the response counts as a refresh depends only on the last page requested, not on
        // which gesture started it.
        boolean refresh = requestPage == 1;
        boolean error = model == null || !model.success() || model.getData() == null;
        refreshLayout.finishRefresh();
        if (error) {
            if (refresh) {
                // 初次加载
                if (items.size() <= 0) {
                    // After a failed refresh, entries already shown stay visible. The error view
                    // appears only when the list is empty.
                    statusView.showError();
                }
            } else {
                refreshLayout.finishLoadMore(false);
            }
        } else {
            // load success
            List<ToutingListModel.ListModel> list =  model.getData().getList();

            Pager pager = model.getData().getPager();
            if (pager == null) {
                // Without a pager, the requested page counts as the last one. totalCount then
                // equals currentPage, and the check below ends load-more.
                currentPage = requestPage;
                totalCount = currentPage;
            } else {
                currentPage = pager.getCurrentPage();
                // For example, with page 2 of a last page 5, load-more stays enabled. With page 5
                // of 5, it is ended both here and below.
                totalCount = pager.getLastPage();
                int last = pager.getLastPage();
                // 到达最后一页，直接禁止加载
                if (currentPage >= last) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            if (refresh) {
                // 刷新
                items.clear();
                if (list == null || list.isEmpty()) {
                    statusView.showEmpty();
                } else {
                    int totalCountModel = 0;
                    if (pager != null) {
                        totalCountModel = pager.getTotalCount();
                    }
                    // The header takes position 0, so list entries start at index 1. Its count is
                    // 0 when there is no pager.
                    items.add(new ToutingCountModel(totalCountModel));
                    items.addAll(list);
                }
                adapter.notifyDataSetChanged();
                lastRefreshTime = System.currentTimeMillis();
            } else {
                if (list == null || list.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    items.addAll(list);
                    // 新增条目的起始位置
                    int start = adapter.getItemCount() - list.size();
                    adapter.notifyItemRangeInserted(start, list.size());
                }
            }
            // An empty refresh keeps the empty view, because showContent runs only when rows
            // exist.
            if (!items.isEmpty()) {
                statusView.showContent();
            }
            if (totalCount > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadFailed(Throwable e) {
        // show error
        if (items.size() == 0) {
            statusView.showError();
        }
        // The failure path does not check requestPage, so it closes both the refresh and the
        // load-more indicators as failed.
        refreshLayout.finishRefresh(false);

        refreshLayout.finishLoadMore(false);
        L.e("请求出错" + e.getMessage());
        // The toast uses the context from ContextProvider rather than the fragment's own context.
        ToastUtil.showToast(ContextProvider.getInstance().getContext(), R.string.base_request_error_tip_msg);
    }
}

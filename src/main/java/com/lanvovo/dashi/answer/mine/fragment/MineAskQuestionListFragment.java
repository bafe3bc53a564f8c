/*
 * Shows a paged, pull-to-refresh list of the user's questions, filtered by the type passed in the
 * arguments. onBindView builds the views and adapter, and loadData then creates the client,
 * registers this fragment as its UI and requests page 1. Results come back through
 * onQuestionListLoaded, onQuestionListFailed or onQuestionListException. loadingPage and
 * currentPage are shared between requests and callbacks to tell refresh from load-more and to
 * decide whether more pages exist. onBindView must run before any callback, and loadData before
 * any retry or pull, because both paths use fields set there.
 */
package com.lanvovo.dashi.answer.mine.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.mine.item.MineAskQuestionViewBinder;
import com.lanvovo.dashi.answer.mine.model.QuestionListModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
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

/**
 * 我的问题列表Fragment
 */
public class MineAskQuestionListFragment extends BaseLingJiFragment implements AskTeacherClient.AskMineQuestionListUI {
    /**
     * Passed as the request tag on every list request.
     */
    private static final String TAG = MineAskQuestionListFragment.class.getName();

    // -------------ui-----------
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout; // 支持刷新加载更多
    private RecyclerView recyclerView;
    private Items items;
    private RAdapter adapter;

    // -------------data---------
    private AskTeacherClient askTeacherClient;
    /**
     * Pages are 1-based. Holds the last page shown.
     */
    private int currentPage = 1;
    /**
     * The page last requested. A value of 1 when a response arrives marks that response as a refresh.
     */
    private int loadingPage = 1;
    /**
     * Holds the last page number reported by the pager, not a count of rows; it starts at 1.
     */
    private int totalCount = currentPage;
    /**
     * Time in milliseconds of the last successful refresh; starting at 0 lets the first pull
     * always go through.
     */
    private long lastRefreshTime = 0;

    /**
     * Stays null when there are no arguments, and is passed unchanged to the row binder and to
     * every request.
     */
    private QuestionTypeEnum questionType;

    @Override
    public void initArguments() {
        super.initArguments();
        final Bundle arguments = getArguments();
        if (arguments != null) {
            questionType = (QuestionTypeEnum) arguments.getSerializable("extra_ask_type");
        }
    }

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

        // Retry shows the loading state again and restarts from page 1.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                refreshData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull within 5 s of the last successful refresh sends no request and closes the
                // spinner after 1200 ms. For example, with a refresh at 10,000 ms and a pull at
                // 13,000 ms, the gap of 3000 is not over 5000, so the pull is skipped.
                if (System.currentTimeMillis() - lastRefreshTime > 5000L) {
                    refreshData();
                } else {
                    refreshLayout.finishRefresh(1200);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1,
                R.drawable.base_list_divider_shape));

        // Register
        //Items
        items = new Items();
        //Adapter
        adapter = new RAdapter(items);
        //Linking Items and ViewBinders
        adapter.register(QuestionListModel.ListModel.class,
                new MineAskQuestionViewBinder((BaseLingJiActivity) getActivity(), items, questionType));
        recyclerView.setAdapter(adapter);
        // The loading state stays up until the first response or failure replaces it.
        statusView.showLoading();
    }

    @Override
    public void loadData() {
        // This must run before any refreshData call, because loadPage uses askTeacherClient.
        askTeacherClient = new AskTeacherClient(this);
        askTeacherClient.register(this);
        refreshData();
    }

    private void refreshData() {
        // currentPage is reset before the response arrives, so a later load-more builds on page 1.
        currentPage = 1;
        loadPage(currentPage);
    }

    private void loadMore() {
        int nextPage = currentPage + 1;
        loadPage(nextPage);
    }

    private void loadPage(int page) {
        // Records the requested page so the response callback can tell a refresh from a load-more.
        loadingPage = page;
        askTeacherClient.requestQuestionList(TAG, page, questionType);
    }

    @Override
    public void onQuestionListLoaded(QuestionListModel response) {
        // Refresh and load more are told apart only by the requested page being 1 when the
        // response arrives.
        boolean isRefresh = loadingPage == 1;
        // A null response counts as an error.
        boolean isErrorData = response == null;
        // The refresh spinner is closed on every response, including load-more responses.
        refreshLayout.finishRefresh();
        if (isErrorData) {
            if (isRefresh) {
                // A failed refresh keeps the rows already shown and only shows the error view when
                // the list is empty.
                if (items.size() <= 0) {
                    statusView.showError();
                }

            } else {
                refreshLayout.finishLoadMore(false);
            }
        } else {
            List<QuestionListModel.ListModel> models = response.getList();
            Pager pagerModel = response.getPager();
            if (pagerModel == null) {
                // Without a pager, totalCount equals currentPage. A refresh gives 1 and 1, and a
                // load-more from page 2 gives totalCount 2 with currentPage raised to 3 below, so
                // the check at the end always ends loading more.
                totalCount = currentPage;
            } else {
                // With a pager, both values come from the server. For example, current 2 of last 5
                // reaches finishLoadMore(true), while current 5 of 5 is marked as having no more
                // data.
                currentPage = pagerModel.getCurrentPage();
                totalCount = pagerModel.getLastPage();
                int lastPage = pagerModel.getLastPage();
                if (currentPage >= lastPage) {
                    // 已到最后一页，直接提示没有更多数据
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            if (isRefresh) {
                items.clear();
                // The list is cleared first, so an empty refresh removes the old rows and shows
                // the empty view.
                if (models == null || models.isEmpty()) {
                    statusView.showEmpty();

                } else {
                    items.addAll(models);
                }
                adapter.notifyDataSetChanged();
                // Only a successful refresh stamps the time used by the 5-second pull throttle.
                lastRefreshTime = System.currentTimeMillis();

            } else {
                if (pagerModel == null) {
                    currentPage++;
                }
                if (models == null || models.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // The old size is taken before adding the new rows. For example, 20 rows plus
                    // 10 new ones gives notifyItemRangeInserted(20, 10).
                    int itemCount = adapter.getItemCount();
                    items.addAll(models);
                    adapter.notifyItemRangeInserted(itemCount, models.size());
                }
            }
            // An empty refresh leaves the empty view in place instead of showing the content.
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
    public void onQuestionListFailed(int errorCode, String errorMsg) {
        // The pending request could be a refresh or a load-more, so both are closed as failed. The
        // error view appears only when no rows are shown, and the server's message is shown as a
        // toast through the context from ContextProvider.
        if (items.size() == 0) {
            statusView.showError();
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ToastUtil.showToast(ContextProvider.getInstance().getContext(), errorMsg);
    }

    @Override
    public void onQuestionListException(final Throwable e) {
        if (items.size() == 0) {
            statusView.showError();
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        // The exception text is only logged; the user sees the generic request-error string.
        L.e("请求出错" + e.getMessage());
        ToastUtil.showToast(ContextProvider.getInstance().getContext(), R.string.base_request_error_tip_msg);
    }
}

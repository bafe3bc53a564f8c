package com.lanvovo.dashi.message.service.fragment;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.lanvovo.dashi.message.MessageClient;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.enums.MessageCategoryEnum;
import com.lanvovo.dashi.message.service.model.ServerMessageModel;
import com.lanvovo.dashi.message.service.viewbinder.ServerMessageViewBinder;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * desc ：服务消息列表
 */
public class ServerMessageFragment extends BaseLingJiFragment {

    private TopBar topBar;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RAdapter adapter;
    private final Items items = new Items();
    private int currentPage = 1;
    /**
     * Starts equal to page 1 until a response supplies the real total, so a load-more before any
     * data finishes without a request.
     */
    private int totalPage = currentPage;
    private MessageClient messageClient;

    public static ServerMessageFragment newInstance() {
        return new ServerMessageFragment();
    }

    @Override
    public void initData() {
        super.initData();
        messageClient = new MessageClient(this);
        // Every getServerMessageList response, for any page, is delivered to onServerListLoaded.
        messageClient.setServerMessageListUI((MessageClient.ServerMessageListUI) this::onServerListLoaded);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    private void initViews(View view) {
        view.findViewById(R.id.base_container).setBackgroundColor(getResources().getColor(R.color.base_list_divider));
        topBar = view.findViewById(R.id.top_bar);
        statusView = view.findViewById(R.id.base_state_container);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
    }

    @Override
    public void onBindView(View view) {
        initViews(view);
        topBar.setTitle(R.string.message_category_server);
        topBar.getBackButton().setOnClickListener(this::onBackClick);
        // The loading state stays until the first response switches it to content, empty or error.
        statusView.showLoading();
        statusView.setOnRetryClickListener(this::onRetryClick);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this::onRefresh);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this::onLoadMore);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RAdapter(items);
        ServerMessageViewBinder viewBinder = new ServerMessageViewBinder(this::onItemClick);
        adapter.register(ServerMessageModel.class, viewBinder);
        recyclerView.setAdapter(adapter);
    }

    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onRetryClick(View view) {
        statusView.showLoading();
        loadFirstPage();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPage();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    /**
     * Marks the message read on the server, updates the local row, then broadcasts
     * action_message_read with the service category type.
     */
    private void onItemClick(int index, ServerMessageModel model) {
        //标记已读
        messageClient.markMessageRead("ServerMessageFragment", MessageCategoryEnum.SERVER.getType(), model.getId());
        model.setRead(true);
        adapter.notifyItemChanged(index);
        //广播
        Intent intent = new Intent();
        intent.putExtra("message_type", MessageCategoryEnum.SERVER.getType());
        AppBroadcastManager.sendBroadcast("action_message_read", intent);
    }

    @Override
    public void loadData() {
        loadFirstPage();
    }

    /**
     * Resetting to 1 is what makes the next response count as a first-page load.
     */
    private void loadFirstPage() {
        currentPage = 1;
        loadPage(currentPage);
    }

    private void loadNextPage() {
        // The counter is advanced before the check; a page past totalPage is never requested.
        currentPage++;
        if (currentPage > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        loadPage(currentPage);
    }

    private void loadPage(int page) {
        messageClient.getServerMessageList("ServerMessageFragment", page);
    }

    public void onServerListLoaded(HttpModel<HttpListModel<ServerMessageModel>> result) {
        // The response is matched to the page by currentPage, which holds the last page requested.
        boolean isLoadFirst = currentPage == 1;
        // A missing result, data or list at any level counts as a failure.
        boolean isFailed =  result == null || !result.success() || result.getData() == null || result.getData().getList() == null;
        refreshLayout.finishRefresh();
        if (isFailed) {
            // A failed first load or refresh shows the error view only when nothing is listed;
            // existing items stay.
            if (isLoadFirst) {
                if (items.size() <= 0) {
                    statusView.showError();
                }
            } else {
                // Step back so the next load-more asks for the same page again, e.g. page 3 fails,
                // counter returns to 2, the retry requests 3.
                currentPage--;
                refreshLayout.finishLoadMore(false);
            }
        } else {
            if (result.getData().getList().isEmpty()) {
                if (isLoadFirst) {
                    statusView.showEmpty();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                HttpListModel<ServerMessageModel> list = result.getData();
                Pager pager = list.getPager();
                // The server's pager overrides the local counters.
                currentPage = pager.getCurrentPage();
                totalPage = pager.getTotalPage();
                if (isLoadFirst) {
                    items.clear();
                    items.addAll(list.getList());
                    adapter.notifyDataSetChanged();
                    statusView.showContent();
                } else {
                    List<ServerMessageModel> newsList = list.getList();
                    int position = adapter.getItemCount();
                    items.addAll(newsList);
                    adapter.notifyItemRangeInserted(position, newsList.size());
                }
                // More pages remain only while totalPage exceeds currentPage, e.g. page 2 of 3
                // yes, page 3 of 3 no.
                if (totalPage > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

}

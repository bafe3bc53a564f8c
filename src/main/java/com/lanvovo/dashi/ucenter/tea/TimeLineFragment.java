/*
 * Shows a teacher's timeline as a paged list. onViewReady reads the User from the arguments,
 * finishing the activity if it is absent. It registers binders for a status row, a trailing "more"
 * row and topic items, then requests page 1 through UCenterClient. onTimeLineLoaded routes each
 * result by currentPage: page 1 replaces the list with topics plus the more row, and later pages
 * insert before that row. Reaching the list bottom calls onLoadMore, which advances currentPage
 * before requesting and rolls it back if the request fails.
 */
package com.lanvovo.dashi.ucenter.tea;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UCenterClient;
import com.lanvovo.dashi.ucenter.item.StatusViewBinder;
import com.lanvovo.dashi.ucenter.item.UserTopicAnswerViewBinder;
import com.lanvovo.dashi.ucenter.item.UserTopicViewBinder;
import com.lanvovo.dashi.ucenter.model.StatusModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.loadmore.MoreModel;
import com.talvavan.lingjidashi.base.lib.list.loadmore.MoreViewBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.OnLoadMoreListener;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.Linker;

/**
 * 导师时间线相关Fragment
 */
public class TimeLineFragment extends BaseVpLazyFragment implements UCenterClient.ITimeLineUI, MoreViewBinder.OnRetryListener, OnLoadMoreListener.LoadMoreCallback {
    /**
     * Set from the arguments in onViewReady; its id keys every timeline request.
     */
    private User user;

    /**
     * Until the first successful refresh this holds only statusModel at index 0. Afterwards it
     * holds topics followed by moreModel, which is why load-more updates use index items.size() -
     * 1.
     */
    private Items items = new Items();
    private RAdapter adapter;

    /**
     * 话题，回复列表展示
     */
    private RecyclerView recyclerView;

    private UCenterClient client;

    /**
     * 页面状态
     * 默认显示 加载中
     */
    private StatusModel statusModel;

    /**
     * 更多
     */
    private MoreModel moreModel;

    /**
     * currentPage is the page last requested and is overwritten from the server pager. totalPage
     * starts equal to it, so nothing counts as remaining before the first result.
     */
    private int currentPage = 1;
    private int totalPage = currentPage;

    @Override
    public void initData() {
        super.initData();
        // The client must exist before requestTopicList runs, since every request goes through it.
        client = new UCenterClient(this);
        client.setTimeLineUI(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ucenter_time_line_fragment;
    }

    @Override
    public void onBindView(View contentView) {
        bindViews(contentView);
        addLoadMoreListener();
    }

    /**
     * 绑定界面元素
     *
     * @param contentView 根View
     */
    private void bindViews(View contentView) {
        recyclerView = contentView.findViewById(R.id.ucenter_list);
    }

    /**
     * 监听 列表滑到底部 自动加载更多
     */
    private void addLoadMoreListener() {
        recyclerView.addOnScrollListener(new OnLoadMoreListener(this));
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the bound check. For example, with currentPage 3 and
        // totalPage 3 it becomes 4 > 3, so the more row gets status 4 and no request is sent.
        currentPage++;
        if (currentPage > totalPage) {
            moreModel.setStatus(4);
            // The last item is moreModel only after a successful refresh has appended it.
            adapter.notifyItemChanged(items.size() - 1);
            return;
        }
        requestTopicList();
    }

    @Override
    public void onLoadMoreRetry() {
        // Retry relies on handleLoadMoreResult having decremented currentPage on failure. If page
        // 2 fails, currentPage drops back to 1, and onLoadMore raises it to 2 again to re-request
        // the same page.
        moreModel.setStatus(2);
        adapter.notifyItemChanged(items.size() - 1);
        onLoadMore();
    }

    @Override
    public void onViewReady() {
        Bundle args = getArguments();
        User argUser = args != null ? (User) args.getSerializable("key_user") : null;
        if (argUser == null) {
            // Without a user there is nothing to load, so the host activity is closed and no
            // adapter is set up.
            getActivity().finish();
            return;
        }
        user = argUser;

        adapter = new RAdapter();

        // Status 1 matches the value resetAndRequest sets while a refresh is in flight.
        statusModel = new StatusModel(1);
        StatusViewBinder statusViewBinder = new StatusViewBinder(
                this::refresh
        );
        adapter.register(StatusModel.class, statusViewBinder);

        // Created here but added to items only by a successful refresh.
        moreModel = new MoreModel(2);
        MoreViewBinder moreViewBinder = new MoreViewBinder(this);
        adapter.register(MoreModel.class, moreViewBinder);

        // One model class maps to two binders; getItemType returns the index into this to(...)
        // list.
        adapter.register(TopicAllItemModel.class)
                .to(
                        new UserTopicViewBinder(getActivity(), this::onTopicCardClick),
                        new UserTopicAnswerViewBinder(getActivity())
                )
                .withLinker((Linker<TopicAllItemModel>) TimeLineFragment::getItemType);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The status row is placed first, so notifyItemChanged(0) in the refresh path refers to
        // it.
        items.add(statusModel);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        resetAndRequest();
    }

    /**
     * 话题列表数据 绑定 ViewBinder
     *
     * @param index 下标
     * @param model 话题列表数据
     * @return ViewBinder Index
     */
    private static int getItemType(int index, TopicAllItemModel model) {
        // "publish_topic" selects UserTopicViewBinder (0). "publish_viewpoint" and any other
        // value, including null, select UserTopicAnswerViewBinder (1), since equals is called on
        // the literal.
        if ("publish_topic".equals(model.getFuncType())) {
            return 0;
        } else if ("publish_viewpoint".equals(model.getFuncType())) {
            return 1;
        }
        return 1;
    }

    /**
     * 点击话题item
     *
     * @param view 点击view
     */
    private void onTopicCardClick(View view) {
        onEvent("V100_consult_teacherhomep_dynamic_topiccard_click");
    }

    /**
     * 重载 刷新
     */
    private void refresh() {
        resetAndRequest();
    }

    /**
     * 重置页码 等相关数据
     * 并且 重新请求数据
     */
    private void resetAndRequest() {
        // Resetting currentPage to 1 makes onTimeLineLoaded route the response to
        // handleRefreshResult.
        statusModel.setStatus(1);
        adapter.notifyItemChanged(0);
        currentPage = 1;
        requestTopicList();
    }

    /**
     * 请求话题列表数据
     */
    private void requestTopicList() {
        // The result is handled in onTimeLineLoaded, which reads currentPage to tell a refresh
        // from a load-more.
        client.loadTimeLine(getActivity(), "TimeLineFragment", user.getId(), currentPage);

    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void onTimeLineLoaded(HttpModel<HttpListModel<TopicAllItemModel>> httpModel) {
        // Routing keys on currentPage at response time, not on the page that was sent.
        if (currentPage == 1) {
            handleRefreshResult(httpModel);
        } else {
            handleLoadMoreResult(httpModel);
        }
    }

    /**
     * 处理 刷新请求的结果
     *
     * @param httpModel 请求结果数据
     */
    private void handleRefreshResult(HttpModel<HttpListModel<TopicAllItemModel>> httpModel) {
        // A null result, data or list gives status 2 and an empty list gives status 3. In both
        // cases items keeps only the status row.
        if (httpModel == null || httpModel.getData() == null || httpModel.getData().getList() == null) {
            statusModel.setStatus(2);
            adapter.notifyItemChanged(0);
        } else if (httpModel.getData().getList().isEmpty()) {
            statusModel.setStatus(3);
            adapter.notifyItemChanged(0);
        } else {
            HttpListModel<TopicAllItemModel> data = httpModel.getData();
            Pager pager = data.getPager();
            // Without a pager the current page is treated as the last one, so the more row ends at
            // status 4.
            if (pager == null) {
                totalPage = currentPage;
            } else {
                currentPage = pager.getCurrentPage();
                totalPage = pager.getTotalPage();
            }
            // Clearing drops the status row. With 10 topics and a pager of 1/3, items becomes 10
            // topics plus moreModel (11 entries) with status 2.
            items.clear();
            items.addAll(data.getList());
            if (totalPage > currentPage) {
                moreModel.setStatus(2);
            } else {
                moreModel.setStatus(4);
            }
            items.add(moreModel);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载更多请求结果
     *
     * @param httpModel 请求结果数据
     */
    private void handleLoadMoreResult(HttpModel<HttpListModel<TopicAllItemModel>> httpModel) {
        if (httpModel == null || httpModel.getData() == null || httpModel.getData().getList() == null) {
            // Rolling back currentPage lets a later retry or scroll request the same page again.
            currentPage--;
            moreModel.setStatus(3);
            adapter.notifyItemChanged(items.size() - 1);
        } else {
            if (httpModel.getData().getList().isEmpty()) {
                // An empty page marks the more row with status 4, the same as no pages remaining,
                // and currentPage is kept.
                moreModel.setStatus(4);
                adapter.notifyItemChanged(items.size() - 1);
            } else {
                HttpListModel<TopicAllItemModel> data = httpModel.getData();
                Pager pager = data.getPager();
                if (pager == null) {
                    totalPage = currentPage;
                } else {
                    currentPage = pager.getCurrentPage();
                    totalPage = pager.getTotalPage();
                }
                List<TopicAllItemModel> newTopics = data.getList();
                // 新数据插在末尾的“更多”条目之前
                int insertPosition = items.size() - 1;
                // With 11 items (10 topics + more), insertPosition is 10. Ten new topics fill
                // positions 10–19, and the more row moves to 20.
                items.addAll(insertPosition, newTopics);
                if (totalPage > currentPage) {
                    moreModel.setStatus(2);
                } else {
                    moreModel.setStatus(4);
                }
                // Only the inserted range is announced, matching the position and count used in
                // addAll above.
                adapter.notifyItemRangeInserted(insertPosition, newTopics.size());
            }
        }
    }

}

package com.lanvovo.dashi.topic.treehole.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.NewTopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.core.TopicRequests;
import com.lanvovo.dashi.topic.treehole.item.TreeHolePostViewBinder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 树洞: the paged list of tree-hole posts (narrowed to the tag in the "id" extra when given); a tap
 * opens the post.
 */
public class TreeHoleListActivity extends BaseLingJiActivity {

    private SmartRefreshLayout refreshLayout;
    private StatusView statusView;
    private final List<Object> items = new ArrayList<>();
    private final RAdapter adapter = new RAdapter(items);
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String id;
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.topic_tree_hole_activity;
    }

    @Override
    public void initArguments() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void onBindView(android.view.View rootView) {
        TopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle(R.string.topic_tree_hole_title);
        topBar.getBackButton().setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.base_refresh_layout);
        statusView = findViewById(R.id.base_state_container);
        RecyclerView recyclerView = findViewById(R.id.base_refresh_list);
        adapter.register(NewTopicAllItemModel.class, new TreeHolePostViewBinder(this::openPost));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        statusView.setOnRetryClickListener(v -> load(1));
    }

    @Override
    public void loadData() {
        statusView.showLoading();
        load(1);
    }

    private void openPost(NewTopicAllItemModel post) {
        TopicService topicService = (TopicService) Router.getService("/topics/main");
        if (topicService != null) {
            topicService.goToTreeHoleDetail(this, String.valueOf(post.getId()));
        }
    }

    private void load(int loadPage) {
        disposables.add(TopicRequests.treeHoleList(this, "TreeHoleListActivity", id, loadPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onLoaded(loadPage, result), e -> onLoaded(loadPage, null)));
    }

    private void onLoaded(int loadPage, HttpModel<HttpListModel<NewTopicAllItemModel>> result) {
        refreshLayout.finishRefresh();
        if (result == null || result.getData() == null || result.getData().getList() == null) {
            refreshLayout.finishLoadMore(false);
            if (items.isEmpty()) {
                statusView.showError();
            }
            return;
        }
        page = loadPage;
        if (loadPage == 1) {
            items.clear();
            refreshLayout.resetNoMoreData();
        }
        items.addAll(result.getData().getList());
        adapter.notifyDataSetChanged();
        if (items.isEmpty()) {
            statusView.showEmpty();
        } else {
            statusView.showContent();
        }
        Pager pager = result.getData().getPager();
        if (result.getData().getList().isEmpty() || (pager != null && pager.getCurrentPage() >= pager.getTotalPage())) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}

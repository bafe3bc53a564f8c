/*
 * Shows a paged, sortable list of teachers for the service category id passed in its arguments.
 * initArguments reads the id, onBindView wires the views, listeners and adapter, and initData
 * creates the AskTeacherClient and asks for page 1. refresh, loadMore and sort changes all go
 * through loadPage. The client answers through onListLoaded or onListLoadFailed, which update the
 * items, the status view and the refresh layout. currentPage, sortEnum and orderEnum are shared
 * between requests and callbacks. The callbacks use the items, adapter and views set in
 * onBindView, so they rely on it having run first.
 */
package com.lanvovo.dashi.answer.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.item.AskTeacherListViewBinder;
import com.lanvovo.dashi.answer.main.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.widget.SortBarView;
import com.lanvovo.dashi.service.answer.enums.SortEnum;
import com.lanvovo.dashi.service.base.OrderEnum;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.Space;
import com.talvavan.lingjidashi.base.lib.list.empty.SpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 提问-服务项目-老师列表
 */
public class ServerCategoryTeacherListFragment extends BaseLingJiFragment implements AskTeacherClient.ServerCategoryTeacherListUI {

    private static final String TAG = "ServerCategoryTeacherListFragment";

    /**
     * Bundle key for the category id. If no arguments are set, categoryServerId keeps its default
     * of 0.
     */
    private static final String EXTRA_CATEGORY_SERVER_ID = "extra_category_server_id";

    private TopBar topBar;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SortBarView sortBarView;
    private WaitLoadingController loadingController;

    private AskTeacherClient askTeacherClient;

    private Items items;
    private RAdapter adapter;
    private int categoryServerId;
    /**
     * Page number of the latest request, starting at 1. refresh resets it to 1, loadMore advances
     * it before requesting, a server pager may overwrite it and failures roll it back.
     */
    private int currentPage = 1;
    /**
     * Compared with currentPage to decide whether the refresh layout may still load more.
     */
    private int totalPage = 1;
    /**
     * Sort and order sent with every request until the sort bar selects another pair.
     */
    private SortEnum sortEnum = SortEnum.SYNTHESIZE;
    private OrderEnum orderEnum = OrderEnum.DESC;

    /**
     * Filled by the injector with the service at the route path named in the annotation.
     */
    @Autowired(name = "/mines/main")
    MineService mMineService;

    @Autowired(name = "/ucenters/main")
    UCenterService mUCenterService;

    /**
     * The id goes into the fragment arguments rather than a field, and initArguments reads it back
     * from there.
     */
    public static ServerCategoryTeacherListFragment newInstance(int categoryServerId) {
        ServerCategoryTeacherListFragment fragment = new ServerCategoryTeacherListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CATEGORY_SERVER_ID, categoryServerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_server_category_teacher_list;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle bundle = getArguments();
        if (null != bundle) {
            categoryServerId = bundle.getInt(EXTRA_CATEGORY_SERVER_ID);
        }
    }

    @Override
    public void onBindView(View view) {
        // Created before setupContent because the sort-bar callback calls show on it.
        loadingController = new WaitLoadingController(getActivity(), this);
        initViews(view);
        setupContent();
    }

    private void initViews(View view) {
        topBar = view.findViewById(R.id.top_bar);
        statusView = view.findViewById(R.id.base_state_container);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
        sortBarView = view.findViewById(R.id.sort_bar);
    }

    private void setupContent() {
        topBar.setTitle(R.string.answer_ask_teacher_server_category_teacher_list);
        // A tap on the top bar's left view finishes the host activity. The subscription is bound
        // to this fragment's destroy.
        RxUtil.clicksOfActivity(topBar.getLeftView(), getActivity())
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(Activity::finish);

        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 网络错误 重新加载
                statusView.showLoading();
                refresh();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        // Only Space and teacher ListModel entries are registered, so those are the only item
        // types the list can render.
        items = new Items();
        adapter = new RAdapter(items);
        adapter.register(Space.class, new SpaceViewBinder());
        adapter.register(ServerCategoryTeacherListModel.ListModel.class,
                new AskTeacherListViewBinder(getActivity(), this, this::onTeacherCardClick));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Any sort change restarts from page 1 under a blocking loading dialog, which either
        // result callback dismisses. Only the three listed sorts log an analytics event.
        sortBarView.setOnSelectChangeCallback((sort, order) -> {
            sortEnum = sort;
            orderEnum = order;
            loadingController.show();
            refresh();
            if (SortEnum.SYNTHESIZE == sort) {
                onEvent("V100_consult_tlist_synsort_click");  // 综合排序点击
            }else if (SortEnum.STAR == sort) {
                onEvent("V100_consult_tlist_repsort_click"); // 口碑排序点击
            }else if (SortEnum.ANSWERS == sort) {
                onEvent("V100_consult_tlist_nocsort_click"); // 回答最多点击
            }
        });
        // The loading state stays until the first onListLoaded or onListLoadFailed replaces it.
        statusView.showLoading();
    }

    private void onTeacherCardClick(String teacherId) {
        onEvent("V100_consult_tlist_allteachercard_click");
        onEvent("V100_consult_tlist_#teacherid#_click", teacherId);
        // Logs two events, then fetches the teacher as a User off the main thread and saves and
        // opens their user center on the main thread. The filter silently drops the click when
        // either service is missing.
        Observable.just(teacherId)
                .filter(this::isServiceReady)
                .flatMap(this::fetchUser)
                .compose(RxSchedulerUtil.<User>ioMainScheduler())
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(user -> {
                    mUCenterService.saveUser(user);
                    mUCenterService.openUserCenter(user);
                });
    }

    /**
     * 查询老师个人信息
     *
     * @param teacherId 老师id
     * @return 老师详细信息
     * @throws Exception ex
     */
    private ObservableSource<User> fetchUser(String teacherId) throws Exception {
        return mMineService.fetchUser(teacherId);
    }

    /**
     * 验证依赖的服务是否正常
     *
     * @param teacherId 老师id
     * @return boolean
     * @throws Exception ex
     */
    private boolean isServiceReady(String teacherId) throws Exception {
        // teacherId is ignored; the parameter only lets this method serve as the filter predicate.
        return null != mUCenterService && null != mMineService;
    }

    private void refresh() {
        // Page 1 marks the response as a first-page load in onListLoaded, which replaces the list
        // instead of appending to it.
        currentPage = 1;
        loadPage(currentPage);
    }

    private void loadMore() {
        // Advanced before the request; both failure paths decrement it so the same page is asked
        // for again.
        currentPage++;
        loadPage(currentPage);
    }

    private void loadPage(int page) {
        askTeacherClient.requestTeacherList(TAG, page, categoryServerId, sortEnum, orderEnum);
    }

    @Override
    public void initData() {
        // The client reports back through this fragment's ServerCategoryTeacherListUI methods.
        askTeacherClient = new AskTeacherClient(this);
        askTeacherClient.attach(this);
        refresh();
    }

    @Override
    public void onListLoaded(HttpModel<ServerCategoryTeacherListModel> result) {
        loadingController.dismiss();
        // A null result or null data is treated as a failure.
        boolean fail = (result == null || result.getData() == null);
        // True for a first-page response. The rest of this method replaces content in that case
        // and appends otherwise.
        boolean add = currentPage == 1;
        if (fail) {
            if (add) {
                statusView.showError();
                refreshLayout.finishRefresh(false);
            } else {
                // Undoes loadMore's increment, e.g. a failed page 3 returns the counter to 2.
                currentPage--;
                refreshLayout.finishLoadMore(false);
            }
        } else {
            Pager pager = result.getData().getPager();
            // Without a pager, the current page is taken as the last one, e.g. currentPage 3 gives
            // totalPage 3, and no more is offered.
            if (null == pager) {
                totalPage = currentPage;
            } else {
                // The server's page numbers override the local counter.
                currentPage = pager.getCurrentPage();
                totalPage = pager.getTotalPage();
            }
            List<ServerCategoryTeacherListModel.ListModel> teacherList = result.getData().getList();
            // An empty first page clears the list and shows the empty view. An empty later page
            // only marks the end of the data.
            if (null == teacherList || teacherList.isEmpty()) {
                if (add) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    statusView.showEmpty();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                //加载第一页时顶部预留占位
                int preItems = items.size();
                if (add) {
                    items.clear();
                    // A transparent Space sits at index 0 as top padding and is added only on a
                    // first-page load.
                    items.add(new Space(R.color.oms_mmc_transparent));
                }
                items.addAll(teacherList);
                if (add) {
                    adapter.notifyDataSetChanged();
                    // E.g. totalPage 3 with currentPage 1 leaves load-more open; totalPage 1 also
                    // marks no more data.
                    if (totalPage > currentPage) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    adapter.notifyItemRangeInserted(preItems, teacherList.size());
                    if (totalPage > currentPage) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                statusView.showContent();
            }
        }
    }

    @Override
    public void onListLoadFailed(Throwable throwable) {
        loadingController.dismiss();
        // The error view is shown only when nothing is listed, so a failed load-more keeps the
        // existing rows visible.
        if (items.size() == 0) {
            statusView.showError();
        }
        if (currentPage > 1) {
            // loadMore() already advanced the counter, so roll it back to retry the same page.
            currentPage--;
        }
        // Both indicators are stopped as failed because this callback does not know whether a
        // refresh or a load-more was running.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

}

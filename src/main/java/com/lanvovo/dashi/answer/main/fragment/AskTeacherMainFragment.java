/*
 * Builds the ask-teacher home screen: a lazily loaded, pull-to-refresh list whose rows are models
 * of mixed types, each drawn by a binder registered on one adapter. The first page comes through
 * AskTeacherClient, which calls back onListLoaded or onListError with a list of responses that
 * addModel flattens into items. Later pages come from requestPage as an Rx stream handled by
 * handlePageResult, which appends rows. The fields page, refreshing and firstLoad are shared by
 * both paths and decide whether a failure shows the full-screen error or empty state or only a
 * toast. The callbacks assume onBindView has already found the views and built the adapter.
 */
package com.lanvovo.dashi.answer.main.fragment;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.AskTeacherAdEnum;
import com.lanvovo.dashi.answer.fortunetelling.FastTestViewModel;
import com.lanvovo.dashi.answer.fortunetelling.model.RecommendFastTestServerModel;
import com.lanvovo.dashi.answer.main.item.AskMainBannerViewBinder;
import com.lanvovo.dashi.answer.main.item.AskMainTeacherServerLabelViewBinder;
import com.lanvovo.dashi.answer.main.item.AskNoFoundPlaceholderViewBinder;
import com.lanvovo.dashi.answer.main.item.AskTeacherListViewBinder;
import com.lanvovo.dashi.answer.main.item.AskTeacherMainAdViewBinder;
import com.lanvovo.dashi.answer.main.item.RecommendFastTestServerViewBinder;
import com.lanvovo.dashi.answer.main.item.RecommendForYouViewBinder;
import com.lanvovo.dashi.answer.main.item.TeacherServerCategoryViewBinder;
import com.lanvovo.dashi.answer.main.model.AskMainTeacherServerLabelModel;
import com.lanvovo.dashi.answer.main.model.MainAdModel;
import com.lanvovo.dashi.answer.main.model.MainBannerModel;
import com.lanvovo.dashi.answer.main.model.RecommendForYouModel;
import com.lanvovo.dashi.answer.main.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.main.model.TeacherServerCategoryModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.recommend.RecommendService;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.SmallSpace;
import com.talvavan.lingjidashi.base.lib.list.empty.SmallSpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.list.empty.Space;
import com.talvavan.lingjidashi.base.lib.list.empty.SpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.CommonSearchBar;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.Items;

/**
 * desc   :
 * 问老师首页
 */
public class AskTeacherMainFragment extends BaseVpLazyFragment implements AskTeacherClient.AskTeacherMainListUI {
    /**
     * Set by injection from this route path; the search-bar click stream is filtered on it being
     * non-null.
     */
    @Autowired(name = "/recoms/main")
    RecommendService mRecommendService;
    @Autowired(name = "/answers/main")
    AnswerService mAnswerService;
    /**
     * Sent to the client as a key with every page request.
     */
    private static final String fragmentClassName = AskTeacherMainFragment.class.getName();

    /**
     * Last page number loaded: refreshData resets it to 1 and each successful handlePageResult
     * adds one, so loadMore asks for page + 1 (after a refresh that is page 2).
     */
    private int page = 1;
    /**
     * Stays true until a refresh returns a non-empty list; while true, refresh failures and empty
     * results switch the status view instead of only showing a toast.
     */
    private boolean firstLoad = true;
    /**
     * True for the first load and pull-to-refresh, false for load-more; onListLoaded and
     * onListError branch on it.
     */
    private boolean refreshing = true;
    private AskTeacherClient askTeacherClient;
    private FastTestViewModel fastTestViewModel;
    /**
     * Backing list handed to the adapter; every change here is followed by notifyDataSetChanged.
     */
    private Items items = new Items();
    private RAdapter adapter;
    private TopBar topBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusView statusView;

    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_main_fragment;
    }

    private void initViews(View view) {
        topBar = view.findViewById(R.id.top_bar);
        statusView = view.findViewById(R.id.base_state_container);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
    }

    @Override
    public void onBindView(View view) {
        // Order matters: initContent uses the views that initViews finds.
        initViewModel();
        initViews(view);
        initContent();
    }

    private void initViewModel() {
        // Obtained from the activity's provider, so fragments of the same activity share one
        // instance.
        fastTestViewModel =
                ViewModelProviders.of(getActivity()).get(FastTestViewModel.class);
    }

    private void initContent() {
        CommonSearchBar commonSearchBar = new CommonSearchBar(getContext());
        // A tap on the search bar opens the recommend screen; the subscription lives until this
        // fragment is destroyed, and errors go to RxUtil's ignore consumer.
        RxUtil.clicks(commonSearchBar)
                .filter(o -> mRecommendService != null)
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(o -> mRecommendService.openRecommend(), RxUtil.ignoreErrorConsumer());
        topBar.setCenterView(commonSearchBar);
        // Retry from the error state shows the spinner again and restarts from page 1.
        statusView.setOnRetryClickListener(v -> {
            statusView.showLoading();
            refreshData();
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new RAdapter(items);
        adapter.register(Space.class, new SpaceViewBinder());
        adapter.register(SmallSpace.class, new SmallSpaceViewBinder());
        adapter.register(MainBannerModel.class, new AskMainBannerViewBinder(this::trackBannerClick));
        adapter.register(TeacherServerCategoryModel.class, new TeacherServerCategoryViewBinder(getActivity(), this, this::trackIconClick));
        // MainAdModel is linked to two binders; getAdBinderClass picks which one draws each item.
        adapter.register(MainAdModel.class)
                .to(new AskTeacherMainAdViewBinder(), new AskNoFoundPlaceholderViewBinder())
                .withClassLinker((ClassLinker<MainAdModel>) AskTeacherMainFragment::getAdBinderClass);
        adapter.register(AskMainTeacherServerLabelModel.class, new AskMainTeacherServerLabelViewBinder());
        adapter.register(RecommendFastTestServerModel.ListModel.class, new RecommendFastTestServerViewBinder(getActivity(), this));
        adapter.register(RecommendForYouModel.class, new RecommendForYouViewBinder(this));
        // A tapped teacher row opens that teacher's detail, but only if the answer service was
        // injected.
        adapter.register(ServerCategoryTeacherListModel.ListModel.class, new AskTeacherListViewBinder(getActivity(), this, new AskTeacherListViewBinder.OnItemClickCallback() {
            @Override
            public void onItemClick(String teacherId) {
                if (mAnswerService != null) {
                    mAnswerService.openTeacherDetail(AskTeacherMainFragment.this, teacherId);
                }
            }
        }));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // The spinner stays until onListLoaded or onListError changes the state.
        statusView.showLoading();
    }

    /**
     * Only the brand-slogan type code gets the ad binder; any other code, including one the enum
     * does not know, is drawn as the not-found placeholder.
     */
    private static Class getAdBinderClass(int position, MainAdModel item) {
        if (AskTeacherAdEnum.BRAND_SLOGAN.getCode() == item.getType()) {
            return AskTeacherMainAdViewBinder.class;
        } else {
            return AskNoFoundPlaceholderViewBinder.class;
        }

    }

    /**
     * 上报Icon点击
     *
     * @param iconType Icon点击
     */
    private void trackIconClick(int iconType) {
        // The icon type is sent as the event's string value.
        onEvent("V100_consult_14icon_click", String.valueOf(iconType));
    }

    //上报banner点击
    private void trackBannerClick() {
        onEvent("V100_consult_banner_click");
    }

    @Override
    public void lazyLoad() {
        // The client is created on the first lazy load and wired back to this fragment, so its
        // results arrive in onListLoaded or onListError.
        askTeacherClient = new AskTeacherClient(getActivity());
        askTeacherClient.setUI(this);
        refreshData();
    }

    private void refreshData() {
        // Page 1 goes through the client's callback path, not the Rx path that later pages use.
        refreshing = true;
        page = 1;
        loadPage(page);
    }

    private void loadMore() {
        // page itself is not changed here; it advances only when handlePageResult receives data.
        refreshing = false;
        requestPage(page + 1);
    }


    private void loadPage(int page) {
        askTeacherClient.requestTeacherPage(fragmentClassName, page);
    }

    private void requestPage(int page) {
        // The request runs on the io scheduler, its result is delivered on the main thread, and it
        // is disposed when the fragment is destroyed.
        askTeacherClient.loadTeacherList(getContext(), fragmentClassName, page)
                .compose(RxSchedulerUtil.ioMainScheduler())
                .compose(RxLifecycleUtil.bindUntilDestroy(this))
                .subscribe(httpModel -> handlePageResult(httpModel),
                        t -> handleError(t));
    }

    private void handleError(Throwable t) throws Exception {
        RxUtil.errorConsumer().accept(t);
        // Marks the load-more as failed so the footer can be pulled again; page is unchanged, so
        // the next try asks for the same page.
        refreshLayout.finishLoadMore(false);
    }

    private void handlePageResult(HttpModel<ServerCategoryTeacherListModel> listHttpModel) throws Exception {
        // With data present, page goes up by one and the rows are appended after the existing
        // items, not put in their place.
        if (listHttpModel != null && listHttpModel.getData() != null) {
            page++;
            items.addAll(listHttpModel.getData().getList());
            adapter.notifyDataSetChanged();
            // A full page is taken as a sign that more may follow. For example, 20 rows keep
            // load-more open, while 19 end it with no more data.
            if (listHttpModel.getData().getList().size() >= 20) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Shown when the response or its data is null; the footer is released as failed.
            ToastUtil.showToast(getContext(), R.string.base_request_error_tip_msg);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onListLoaded(List<HttpModel<?>> list) {
        // A refresh that returned no list: the refresh ends as failed. Before any content has
        // shown, the full error view replaces the screen; after that, a toast keeps the old rows
        // visible.
        if (refreshing && list == null) {
            refreshLayout.finishRefresh(false);
            // 首次加载错误显示
            if (firstLoad) {
                statusView.showError();
            } else {
                // 下拉刷新错误Toast
                ToastUtil.showToast(getContext(), R.string.base_request_error_tip_msg);
            }
        } else if (refreshing && list.size() == 0) {
            // An empty refresh result leaves the existing rows as they are; only the first load
            // switches to the empty view.
            refreshLayout.finishRefresh();
            // 首次加载空
            if (firstLoad) {
                statusView.showEmpty();
            }
        } else {
            // All rows are replaced by the new responses, and later refresh errors become toasts
            // because firstLoad is now false.
            items.clear();
            firstLoad = false;

            for (HttpModel<?> model : list) {
                addModel(model);
            }
            if (refreshing) {
                refreshLayout.finishRefresh();
                // hasMore emits one Boolean per teacher-list response, so the footer ends in the
                // state of the last one. If there is no such response, the footer is left
                // untouched.
                hasMore(list)
                        .compose(RxLifecycleUtil.bindUntilDestroy(this))
                        .subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                },
                                RxUtil.ignoreErrorConsumer());
            } else {
                hasMore(list)
                        .compose(RxLifecycleUtil.bindUntilDestroy(this))
                        .subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                },
                                RxUtil.ignoreErrorConsumer());
            }
            adapter.notifyDataSetChanged();
            // The status view switches to the list once rows are in place.
            statusView.showContent();
        }
    }

    /**
     * 是否有更多数据
     *
     * @param list 返回数据列表
     */
    private Observable<Boolean> hasMore(List<HttpModel<?>> list) {
        // Flattens the responses to their data and keeps only teacher-list models. Each one is
        // mapped to whether its pager has pages left, so responses of other types emit nothing.
        return Observable.just(list)
                .flatMap(new Function<List<HttpModel<?>>, ObservableSource<HttpModel<?>>>() {
                    @Override
                    public ObservableSource<HttpModel<?>> apply(List<HttpModel<?>> models) throws Exception {
                        return Observable.fromIterable(models);
                    }
                })
                .map(new Function<HttpModel<?>, Object>() {
                    @Override
                    public Object apply(HttpModel<?> httpModel) throws Exception {
                        return httpModel.getData();
                    }
                })
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return o instanceof ServerCategoryTeacherListModel;
                    }
                })
                .cast(ServerCategoryTeacherListModel.class)
                .map(new Function<ServerCategoryTeacherListModel, Pager>() {
                    @Override
                    public Pager apply(ServerCategoryTeacherListModel model) throws Exception {
                        Pager pager = model.getPager();
                        if (pager == null) {
                            // A missing pager is replaced with a new Pager, so the comparison
                            // below never sees null.
                            return new Pager();
                        }
                        return pager;
                    }
                })
                .map((new Function<Pager, Boolean>() {
                    @Override
                    public Boolean apply(Pager pager) throws Exception {
                        // For example, current page 1 of total 3 gives true, and 3 of 3 gives
                        // false.
                        return pager.getCurrentPage() < pager.getTotalPage();
                    }
                }));

    }

    /**
     * 处理数据渲染
     */
    private void addModel(HttpModel<?> httpModel) {
        // Each known data type becomes one or more rows, in the order the responses arrive; data
        // of any other type adds nothing.
        Object data = httpModel.getData();
        if (data instanceof MainBannerModel) {
            items.add(data);
        } else if (data instanceof TeacherServerCategoryModel) {
            items.add(data);
        } else if (data instanceof MainAdModel) {
            items.add(data);
            // Each ad row is followed by a Space row.
            items.add(new Space());
        } else if (data instanceof RecommendForYouModel) {
            items.add(data);
        } else if (data instanceof RecommendFastTestServerModel) {
            List<RecommendFastTestServerModel.ListModel> list = ((RecommendFastTestServerModel) data).getList();
            // Both kinds of server list get a label row placed before their entries.
            items.add(new AskMainTeacherServerLabelModel());
            items.addAll(list);
        } else if (data instanceof ServerCategoryTeacherListModel) {
            ServerCategoryTeacherListModel serverCategoryTeacherListModel = (ServerCategoryTeacherListModel) data;
            items.add(new AskMainTeacherServerLabelModel());
            items.addAll(serverCategoryTeacherListModel.getList());
        }
    }


    @Override
    public void onListError(Throwable e) {
        // The refresh always ends as failed here. On the first refresh the error view is shown as
        // well as the toast; later only the toast appears.
        refreshLayout.finishRefresh(false);
        if (firstLoad && (refreshing)) {
            statusView.showError();
        }
        ToastUtil.showToast(getContext(), R.string.base_request_error_tip_msg);
    }
}

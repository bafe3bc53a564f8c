/*
 * Shows a teacher's evaluations as one tag row followed by paged evaluation rows, with
 * pull-to-refresh and load-more. initData creates and attaches the client and runs refreshData,
 * which requests the tag page; the client reports back through onDataLoaded or onLoadFailed. Each
 * result batch may hold tag lists, which become the tag row and, on first arrival, pick the
 * selected tag, and evaluation pages, which are appended as rows. pageIndex, refreshing and
 * selectedTagId are set before each request and read in the callbacks to decide whether to
 * replace, keep or append rows, so they must stay in step with the request in flight.
 */
package com.lanvovo.dashi.answer.evaluate.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.answer.item.EvaluateTagViewBinder;
import com.lanvovo.dashi.service.answer.item.EvaluateViewBinder;
import com.lanvovo.dashi.service.answer.model.EvaluateTagModel;
import com.lanvovo.dashi.service.answer.model.TeacherEvaluateModel;
import com.lanvovo.dashi.service.answer.model.TeacherEvaluateTagModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.MMCUtil;

/**
 * desc   : 老师评价Fragment
 */

public class TeacherEvaluateFragment extends BaseLingJiFragment implements AskTeacherClient.TeacherEvaluateUI {
    /**
     * Passed with every client request.
     */
    private static final String CLASS_NAME = TeacherEvaluateFragment.class.getName();

    /**
     * One-based page of the current request; a failed later page is rolled back by one so the next
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private AskTeacherClient client;
    private SmartRefreshLayout refreshLayout;
    private StatusView statusView;
    private RecyclerView recyclerView;
    private RAdapter adapter;
    private Items items;
    private TopBar topBar;
    private String teacherUid;

    /**
     * Zero means no tag is chosen yet, and requestEvaluatePage refuses to load while it is zero or
     * below.
     */
    private int selectedTagId = 0;
    /**
     * Lets only the first tag list received set selectedTagId, so a refresh keeps the user's
     * chosen tag.
     */
    private boolean isFirstTag = true;
    /**
     * True for a full refresh, where page one clears all rows; false for a tag reload, where page
     * one keeps the tag row.
     */
    private boolean refreshing = true;


    /**
     * Stores the uid under the key that parseArguments reads back.
     */
    public static TeacherEvaluateFragment newInstance(String teacherUid) {
        TeacherEvaluateFragment fragment = new TeacherEvaluateFragment();
        Bundle args = new Bundle();
        args.putString("extra_teacher_uid", teacherUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments() {
        super.parseArguments();
        Bundle arguments = getArguments();
        // Without arguments teacherUid stays null and is sent to the client as null.
        if (arguments != null) {
            this.teacherUid = arguments.getString("extra_teacher_uid");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    public void onBindView(View view) {
        initViews(view);
        setupList();
    }

    private void initViews(View view) {
        statusView =  view.findViewById(R.id.base_state_container);
        topBar = view.findViewById(R.id.top_bar);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
    }


    private void setupList() {
        // Retry shows loading and runs a full refresh, reloading tags from page one.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                refreshData();
            }
        });
        topBar.setTitle(R.string.answer_ask_evaluate);
        //点击关闭页面
        RxUtil.clicks(topBar.getLeftView())
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Skips the click while the activity is finishing, so finish is not called
                        // again.
                        return !MMCUtil.isActivityFinishing(getActivity());
                    }
                })
                .map(new Function<Object, Activity>() {
                    @Override
                    public Activity apply(Object o) throws Exception {
                        return getActivity();
                    }
                })
                .compose(RxLifecycleUtil.<Activity>bindUntilDestroy(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        activity.finish();
                    }
                });
        // 右侧添加更多按钮
        RxUtil.clicks(topBar.addRightImage(R.drawable.base_topview_more, R.id.topbar_item_right_more))
                .compose(RxLifecycleUtil.<Object>bindUntilDestroy(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        //设置填充适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        items = new Items();
        adapter = new RAdapter(items);
        adapter.register(EvaluateTagModel.class, new EvaluateTagViewBinder(new EvaluateTagViewBinder.OnSelectTagListener() {
            @Override
            public void onTagSelected(int id, String name) {
                // Tapping the tag already selected does nothing; another tag stores its id and
                // reloads evaluations from page one.
                if (selectedTagId == id) {
                    return;
                }
                selectedTagId = id;
                reloadByTag();
            }
        }));
        adapter.register(TeacherEvaluateModel.ListModel.class, new EvaluateViewBinder(getActivity()));
        recyclerView.setAdapter(adapter);
        // Loading stays visible until the first callback changes the status view.
        statusView.showLoading();
    }

    private void refreshData() {
        refreshing = true;
        pageIndex = 1;
        requestTagPage(pageIndex);
    }

    /**
     * Clears refreshing so page one keeps the tag row and replaces only the evaluation rows.
     */
    private void reloadByTag() {
        refreshing = false;
        pageIndex = 1;
        requestEvaluatePage(pageIndex);
    }

    private void loadNextPage() {
        // Incremented before the request; the failure paths undo it.
        pageIndex++;
        requestEvaluatePage(pageIndex);
    }


    private void requestTagPage(int page) {
        client.requestTagPage(getContext(), CLASS_NAME, teacherUid, page);
    }

    private void requestEvaluatePage(int page) {
        // With no tag selected, no request is sent and the footer closes as failed.
        if (selectedTagId <= 0) {
            refreshLayout.finishLoadMore(false);
            return;
        }
        client.requestEvaluatePage(CLASS_NAME, teacherUid, selectedTagId, page);
    }

    @Override
    public void initData() {
        //请求网络数据
        client = new AskTeacherClient(this);
        // Attached before refreshData so the first response can reach this fragment.
        client.attach(this);
        refreshData();
    }

    @Override
    public void onDataLoaded(List<HttpModel<?>> datas) {
        // A null list is the failure path below; an empty list only closes the header and footer.
        boolean isDataEmpty = datas == null;
        boolean isFirstPage = pageIndex == 1;
        if (!isDataEmpty) {
            if (datas.size() == 0) {
                // Shows the empty view only when nothing is on screen yet, so earlier rows stay
                // visible.
                if (items.size() == 0) {
                    statusView.showEmpty();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                return;
            }
            if (isFirstPage) {
                if (!refreshing) {
                    // On a tag reload, the first tag row is kept and every evaluation row is
                    // dropped; if no tag row is found, items are left as they are and the new rows
                    // are appended.
                    EvaluateTagModel tagModel = null;
                    for (Object model : items) {
                        if (model instanceof EvaluateTagModel) {
                            tagModel = (EvaluateTagModel) model;
                            break;
                        }
                    }
                    if (tagModel != null) {
                        items.clear();
                        items.add(tagModel);
                    }
                } else {
                    items.clear();
                }
            }
            // Taken before appending so later pages can notify just the new range, e.g. one tag
            // row and ten evaluations, then ten more give notifyItemRangeInserted(11, 10).
            int startIndex = items.size();
            Items data = new Items();
            boolean noMore = false;
            for (HttpModel<?> modeData : datas) {
                Object httpModel = modeData.getData();
                if (httpModel instanceof HttpListModel) {
                    HttpListModel list = (HttpListModel) httpModel;
                    if (list.getList() == null
                            || list.getList().size() == 0) {
                        // An empty tag list shows the empty view and returns, discarding any rows
                        // already gathered from this batch.
                        statusView.showEmpty();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        return;
                    }
                    if (isFirstTag) {
                        // The first entry of the first tag list becomes the selected tag.
                        selectedTagId = ((TeacherEvaluateTagModel) list.getList().get(0)).getId();
                        isFirstTag = false;
                    }
                    data.add(new EvaluateTagModel(list.getList()));
                } else if (httpModel instanceof TeacherEvaluateModel) {
                    TeacherEvaluateModel tagModel = (TeacherEvaluateModel) httpModel;
                    List<TeacherEvaluateModel.ListModel> modelList = tagModel.getList();
                    // The last evaluation result in the batch decides noMore; an empty page marks
                    // the end of the data.
                    if (modelList == null || modelList.isEmpty()) {
                        noMore = true;
                    } else {
                        noMore = false;
                        data.addAll(modelList);
                    }
                }
            }

            int len = data.size();
            items.addAll(data);
            // Page one redraws the whole list and closes the refresh header; later pages insert
            // only the new range and close the footer, in its no-more-data state when the page
            // came back empty.
            if (isFirstPage) {
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            } else {
                adapter.notifyItemRangeInserted(startIndex, len);
                if (noMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            statusView.showContent();
            return;
        }
        // An error screen appears only if the list is still empty. Otherwise the loaded rows stay
        // and only the refresh header or load-more footer closes as failed.
        if (items.size() == 0) {
            statusView.showError();
        }
        // Rolls back the page that loadNextPage advanced, e.g. a failed page 3 returns pageIndex
        // to 2.
        if (!isFirstPage) {
            pageIndex--;
        }
        // Both are closed as failed because either the header or the footer may be the one open.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadFailed(Throwable t) {
        // Same handling as a null result: an error view only for an empty list, and a later page
        // rolled back by one.
        if (items.size() == 0) {
            statusView.showError();
        }
        if (pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}

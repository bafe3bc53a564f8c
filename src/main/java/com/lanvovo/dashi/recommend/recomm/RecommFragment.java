/*
 * Shows a recommendation feed: header rows (banner or tool) above a titled, paged list of topic
 * answers, with pull-to-refresh, load-more and a retry button. initData creates the
 * RecommendClient and makes this fragment its UI callback, and onBindView looks up the views.
 * initAdapter uses both mStatusView and mClient, so it depends on those two having run; it
 * registers the binders and sends the first banner and page-1 requests. Replies come back through
 * onBannerLoaded and onTopicLoaded, which branch on mPage to either replace or append topics in
 * mItems, always keeping the header rows at its front. The follow broadcast and the client's
 * follow listener both lead to onFollowSuccess, which marks matching users as followed.
 */
package com.lanvovo.dashi.recommend.recomm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.recomm.item.BannerViewBinder;
import com.lanvovo.dashi.recommend.recomm.item.DynamicTitleViewBinder;
import com.lanvovo.dashi.recommend.recomm.item.RecommTopicAnswerViewBinder;
import com.lanvovo.dashi.recommend.recomm.item.ToolViewBinder;
import com.lanvovo.dashi.recommend.recomm.model.BannerModel;
import com.lanvovo.dashi.recommend.recomm.model.DynamicTitleModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.Linker;

public class RecommFragment extends BaseVpLazyFragment
        implements RecommendClient.IRecommendUI,
        RecommTopicAnswerViewBinder.IFollow,
        OnLoadMoreListener,
        OnRefreshListener {
    /*
     * UI
     * */
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private StatusView mStatusView;
    private RAdapter mAdapter;

    /*
     * 网络请求
     * */
    private RecommendClient mClient;
    /**
     * Page of the latest topic request; refreshData resets it to 1, and a reply that carries a
     * Pager overwrites it with the server's current page.
     */
    private int mPage = 1;
    /**
     * Last page the server reported; it starts equal to mPage, so when replies carry no Pager,
     * load-more stops after the current page.
     */
    private int mTotalPage = mPage;

    @Autowired(name = "/mines/main")
    MineService mMineService;
    @Autowired(name = "/logins/main")
    LoginService mLoginService;

    /**
     * Backing list given to the adapter; positions passed to every notify call are computed
     * against this list, so each change to it must be paired with the matching notify.
     */
    private Items mItems = new Items();
    /**
     * Header rows that stay at the front of mItems across refreshes; their count is the index
     * where the topic section's title row begins.
     */
    private Items mHeaderItems = new Items();

    /**
     * Set only when a refresh produced content, and read by onRefresh's 5-second throttle.
     */
    private long mLastRefreshTime;

    /*
     * 广播
     * */
    private BroadcastReceiver mFollowReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // A broadcast without extras is dropped before any list scan.
            if (extras == null) {
                return;
            }
            String userId = extras.getString("extra_user_id");
            onFollowSuccess(userId);
        }
    };

    private View.OnClickListener mRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The banner is asked for again only if no header row arrived, so a loaded banner is
            // not added twice; the topic list always restarts at page 1.
            mStatusView.showLoading();
            if (mHeaderItems.isEmpty()) {
                loadBanner();
            }
            refreshData();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so follow results are handled for the whole
        // fragment lifetime, including while it is hidden.
        AppBroadcastManager.registerReceiver(mFollowReceiver, "action_follow_user_success");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBroadcastManager.unregisterReceiver(mFollowReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    public void initData() {
        super.initData();
        // mClient stays null until this runs, and initAdapter and every load method call it.
        mClient = new RecommendClient(getActivity());
        mClient.setRecommendUI(this);
        // 监听关注结果
        mClient.setOnFollowListener(this::onFollowSuccess);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }


    private void initViews(View root) {
        mRefreshLayout = root.findViewById(R.id.base_refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView = root.findViewById(R.id.base_refresh_list);
        mStatusView = root.findViewById(R.id.base_state_container);
        mStatusView.setOnRetryClickListener(mRetryClickListener);
    }

    @Override
    public void onBindView(View root) {
        initViews(root);
    }

    @Override
    public void initAdapter() {
        //加载状态
        mStatusView.showLoading();

        // The banner linker's return value indexes the binders in the order given to to(): 0
        // selects BannerViewBinder and 1 selects ToolViewBinder. Topic items always map to the
        // answer binder, and title rows have a single binder.
        mAdapter = new RAdapter();
        // register viewBinder
        mAdapter.register(BannerModel.class)
                .to(new BannerViewBinder(), new ToolViewBinder(getActivity()))
                .withLinker((Linker<BannerModel>) (index, item) -> {
                    // 0:表示广告， 1：表示工具
                    return item.getType();
                });

        // register viewBinder
        mAdapter.register(TopicAllItemModel.class)
                .to(new RecommTopicAnswerViewBinder(getActivity(), this))
                .withClassLinker((ClassLinker<TopicAllItemModel>) (index, item) -> {
                    return RecommTopicAnswerViewBinder.class;
                });

        mAdapter.register(DynamicTitleModel.class, new DynamicTitleViewBinder());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The list is attached before any request goes out, so replies arriving later change a
        // list that the adapter is already showing.
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        // 加载广告数据
        loadBanner();
        // load data
        refreshData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refreshes only when more than 5000 ms have passed since the last successful refresh.
        // Otherwise no request is sent and the layout gets
        // finishRefresh(1200).
        if (System.currentTimeMillis() - mLastRefreshTime > 5 * 1000) {
            refreshData();
        } else {
            mRefreshLayout.finishRefresh(1200);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // mPage advances before the check: with mTotalPage 3, mPage 2 becomes 3 and page 3 is
        // requested, while mPage 3 becomes 4 and the footer shows no more data.
        mPage++;
        if (mPage <= mTotalPage) {
            loadTopics();
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onBannerLoaded(HttpModel<BannerModel> result) {
        handleBanner(result);
    }

    @Override
    public void onTopicLoaded(HttpModel<HttpListModel<TopicAllItemModel>> result) {
        // mPage is 1 only after refreshData, or when the server's Pager says page 1, so page-1
        // replies replace the topic section and all other pages append to it.
        if (mPage == 1) {
            handleRefreshTopics(result);
        } else {
            handleLoadMoreTopics(result);
        }
    }

    /**
     * 加载广告数据
     */
    private void loadBanner() {
        mClient.requestBanner();
    }

    /**
     * 加载数据
     */
    private void refreshData() {
        mPage = 1;
        loadTopics();
    }

    private void loadTopics() {
        mClient.requestTopicList(mPage);
    }

    /**
     * 广告数据
     *
     * @param result http
     */
    private void handleBanner(HttpModel<BannerModel> result) {
        // A missing reply or missing data leaves the header empty, so the retry button will
        // request the banner again.
        if (result == null) {
            return;
        }
        if (result.getData() == null) {
            return;
        }
        try {
            BannerModel data = result.getData();
            // The reply object is cloned so that the header copy can carry type 0 without changing
            // the reply itself.
            if (data.getBanner() != null && !data.getBanner().isEmpty()) {
                //此model仅用于区分类型
                BannerModel bannerModel = (BannerModel) data.clone();
                //标识广告
                bannerModel.setType(0);
                mHeaderItems.add(bannerModel);
            }
            // Header rows are inserted at position 0, ahead of any topics already shown, so the
            // banner may arrive before or after the first topic page. For example, title plus 10
            // topics (11 rows) and one banner gives 12 rows, with the banner at 0.
            if (!mHeaderItems.isEmpty()) {
                mItems.addAll(0, mHeaderItems);
                mAdapter.notifyItemRangeInserted(0, mHeaderItems.size());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * topic 答案
     *
     * @param result http
     */
    private void handleRefreshTopics(HttpModel<HttpListModel<TopicAllItemModel>> result) {
        // The refresh spinner is stopped first, so it ends on every outcome, failures included.
        mRefreshLayout.finishRefresh();
        if (result == null
                || result.getData() == null
                || result.getData().getList() == null) {
            // An error page appears only when nothing beyond the header is on screen; if topics
            // are already shown, a failed refresh keeps them.
            if (mItems.size() <= mHeaderItems.size()) {
                mStatusView.showError();
            }
            return;
        }
        // An empty page shows the empty view and leaves mItems, the footer and mLastRefreshTime
        // unchanged.
        if (result.getData().getList().isEmpty()) {
            mStatusView.showEmpty();
        } else {
            HttpListModel<TopicAllItemModel> data = result.getData();
            List<TopicAllItemModel> list = data.getList();
            Pager pager = data.getPager();
            // Without a Pager, the current page is treated as the last one; otherwise the server's
            // page numbers replace the local ones.
            if (pager == null) {
                mTotalPage = mPage;
            } else {
                mPage = pager.getCurrentPage();
                mTotalPage = pager.getTotalPage();
            }
            int headerSize = mHeaderItems.size();
            int itemSize = mItems.size();
            //动态标题
            DynamicTitleModel titleModel = new DynamicTitleModel(getString(R.string.recommend_re_title_dynamic));
            // Nothing is shown yet, so the list is built from scratch: the title row and then the
            // topics.
            if (itemSize <= 0) {
                mItems.clear();
                mItems.add(titleModel);
                mItems.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else {
                Object first = mItems.get(0);
                // The whole list is rebuilt when there is no header or row 0 is not a banner;
                // otherwise only the rows after the header are swapped. For example, 1 header and
                // 11 rows: rows 1 to 10 are removed (10 rows), then the title plus 10 topics are
                // inserted at 1 as 11 rows.
                if (headerSize <= 0 || !(first instanceof BannerModel)) {
                    mItems.clear();
                    mItems.add(titleModel);
                    mItems.addAll(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mItems.subList(headerSize, itemSize).clear();
                    mAdapter.notifyItemRangeRemoved(headerSize, itemSize - headerSize);
                    mItems.add(titleModel);
                    mItems.addAll(list);
                    mAdapter.notifyItemRangeInserted(headerSize, list.size() + 1);
                }
            }

            // The footer allows further loads only while pages remain after the current one.
            if (mTotalPage > mPage) {
                mRefreshLayout.finishLoadMore(true);
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            mStatusView.showContent();
            mLastRefreshTime = System.currentTimeMillis();
        }
    }


    /**
     * 上拉加载（加载更多）
     *
     * @param result http
     */
    private void handleLoadMoreTopics(HttpModel<HttpListModel<TopicAllItemModel>> result) {
        if (result == null
                || result.getData() == null
                || result.getData().getList() == null) {
            // On failure the counter steps back, so the next load-more asks for the same page
            // again; finishLoadMore(false) marks the attempt as failed.
            mPage--;
            mRefreshLayout.finishLoadMore(false);
            return;
        }
        // An empty page ends paging, without changing mPage or mTotalPage.
        if (result.getData().getList().isEmpty()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            HttpListModel<TopicAllItemModel> data = result.getData();
            List<TopicAllItemModel> list = data.getList();
            Pager pager = data.getPager();
            if (pager == null) {
                mTotalPage = mPage;
            } else {
                mPage = pager.getCurrentPage();
                mTotalPage = pager.getTotalPage();
            }
            mItems.addAll(list);
            // The insert start is the new count minus the appended size: 21 rows after adding 10
            // means rows 11 to 20 are new.
            int itemCount = mAdapter.getItemCount();
            mAdapter.notifyItemRangeInserted(itemCount - list.size(), list.size());
            if (mTotalPage > mPage) {
                mRefreshLayout.finishLoadMore(true);
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onFollow(String userId) {
        // The follow request goes out only when the mine service was injected; otherwise the click
        // does nothing.
        if (mMineService != null) {
            mClient.followUser(mMineService,
                    "RecommFragment",
                    userId);
        }
    }

    private void onFollowSuccess(String userId) {
        // 遍历所有列表，刷新界面
        List<Integer> changedPositions = new ArrayList<>();
        // Every row is scanned, since one user can author several answers. Only topic rows are
        // checked, and each match is marked as followed before its position is recorded.
        for (int i = 0; i < mItems.size(); i++) {
            Object item = mItems.get(i);
            if (item instanceof TopicAllItemModel) {
                TopicAllItemModel topicItem = (TopicAllItemModel) item;
                User user = topicItem.getUser();
                if (userId.equals(user.getId())) {
                    user.setFollow(true);
                    changedPositions.add(i);
                }
            }
        }
        // Change notifications are sent after the scan, one per recorded position; the toast below
        // is shown even when no row matched.
        for (int i = 0; i < changedPositions.size(); i++) {
            mAdapter.notifyItemChanged(changedPositions.get(i));
        }
        // 关注用户成功
        ToastUtil.show(getActivity(), R.string.topic_follow_success_tip);
    }

}

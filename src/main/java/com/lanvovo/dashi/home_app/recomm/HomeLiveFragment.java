/*
 * Shows a paged live-stream list in a two-column staggered grid, with a search bar item at the
 * top. loadData fetches the page held in the inherited page field. When page is 1 it hands the
 * response to refreshLiveList, and otherwise to appendLiveList; both update items, page, totalPage
 * and the refresh layout's load-more state. Follow taps on a live item go through followUser, and
 * follow changes broadcast from elsewhere arrive through a receiver. Both paths end in
 * updateFollowState, which edits matching items in place and notifies only their positions.
 */
package com.lanvovo.dashi.home_app.recomm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanvovo.dashi.home.HomeStatistics;
import com.lanvovo.dashi.home.core.HomeClient;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.home_app.recomm.item.LiveViewBinder;
import com.lanvovo.dashi.home_app.recomm.item.SearchBarViewBinder;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.SearchBarModel;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.login.LoginUserHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpCallback;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import java.util.ArrayList;
import java.util.List;

public class HomeLiveFragment extends BaseRvFragment {

    private static final int SPAN_COUNT = 2;
    /**
     * Class name, passed to HomeDataApi.getLiveList with every request as the page key.
     */
    public static String pageKey = HomeLiveFragment.class.getName();

    /**
     * Built in initData; followUser calls it, so follow requests rely on initData having run
     * first.
     */
    private HomeClient homeClient;

    @Override
    public int getLayoutId() {
        return R.layout.home_live_list_layout;
    }

    @Override
    public void initData() {
        super.initData();
        homeClient = new HomeClient(getHostActivity());
        HomeStatistics.onLivePageCreate();
    }

    @Override
    public void refreshIfNeeded() {
        super.refreshIfNeeded();
        // Does nothing until mRootView exists; after that it refreshes only when shouldRefresh()
        // allows.
        if(mRootView== null){
            return;
        }
        if (shouldRefresh()) {
            autoRefresh();
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        adapter.register(SearchBarModel.class, new SearchBarViewBinder(getActivity()));
        // Follow taps on a live item are routed to followUser with that item's user id.
        adapter.register(LiveInfoModel.class, new LiveViewBinder(getActivity(), userId -> followUser(userId)));
        // Keeps follow flags and fan counts in step with follow changes made elsewhere; a missing
        // extra_user_is_follow is read as unfollow.
        new BroadcastRegistry(getLifecycleOwner()).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String userId = bundle.getString("extra_user_id");
                    boolean isFollow = bundle.getBoolean("extra_user_is_follow", false);
                    updateFollowState(userId, isFollow);
                }
            }
        }, "action_modify_follow_user_state");
    }

    private void followUser(String userId) {
        // Guests are sent to login and no follow request is made.
        if (!BaseLingJiFragment.isLoggedIn()){
            BaseLingJiFragment.toLogin();
            return;
        }
        homeClient.followTeacher(userId, new HttpCallback<String>() {

            @Override
            public void onResult(String data) {
                // On success the follow is recorded with the home-recommend source, then the list
                // is updated in place without a reload.
                LoginUserHelper.recordFollow(UserFollowSourceEnum.HOME_RECOMMEND, userId);
                updateFollowState(userId, true);

            }
        });
    }

    @Override
    protected void loadData() {
        HomeDataApi.getLiveList(getContext(), pageKey, page)
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindToLifecycle(this))
                .subscribe(new HttpObserver<HttpModel<HttpListModel<LiveInfoModel>>>() {
                    @Override
                    public void onNext(HttpModel<HttpListModel<LiveInfoModel>> object) {
                        // Page 1 replaces the list; any later page is appended.
                        if (page == 1) {
                            refreshLiveList(object);
                        } else {
                            appendLiveList(object);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any error, on refresh or on load-more, is reported as a failed load
                        // through loadMoreHelper.
                        loadMoreHelper.loadFailed();
                    }
                });
    }

    private void refreshLiveList(HttpModel<HttpListModel<LiveInfoModel>> model) {
        refreshLayout.finishRefresh();
        // A missing payload keeps whatever is already shown and shows the empty state only if
        // nothing is; a present but empty list shows the empty state regardless of items.
        if (null == model || null == model.getData() || null == model.getData().getList()) {
            if (items.size() == 0) {
                stateLayout.showEmpty();
            }
        } else {
            HttpListModel<LiveInfoModel> dataHttpListModel = model.getData();
            List<LiveInfoModel> topicList = dataHttpListModel.getList();
            if (topicList.isEmpty()) {
                stateLayout.showEmpty();
            } else {
                //获取分页信息
                Pager pager = dataHttpListModel.getPager();
                // Without a pager, totalPage equals page, so the check below ends paging. With
                // one, for example totalPage 3 on page 1, load-more stays open.
                if (null == pager) {
                    totalPage = page;
                } else {
                    page = 1;
                    totalPage = pager.getTotalPage();
                }
                // 首项为搜索条
                items.clear();
                // The search bar always sits at position 0, before the live items.
                items.add(new SearchBarModel());
                items.addAll(topicList);
                listAdapter.notifyDataSetChanged();
                if (totalPage > page) {
                    // 可继续加载
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                stateLayout.showContent();
                // Stamped only after a non-empty first page has been shown.
                lastRefreshTime = System.currentTimeMillis();
            }
        }
    }

    private void appendLiveList(HttpModel<HttpListModel<LiveInfoModel>> model) {
        if (null == model || null == model.getData() || null == model.getData().getList()) {
            // Steps page back by one, so the next load-more asks again for the page that returned
            // no list.
            page--;
            refreshLayout.finishLoadMore(false);
        } else {
            HttpListModel<LiveInfoModel> dataHttpListModel = model.getData();
            List<LiveInfoModel> topicList = dataHttpListModel.getList();
            // An empty page ends paging without changing the list.
            if (topicList.isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                //获取分页信息
                Pager pager = dataHttpListModel.getPager();
                if (null == pager) {
                    totalPage = page;
                } else {
                    // The server's current page replaces the local count. For example, currentPage
                    // 2 with totalPage 3 keeps load-more open, while currentPage 3 ends it.
                    page = pager.getCurrentPage();
                    totalPage = pager.getTotalPage();
                }
                // The count taken before adding marks where the new rows start. With 11 rows
                // (search bar plus 10 lives) and 10 new ones, the new rows are inserted at
                // positions 11 to 20.
                int itemCount = listAdapter.getItemCount();
                items.addAll(topicList);
                listAdapter.notifyItemRangeInserted(itemCount, topicList.size());
                if (totalPage > page) {
                    // 可继续加载
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    private void updateFollowState(String userId, boolean followState) {
        // Indices are gathered during the scan and notified afterwards, with one notifyItemChanged
        // per matching row.
        List<Integer> modifiedIndexList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Object object = this.items.get(i);
            if (object instanceof LiveInfoModel) {
                LiveInfoModel infoModel = (LiveInfoModel) object;
                // Every live item with that uid is changed, not just the first one.
                if (infoModel.getUid().equals(userId)) {
                    infoModel.setFollow(followState);
                    int fansCount = infoModel.getFansCount();
                    // The fan count moves by one per update: 5 becomes 6 on follow and 4 on
                    // unfollow.
                    if (followState) {
                        fansCount++;
                    } else {
                        fansCount--;
                    }
                    infoModel.setFansCount(fansCount);
                    modifiedIndexList.add(i);
                }
            }
        }
        for (int i = 0; i < modifiedIndexList.size(); i++) {
            listAdapter.notifyItemChanged(modifiedIndexList.get(i));
        }
    }
}

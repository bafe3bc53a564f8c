/*
 * Runs a user profile screen. It inflates a layout into the given container, then sets up a top
 * bar, a follow button and a refreshable list. The list's first item is the User; the rest are
 * topics that UCenterClient loads page by page. Refresh, retry and the footer button all go
 * through refreshData, which resets to page one and requests topics. Each response returns to
 * onTopicsLoaded, which checks currentPage to either replace the list or append to it. currentPage
 * and totalPage are shared by the load-more listener and both response handlers, and server pager
 * values overwrite them.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.login.LoginUserHelper;
import com.lanvovo.dashi.service.mine.model.FollowTeaRrequestModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.client.UCenterClient;
import com.lanvovo.dashi.ucenter.item.UserTopicAnswerViewBinder;
import com.lanvovo.dashi.ucenter.item.UserTopicViewBinder;
import com.lanvovo.dashi.ucenter.item.UserDetailViewBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.FooterViewBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.LoadState;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.listener.OnSingleClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.Linker;

/**
 * Implements both refresh listeners so bindViews can register this instance on the refresh layout.
 */
public class UCenterUserHelper implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "UCenterUserHelper";
    /**
     * Pages count from 1, and onTopicsLoaded treats a response as a first page when currentPage
     * equals this value.
     */
    private static final int FIRST_PAGE = 1;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusView statusView;
    private FragmentActivity activity;
    private RAdapter adapter;
    /**
     * After setUpList, index 0 holds the User, followed by either topics or the single footer;
     * code that calls notifyItemChanged(1) assumes the footer sits at index 1.
     */
    private Items items = new Items();
    private User user;
    /**
     * One shared footer instance that is added at most once; onFirstPageLoaded sets its state to 2
     * on failure and 3 on an empty result.
     */
    private LoadState footer = new LoadState();
    private TopBar topBar;
    private int currentPage = FIRST_PAGE;
    private int totalPage = FIRST_PAGE;
    private MineService mineService;
    private LifecycleOwner lifecycleOwner;
    private UCenterFragment fragment;

    // 请求完成后的时间
    private long lastRefreshTime = 0;

    /**
     * 客户端业务
     */
    private UCenterClient client;

    /**
     * 关注按钮
     */
    private TextView followView;

    /**
     * With a non-null root, inflate attaches the layout to statusContainer and returns the
     * container, so bindViews looks up ids inside it; setUpList must run after bindViews because
     * it uses the views.
     */
    UCenterUserHelper(FragmentActivity activity, UCenterFragment fragment, FrameLayout statusContainer, User user, MineService mineService, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.fragment = fragment;
        this.user = user;
        this.mineService = mineService;
        this.lifecycleOwner = lifecycleOwner;
        this.client = new UCenterClient(lifecycleOwner);
        // Registered before setUpList calls refreshData, which issues the first request.
        this.client.setListener(this::onTopicsLoaded);
        View view = LayoutInflater.from(activity).inflate(R.layout.ucenter_user_view, statusContainer);
        bindViews(view);
        setUpList();
    }

    /**
     * 请求资讯数据
     */
    private void requestTopics() {
        // Sends the page number held at call time; the response comes back through the listener
        // set in the constructor.
        client.loadTopics(activity, TAG, user.getId(), currentPage);
    }

    private void refreshFragment() {
        // Called for every topics response, whether it succeeded or failed.
        if (fragment != null) {
            fragment.refreshUserData();
        }
    }

    private void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = view.findViewById(R.id.base_refresh_list);
        statusView = view.findViewById(R.id.base_state_container);
        topBar = view.findViewById(R.id.top_bar);
        // Retry passes true, so a loading state is shown only on the not-logged-in path of
        // refreshData.
        statusView.setOnRetryClickListener(v -> refreshData(true));
        followView = view.findViewById(R.id.follow);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 请求时间小于10s时，不再进行请求
        if (System.currentTimeMillis() - lastRefreshTime > 1000 * 10) {
            // For example, a pull 4 s after the last non-empty first page skips the request and
            // only closes the header after 1200 ms; lastRefreshTime only changes on a non-empty
            // first page, so failed loads never block a retry.
            refreshData(false);
        } else {
            this.refreshLayout.finishRefresh(1200);
        }
    }

    private void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before requesting so that onTopicsLoaded routes the response to
        // appendTopics; on a failed request, appendTopics rolls it back.
        currentPage++;
        if (currentPage > totalPage) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        requestTopics();
    }

    /**
     * An empty list ends load-more without touching currentPage.
     */
    private void appendTopics(HttpModel<HttpListModel<TopicAllItemModel>> response) {
        if (response != null && response.getData() != null && response.getData().getList() != null) {
            if (response.getData().getList().isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                HttpListModel<TopicAllItemModel> data = response.getData();
                Pager pager = data.getPager();
                if (pager == null) {
                    // Without pager info, the current page is treated as the last one, so the
                    // footer reports no more data.
                    totalPage = currentPage;
                } else {
                    currentPage = pager.getCurrentPage();
                    totalPage = pager.getTotalPage();
                }
                List<TopicAllItemModel> list = data.getList();
                // The count is taken before addAll so the insert range starts after existing rows;
                // e.g. with 1 user plus 10 topics and 10 new ones, the range is inserted at
                // position 11 with a count of 10.
                int itemCount = adapter.getItemCount();
                items.addAll(list);
                adapter.notifyItemRangeInserted(itemCount, list.size());
                if (totalPage > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // Undoing the increment from onLoadMore lets the next load-more ask for the same page
            // again.
            currentPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    private void updateTitle(User user) {
        String title = activity.getResources().getString(R.string.ucenter_main_title, user.getNickname());
        topBar.setTitle(title);
        // Only the signed-in user's own profile gets the edit button, which routes to the
        // information edit page.
        if (user.isMine()) {
            topBar.addRightButton(R.drawable.base_topview_more_black, R.id.ucenter_topbar_item_right_edit).setOnClickListener(v -> RouterUtils.navigate("/login/user/information/edit"));
        }
    }

    private void toggleFollow() {
        if (mineService != null) {
            mineService.reqFollow(activity, TAG, Collections.singletonList(user.getId()), true, new HttpCallback<HttpModel<List<FollowTeaRrequestModel>>>() {
                @Override
                public void onResult(HttpModel<List<FollowTeaRrequestModel>> model) {
                    if (BaseClient.isSuccess(model)) {
                        Intent intent = new Intent();
                        intent.putExtra("extra_user_id", user.getId());
                        // The state is read before the flip below, so a success while already
                        // following means the user was unfollowed, and the follow button is shown
                        // again.
                        if (user.isFollow()) {
                            intent.putExtra("extra_user_is_follow", false);
                            ToastUtil.showToast(activity, R.string.ucenter_user_cancel_follow_tip_success);
                            followView.setVisibility(View.VISIBLE);
                        } else {
                            intent.putExtra("extra_user_is_follow", true);
                            LoginUserHelper.recordFollow(UserFollowSourceEnum.UCENTER, user.getId());
                            ToastUtil.showToast(activity, R.string.ucenter_user_follow_tip_success);
                            followView.setVisibility(View.GONE);
                        }
                        // Other screens receive the user id plus the new follow state through this
                        // broadcast.
                        AppBroadcastManager.sendBroadcast("action_modify_follow_user_state", intent);
                        // The flip happens after the extras were built from the old value.
                        user.setFollow(!user.isFollow());
                    } else {
                        // On failure, the follow state and the button stay as they were.
                        ToastUtil.showToast(activity, R.string.base_net_error);
                    }
                }
            });
        }
    }

    public void setUpList() {
        // Everything below depends on user, so a null user just closes the activity.
        if (user == null) {
            finishActivity();
            return;
        }
        topBar.getBackView().setOnClickListener(view -> finishActivity());
        updateTitle(user);
        adapter = new RAdapter();
        adapter.register(LoadState.class, new FooterViewBinder(() -> {
            // 底部状态切换为加载中并重新请求
            footer.setState(LoadState.STATE_LOADING);
            // Index 1 is where the footer sits when it is shown after the User row.
            adapter.notifyItemChanged(1);
            refreshData(false);
        }));
        adapter.register(User.class, new UserDetailViewBinder(activity));
        // The linker returns an index into the two binders: 0 for the topic binder, 1 for the
        // answer binder; any other funcType falls back to 0.
        adapter.register(TopicAllItemModel.class)
            .to(
                new UserTopicViewBinder(activity),
                new UserTopicAnswerViewBinder(activity)
            )
            .withLinker((Linker<TopicAllItemModel>) (index, model) -> {
                if ("publish_topic".equals(model.getFuncType())) {
                    return 0;
                }
                if ("publish_viewpoint".equals(model.getFuncType())) {
                    return 1;
                }
                return 0;
            });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setItems(items);
        this.recyclerView.setAdapter(adapter);
        LoginUserHelper.observeUser(lifecycleOwner, user -> {
            // Updates for a different user, or null updates, are ignored.
            if (user == null || !TextUtils.equals(user.getId(), this.user.getId())) {
                return;
            }
            int position = -1;
            // Finds the last User item in the list; if none is present, nothing is replaced.
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                if (item instanceof User) {
                    position = i;
                }
            }
            if (position != -1) {
                // Removing and then re-inserting at the same position swaps in the new User object
                // and refreshes that row.
                items.remove(position);
                adapter.notifyItemRemoved(position);
                items.add(position, user);
                adapter.notifyItemInserted(position);
            }
        });
        // The User goes in at index 0 before the first request, so first-page handling can keep
        // index 0 and rebuild everything after it.
        items.add(user);
        refreshData(true);

        // The follow button is visible only while the profile is not followed.
        if (user.isFollow()) {
            followView.setVisibility(View.GONE);
        } else {
            followView.setVisibility(View.VISIBLE);
        }
        followView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                toggleFollow();
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param isRefresh 是否显示加载状态
     */
    private void refreshData(boolean isRefresh) {
        // Both branches reset to page one and request again; the logged-in branch also shows
        // content, closes the refresh header and redraws immediately.
        if (UserCenter.isLogin()) {
            statusView.showContent();
            refreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
            currentPage = FIRST_PAGE;
            requestTopics();
        } else {
            // The loading view is shown only when the caller asks for it.
            if (isRefresh) {
                statusView.showLoading();
            }
            currentPage = FIRST_PAGE;
            requestTopics();
        }
    }

    /**
     * @param response 资讯响应
     */
    private void onTopicsLoaded(HttpModel<HttpListModel<TopicAllItemModel>> response) {
        refreshFragment();
        // Routing depends on currentPage at response time: refreshData sets it to 1, while
        // onLoadMore raises it above 1.
        if (currentPage == FIRST_PAGE) {
            onFirstPageLoaded(response);
        } else {
            appendTopics(response);
        }
    }

    /**
     * @param response 资讯数据
     */
    private void onFirstPageLoaded(HttpModel<HttpListModel<TopicAllItemModel>> response) {
        statusView.showContent();
        refreshLayout.finishRefresh();
        // The list always holds at least the User here, so this is safe to read; the last item
        // tells whether the footer was already added.
        Object lastItem = items.get(items.size() - 1);
        // If topics are already showing, an empty or failed first page leaves them in place.
        if (response != null && response.getData() != null && response.getData().getList() != null) {
            if (response.getData().getList().isEmpty()) {
                // 无数据状态
                if (lastItem instanceof User) {
                    footer.setState(3);
                    items.add(footer);
                    adapter.notifyDataSetChanged();
                } else if (lastItem instanceof LoadState) {
                    footer.setState(3);
                    adapter.notifyItemChanged(1);
                }
            } else {
                HttpListModel<TopicAllItemModel> data = response.getData();
                Pager pager = data.getPager();
                if (pager == null) {
                    totalPage = currentPage;
                } else {
                    currentPage = pager.getCurrentPage();
                    totalPage = pager.getTotalPage();
                }
                if (items.size() > 1) {
                    // Drops old topics or the footer but keeps the User at index 0.
                    items.subList(1, items.size()).clear();
                }
                items.addAll(data.getList());
                adapter.notifyDataSetChanged();
                if (totalPage > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Starts the 10 s window during which onRefresh skips new requests.
                lastRefreshTime = System.currentTimeMillis();
            }
        } else {
            // 请求失败状态
            if (lastItem instanceof User) {
                footer.setState(2);
                items.add(footer);
                adapter.notifyDataSetChanged();
            } else if (lastItem instanceof LoadState) {
                footer.setState(2);
                adapter.notifyItemChanged(1);
            }
        }
    }

}

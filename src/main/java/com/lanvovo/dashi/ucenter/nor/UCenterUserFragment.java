/*
 * Shows one user's profile followed by a paged list of that user's topics and answers, with
 * pull-to-refresh and load-more. initData reads the user from the arguments and binds the adapter
 * to a shared items list. It then asks the client for the profile and the first timeline page
 * together. Later refreshes and extra pages go through the timeline call alone. The page and
 * totalPage counters are shared by onLoadMore, onTimeLineLoaded and the two render methods, which
 * replace rows when page is 1 and append them otherwise.
 */
package com.lanvovo.dashi.ucenter.nor;

import android.os.Bundle;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserInfoTower;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UCenterClient;
import com.lanvovo.dashi.ucenter.item.StatusViewBinder;
import com.lanvovo.dashi.ucenter.item.UserDetailViewBinder;
import com.lanvovo.dashi.ucenter.item.UserTopicAnswerViewBinder;
import com.lanvovo.dashi.ucenter.item.UserTopicViewBinder;
import com.lanvovo.dashi.ucenter.model.StatusModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.Linker;

/**
 * The client reports results through the two UI interfaces, and the refresh layout reports through
 * the two listeners.
 */
public class UCenterUserFragment extends BaseLingJiFragment
        implements UCenterClient.ITimeLineUI, UCenterClient.IUserAllInfoUI, OnLoadMoreListener,
        OnRefreshListener {
    /**
     * Set by the companion injector class; while it is null, addEditMenu adds no edit icon.
     */
    @Autowired(name = "/logins/main")
    LoginService mLoginService;
    /**
     * Shared with the adapter. Index 0 holds the User once the profile loads, followed by either
     * statusModel or topic rows. Rows are changed in place and then the adapter is notified.
     */
    private Items items = new Items();

    private User user;
    private UCenterClient client;
    private RAdapter adapter;
    /**
     * One reused placeholder row. Its status is set to 2 when the timeline data is missing and to
     * 3 when the list is empty.
     */
    private StatusModel statusModel = new StatusModel();

    /**
     * One-based page. onLoadMore advances it before the request, and appendPage steps it back when
     * that page fails.
     */
    private int page = 1;
    /**
     * Starts equal to page, so load-more stops after page one until a Pager arrives.
     */
    private int totalPage = page;
    /**
     * Set only when a first page renders rows, so while it is 0 the first pull always reloads.
     */
    private long lastRefreshTime = 0;

    private TopBar topBar;
    private StatusView statusView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    /**
     * The bundle should carry a serializable User under key_user; otherwise initData closes the
     * host activity.
     */
    public static UCenterUserFragment newInstance(Bundle bundle) {
        UCenterUserFragment fragment = new UCenterUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        client = new UCenterClient(this);
        client.setUserAllInfoUI(this);
        client.setTimeLineUI(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    public void onBindView(View rootView) {
        // initData and the retry listener use these view fields, so they must be bound first.
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.base_refresh_layout);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView = rootView.findViewById(R.id.base_refresh_list);
        statusView = rootView.findViewById(R.id.base_state_container);
        topBar = rootView.findViewById(R.id.top_bar);
        statusView.setOnRetryClickListener(retryListener);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 距上次成功刷新超过10秒才重新加载，否则延迟结束刷新
        if (System.currentTimeMillis() - lastRefreshTime > 10000) {
            resetAndLoad();
        } else {
            // Within 10 s of the last good render, no request is sent and the spinner just closes
            // after 1200 ms. For example, a pull 4 s after a load keeps the current rows.
            this.refreshLayout.finishRefresh(1200);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter advances before the request so that loadPage sends the next number. Page 1
        // of 3 asks for 2, while page 3 of 3 becomes 4 and stops with no more data.
        page++;
        if (page > totalPage) {
            this.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            loadPage();
        }
    }

    @Override
    public void initData() {
        User user;
        Bundle bundle = getArguments();
        if (bundle != null) {
            user = (User) bundle.getSerializable("key_user");
        } else {
            user = null;
        }
        // Every load needs user.getId(), so a missing bundle or user closes the activity instead.
        if (user == null) {
            getActivity().finish();
            return;
        }
        this.user = user;
        statusView.showLoading();

        String titleUserName = getString(R.string.ucenter_main_title, user.getNickname());
        topBar.setTitle(titleUserName);

        topBar.getBackView().setOnClickListener(v -> onBackClick(v));

        statusView.showLoading();
        adapter = new RAdapter();
        adapter.register(StatusModel.class, new StatusViewBinder(null));
        adapter.register(User.class, new UserDetailViewBinder(getActivity()));
        // Topic rows have two binders, and the linker returns 0 or 1 from getItemIndex to choose
        // between them.
        adapter.register(TopicAllItemModel.class)
                .to(new UserTopicViewBinder(getActivity(), v -> onTopicClick(v)),
                        new UserTopicAnswerViewBinder(getActivity()))
                .withLinker((Linker<TopicAllItemModel>) (index, model) -> getItemIndex(index, model));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds this same list instance, so later in-place edits only need a notify
        // call.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        UserInfoTower.create(this, // 监听当前用户信息的变化
                user1 -> updateUserItem(user1));

        // Requests the profile and page 1 in one call, and onUserAllInfoLoaded expects both
        // results back.
        loadFirstPage();
    }

    private void onBackClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onTopicClick(View v) {
    }


    // 发布话题用第一个视图，其余用回答视图
    private static int getItemIndex(int index, TopicAllItemModel model) {
        // Only publish_topic maps to 0. Any other value, including null, gets 1, because equals is
        // called on the literal.
        if ("publish_topic".equals(model.getFuncType())) {
            return 0;
        } else if ("publish_viewpoint".equals(model.getFuncType())) {
            return 1;
        } else {
            return 1;
        }
    }

    private void updateUserItem(User user) {
        // Ignores updates that carry another user's id, so the profile shown here is only replaced
        // by data for the same user.
        if (user == null || this.user == null || !TextUtils.equals(user.getId(), this.user.getId())) {
            return;
        }
        int position = -1;
        // Scans the whole list and keeps the last index that holds a User.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof User) {
                position = i;
            }
        }
        // Removing and inserting at the same position swaps the row. Before the profile loads,
        // position stays -1 and nothing changes.
        if (position != -1) {
            items.remove(position);
            adapter.notifyItemRemoved(position);
            items.add(position, user);
            adapter.notifyItemInserted(position);
        }
    }

    private void loadFirstPage() {
        page = 1;
        client.loadUserAllInfo(getActivity(), "UCenterUserFragment", user.getId(), page);
    }

    /**
     * Reloads only the timeline, leaving the profile row as it is. onTimeLineLoaded then sees page
     * 1 and re-renders.
     */
    private void resetAndLoad() {
        page = 1;
        loadPage();
    }

    private void loadPage() {
        client.loadTimeLine(getActivity(), "UCenterUserFragment", user.getId(), page);
    }

    /**
     * Retry reloads both the profile and the first page, because an error may come from either
     * result.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            statusView.showLoading();
            loadFirstPage();
        }
    };

    @Override
    public void onUserAllInfoLoaded(ArrayList<HttpModel<? extends Serializable>> result) {
        // Exactly two results are needed: index 0 is the profile and index 1 is the first timeline
        // page.
        if (result == null || result.isEmpty() || result.size() != 2) {
            statusView.showError();
            return;
        }
        statusView.showContent();

        HttpModel userModel = result.get(0);
        if (userModel == null || !userModel.success()) {
            statusView.showError();
            return;
        }

        HttpModel timeLineModel = result.get(1);
        if (timeLineModel == null || !timeLineModel.success()) {
            statusView.showError();
            return;
        }
        // The cast to User can fail. Any exception from here on, including one from rendering,
        // shows the error view.
        try {
            user = (User) userModel.getData();
            addEditMenu();
            items.clear();
            items.add(user);
            // renderFirstPage keeps index 0, so the user row survives while status or topic rows
            // are added after it.
            renderFirstPage(timeLineModel);
        } catch (Exception e) {
            statusView.showError();
        }
    }

    /**
     * Adds the edit icon only when the shown user's id equals the id reported by the login
     * service.
     */
    private void addEditMenu() {
        if (mLoginService == null || user == null) {
            return;
        }
        String currentUserId = mLoginService.getUserId();
        if (user.getId().equals(currentUserId)) {
            topBar.addRightIcon(R.drawable.base_topview_more, R.id.ucenter_topbar_item_right_edit)
                    .setOnClickListener(v -> openUserEdit(v));
        }
    }

    private static void openUserEdit(View v) {
        Router.navigate("/login/user/information/edit");
    }

    @Override
    public void onTimeLineLoaded(HttpModel<HttpListModel<TopicAllItemModel>> model) {
        // Both load paths reset page to 1, so 1 means a reload, and any higher value came from
        // onLoadMore.
        if (page == 1) {
            renderFirstPage(model);
        } else {
            appendPage(model);
        }
    }

    private void renderFirstPage(HttpModel<HttpListModel<TopicAllItemModel>> model) {
        // The refresh spinner closes in every case, including when no data comes back.
        refreshLayout.finishRefresh();

        if (model == null || model.getData() == null || model.getData().getList() == null) {
            // With only the user row (size 1), the status row is appended. At size 2, the row at
            // index 1 is treated as the status row and updated in place.
            if (items.size() <= 1) {
                statusModel.setStatus(2);
                items.add(statusModel);
                adapter.notifyDataSetChanged();
            } else if (items.size() == 2) {
                statusModel.setStatus(2);
                adapter.notifyItemChanged(1);
            }
            return;
        }
        List<TopicAllItemModel> list = model.getData().getList();
        if (list.isEmpty()) {
            if (items.size() <= 1) {
                statusModel.setStatus(3);
                items.add(statusModel);
                adapter.notifyDataSetChanged();
            } else if (items.size() == 2) {
                statusModel.setStatus(3);
                adapter.notifyItemChanged(1);
            }
            return;
        }
        HttpListModel<TopicAllItemModel> data = model.getData();
        Pager pager = data.getPager();
        // Without a pager, this result counts as the last page. With one, the server's current and
        // total pages replace the local counters.
        if (pager == null) {
            totalPage = page;
        } else {
            page = pager.getCurrentPage();
            totalPage = pager.getTotalPage();
        }

        // 如果有其他数据，需要清除
        if (items.size() > 1) {
            // Drops earlier status or topic rows but keeps the user at index 0.
            items.subList(1, items.size()).clear();
        }
        items.addAll(list);
        adapter.notifyDataSetChanged();
        // For example, page 2 of 5 leaves load-more enabled, while page 5 of 5 shows that there is
        // no more data.
        if (totalPage > page) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Only renders that show rows start the 10-second refresh cooldown.
        lastRefreshTime = System.currentTimeMillis();
    }

    private void appendPage(HttpModel<HttpListModel<TopicAllItemModel>> model) {
        if (model == null || model.getData() == null || model.getData().getList() == null) {
            // Undoes the increment from onLoadMore, so the next attempt asks for the same page
            // again.
            page--;
            refreshLayout.finishLoadMore(false);
            return;
        }
        List<TopicAllItemModel> list = model.getData().getList();
        if (list.isEmpty()) {
            // An empty page ends loading without changing page or totalPage.
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        HttpListModel<TopicAllItemModel> data = model.getData();
        Pager pager = data.getPager();
        if (pager == null) {
            totalPage = page;
        } else {
            page = pager.getCurrentPage();
            totalPage = pager.getTotalPage();
        }
        // The item count before adding is the first new position. For example, the user plus 10
        // topics gives 11, and 10 more rows fill positions 11 to 20.
        int startIndex = adapter.getItemCount();
        items.addAll(list);
        adapter.notifyItemRangeInserted(startIndex, list.size());
        if (totalPage > page) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}

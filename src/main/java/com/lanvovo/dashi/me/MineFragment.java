/*
 * Shows the "mine" page as a pull-to-refresh list whose first row is the current User and whose
 * other rows are menu items. onInit creates the MeClient, onBindView finds the views, and
 * onLazyLoad registers the row binders, attaches the adapter and starts the first load. Results
 * come back through showUser and showUserModel, which replace row 0. A successful load records the
 * refresh time used to throttle pulls and may bind the push registration id. mService must be
 * injected before loadUserInfo runs, because it is used without a null check.
 */
package com.lanvovo.dashi.me;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.me.main.ItemModel;
import com.lanvovo.dashi.me.main.TempModel;
import com.lanvovo.dashi.me.main.item.SettingViewBinder;
import com.lanvovo.dashi.me.main.item.TestTempViewBinder;
import com.lanvovo.dashi.me.main.item.UserMissionViewBinder;
import com.lanvovo.dashi.me.main.item.UserMoneyBinder;
import com.lanvovo.dashi.me.main.item.UserOrderViewBinder;
import com.lanvovo.dashi.me.main.item.UserViewBinder;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserInfoTower;
import com.lanvovo.dashi.service.mine.MineClient;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.velviria.push.core.util.UmengPushUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.Linker;

/**
 * 「我的」页
 */
public class MineFragment extends BaseVpLazyFragment implements MineClient.IUserInfoUI, OnRefreshListener {

    //列表内容
    private Items items = new Items();
    /**
     * Menu rows are kept apart from items and appended after the user row on the first successful
     * load.
     */
    private Items menuItems = new Items();
    private MeClient meClient;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusView statusView;
    private RAdapter adapter;

    private int itemCount;
    /**
     * Time in ms of the last successful load; it stays 0 until then, so the first pull always
     * reloads.
     */
    private long lastRefreshTime;

    @Autowired(name = "/logins/main")
    LoginService mService;

    @Autowired(name = "/homes/main")
    HomeService mHomeService;

    private User user;

    /**
     * Retry from the error view shows the loading state again and repeats the user fetch.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            statusView.showLoading();
            loadUserInfo();
        }
    };

    private SettingViewBinder.ISettingEventListener settingListener =
            new SettingViewBinder.ISettingEventListener() {
                @Override
                public void onHelpClicked() {
                    MineFragment.this.onEvent("V100_personal_personal_help_click");
                    ToastUtil.showToast(getActivity(), "等待前端提供网页...");
                }

                @Override
                public void onServiceClicked() {
                    // The router-injected service may be null, and in that case the click does
                    // nothing.
                    if (mHomeService == null) {
                        return;
                    }
                    MineFragment.this.onEvent("V100_personal_personal_support_click");
                    mHomeService.openCustomerService(getActivity(), user);
                }
            };

    @Override
    public void onInit() {
        super.onInit();
        meClient = new MeClient(this);
        meClient.setUserInfoUI(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void onBindView(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.base_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = (RecyclerView) view.findViewById(R.id.base_refresh_list);
        statusView = (StatusView) view.findViewById(R.id.base_state_container);
        statusView.setOnRetryClickListener(retryListener);
        statusView.setBackgroundColor(getResources().getColor(R.color.base_list_divider));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Refreshes are throttled to one per 5000 ms: a pull 3 s after the last successful load
        // sends no request and only ends the spinner after 1000 ms.
        if (System.currentTimeMillis() - lastRefreshTime > 5 * 1000) {
            loadUserInfo();
        } else {
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void onLazyLoad() {
        statusView.showLoading();
        adapter = new RAdapter();
        UserViewBinder userViewBinder =
                new UserViewBinder(getActivity());
        adapter.register(User.class, userViewBinder);

        // The linker returns an index into the binders in the order given, so an item value of 0
        // picks UserOrderViewBinder and 3 picks SettingViewBinder.
        adapter
                .register(ItemModel.class)
                .to(
                        new UserOrderViewBinder(),
                        new UserMoneyBinder(),
                        new UserMissionViewBinder(),
                        new SettingViewBinder(settingListener))
                .withLinker((Linker<ItemModel>) (i, model) -> model.getItemValue());

        adapter.register(TempModel.class, new TestTempViewBinder());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        // Menu rows are built before the first load so that updateUserItem can append them.
        menuItems = createMenuItems();

        loadUserInfo();

        // When user info changes, the callback finds the last User row and swaps it in place with
        // remove and insert notifications; if the list has no User row yet, nothing changes.
        UserInfoTower.create(this, new UserInfoTower.OnUpdateUserInfoCallback() {
            @Override
            public void onUpdate(User user) {
                int userIndex = -1;
                for (int i = 0; i < items.size(); i++) {
                    Object item = items.get(i);
                    if (item instanceof User) {
                        userIndex = i;
                    }
                }
                if (userIndex != -1) {
                    MineFragment.this.user = user;
                    items.remove(userIndex);
                    adapter.notifyItemRemoved(userIndex);
                    items.add(userIndex, user);
                    adapter.notifyItemInserted(userIndex);
                }
            }
        });
    }

    private void loadUserInfo() {
        String uid = mService.getUserId();
        // With no user id there is nothing to fetch, so any request tagged "MineFragment" is
        // cancelled instead.
        if (TextUtils.isEmpty(uid)) {
            cancelRequest();
        } else {
            meClient.fetchUser(uid);
        }
    }

    private void cancelRequest() {
        meClient.cancelRequest("MineFragment");
    }

    private Items createMenuItems() {
        Items menuItems = new Items();
        menuItems.add(new ItemModel(0));
        menuItems.add(new ItemModel(3));
        itemCount = this.menuItems.size();
        return menuItems;
    }

    @Override
    public void showUser(User user) {
        // A null user, or one with an empty id, leaves the list unchanged; in both branches the
        // pending request is cancelled.
        if (user == null || TextUtils.isEmpty(user.getId())) {
            cancelRequest();
        } else {
            updateUserItem(user);
            cancelRequest();
        }
    }

    @Override
    public void showUserModel(HttpModel<User> model) {
        // The spinner stops whether or not the reply carries data.
        refreshLayout.finishRefresh();
        if (model != null && model.getData() != null) {
            User data = model.getData();
            // The uid is stored and the user synced before the list is redrawn, and
            // lastRefreshTime is set only on success, so a failed load never throttles the next
            // pull.
            UserCenter.setUid(data.getId());
            meClient.syncUser(data);
            updateUserItem(data);
            bindPushToken();
            lastRefreshTime = System.currentTimeMillis();
        } else {
            // The error page appears only while nothing is shown yet, so a filled list stays
            // visible after a failed refresh.
            if (items.size() <= 0) {
                statusView.showError();
            }
        }
    }

    private void bindPushToken() {
        // now is captured before the request, so the saved bind time is when binding started
        // rather than when it finished.
        long now = System.currentTimeMillis();
        long lastBindTime = UserCenter.getLastBindTime();
        String registrationId2 = UmengPushUtil.getRegistrationId2(getActivity());

        // rebind at most once a day
        if ((now - lastBindTime) > 24 * 60 * 60 * 1000
            && !TextUtils.isEmpty(registrationId2)) {
            // The time is saved only through this callback, so a failed bind leaves the last bind
            // time unchanged and the next successful load tries again.
            meClient.bindPushToken("MineFragment", registrationId2, b -> {
                saveBindTime(now, b);
            });
        }
    }

    /**
     * Records the bind time only when the result is true.
     */
    private static void saveBindTime(long bindTime, Boolean b) {
        if (b) {
            UserCenter.setLastBindTime(bindTime);
        }
    }

    /**
     * items is expected to hold the user at index 0: once the list is filled, only that row is
     * replaced by a remove and an insert at 0, so menu rows are appended just once, on the first
     * call.
     */
    private void updateUserItem(User user) {
        this.user = user;
        if (items.size() > 0) {
            items.remove(0);
            adapter.notifyItemRemoved(0);
            items.add(0, user);
            adapter.notifyItemInserted(0);
        } else {
            items.add(user);
            items.addAll(menuItems);
            adapter.notifyDataSetChanged();
        }
        // Switches from the loading or error view to the list.
        statusView.showContent();
    }
}
